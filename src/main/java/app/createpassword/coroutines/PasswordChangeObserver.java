/*
 * Handles each sign-in result on the main thread, where LiveData delivers values. A success closes
 * the loading dialog, writes the returned token while waiting for the write to finish, and only
 * then asks for the credential. A failure goes to handleApiError; any other value, such as
 * Loading, is ignored, so the dialog stays up.
 */
package app.createpassword.coroutines;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.data.response.LoginResponse;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Handles the sign-in of "ignore" and of "next": stores the token the server hands, then checks
 * the credential again, which CheckCredentialObserver takes on (credentialLoaded is set by then).
 */
public final class PasswordChangeObserver implements Observer<Object> {
    public final CreatePasswordFragment fragment;

    public PasswordChangeObserver(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Result result = (Result) obj;
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            String token = ((LoginResponse) ((Result.Success) result).value).getToken();
            // Stored before the check, so the credential request carries the new token.
            CoroutineUtils.runBlocking(null, (scope, c) -> fragment.getUserPreferences().saveAuthToken(token, c), 1, null);
            fragment.checkCredential();
        } else if (result instanceof Result.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }
}
