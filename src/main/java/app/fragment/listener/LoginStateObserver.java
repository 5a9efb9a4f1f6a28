/*
 * Handles each credential-check result during startup. On success it opens the home screen, sends
 * the stored push token again if it differs from the one the server returned, subscribes to
 * company topics and runs CredentialSuccessCoroutine. On failure it reads the auto-login flag and
 * the stored username and password. Without auto-login it either calls showInactiveError or goes
 * to login; with auto-login it retries the stored credentials through LoginCoroutine, unless
 * neither one is stored. Results that are neither Success nor Failure are ignored.
 */
package app.fragment.listener;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.MainFragment;
import id.co.ixvotix.pspEdmedia.data.response.CheckCredentialResponse;
import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer<Object> {
    public final MainFragment fragment;

    public LoginStateObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment fragment = this.fragment;
        Result result = (Result) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity requireActivity;
        Activity activity;
        if (result instanceof Result.Success) {

            requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            CoroutineUtils.startNewActivity(requireActivity, HomeActivity.class);
            activity = fragment.getActivity();
            if (activity != null) activity.overridePendingTransition(0, 0);

            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");

            Intrinsics.checkNotNullParameter(requireContext, "context");
            String fbToken = requireContext.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).getString("fb_token", null);
            // Sends the token only when the local one differs from the server's: stored A with
            // server A skips the call, stored B with server A sends B. If nothing is stored
            // locally, nothing is sent.
            if (fbToken != null && !Intrinsics.areEqual(fbToken,
                    ((CheckCredentialResponse) ((Result.Success) result).value).getUser().getFirebase().getToken())) {
                fragment.saveFirebase(fbToken, fragment.serverKeyId);
            }
            fragment.subscribeCompanyTopics();

            // Runs synchronously with the full success result, after navigation has started and
            // topics have been subscribed.
            CoroutineUtils.runBlocking(null, new CredentialSuccessCoroutine(fragment, result, null), 1, null);
        } else if (result instanceof Result.Failure) {

            // Read before the error branches because it decides the path: anything other than
            // true, including null, leads to the error handling below, and true leads to the
            // stored-credential retry.
            Boolean isLoggedIn = (Boolean) CoroutineUtils.runBlocking(null, new AutoLoginCoroutine(fragment, null), 1, null);

            Context requireContext2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext2, "context");
            // Credentials come from the same my_shared_prefs file that holds fb_token; either may
            // be null if it was never saved.
            String username = requireContext2.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).getString("username", null);
            Context requireContext3 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext3, "context");
            String password = requireContext3.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).getString("password", null);


            if (!Intrinsics.areEqual(isLoggedIn, true)) {
                Intrinsics.checkNotNullExpressionValue(result, "it");
                Result.Failure failure = (Result.Failure) result;
                String errorMessage = CoroutineUtils.getErrorMessage(failure);
                Integer errorCode = failure.errorCode;
                // A 400 whose message contains the given phrase in lower case dismisses the
                // loading dialog and shows the message instead of navigating.
                if (errorCode != null
                        && errorCode == 400
                        && errorMessage.toLowerCase().contains("institusi tidak aktif")) {
                    fragment.loadingDialog.getDialog().dismiss();
                    fragment.showInactiveError(errorMessage);
                    return;
                }
                // A 403 whose message does not contain null, or any failure with an empty message,
                // also shows the error. For example, a 500 with an empty message lands here, while
                // a 403 whose message contains null goes on to login.
                if ((errorCode != null && errorCode == 403 && !errorMessage.contains("null"))
                        || errorMessage.length() == 0) {
                    fragment.loadingDialog.getDialog().dismiss();
                    fragment.showInactiveError(errorMessage);
                    return;
                }
                // Any other failure without auto-login opens the login screen.
                requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CoroutineUtils.startNewActivity(requireActivity, LoginActivity.class);
                activity = fragment.getActivity();
                if (activity == null)
                    return;

                activity.overridePendingTransition(0, 0);
                return;
            }
            // Falls back to the login screen only when neither credential is stored
            if ((username == null || username.length() == 0)
                    && (password == null || password.length() == 0)) {
                requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                CoroutineUtils.startNewActivity(requireActivity, LoginActivity.class);
                activity = fragment.getActivity();
                if (activity == null)
                    return;
                activity.overridePendingTransition(0, 0);
                return;
            }
            LoginViewModel viewModel = (LoginViewModel) fragment.getViewModel();
            // At least one credential is present here. String.valueOf turns a missing one into the
            // text null, so username a with no password sends a and null as strings, never a null
            // reference.
            String usernameValue = String.valueOf(username);
            String passwordValue = String.valueOf(password);
            Intrinsics.checkNotNullParameter(usernameValue, "username");
            Intrinsics.checkNotNullParameter(passwordValue, "password");
            // The login result is not handled here; this observer returns without navigating.
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LoginCoroutine(viewModel, usernameValue, passwordValue, null), 3, null);
        }
    }
}
