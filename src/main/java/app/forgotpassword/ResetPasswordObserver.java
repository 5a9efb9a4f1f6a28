/*
 * Observer for the reset-password result. On success it closes the loading dialog, stores the
 * fragment's username and the text of edConfirmNewPassword under "username" and "password" in the
 * private my_shared_prefs preferences, shows a short toast from R.string.login_with_new_password
 * and finishes the activity. A failure goes to CoroutineUtils.handleApiError; other values are
 * ignored.
 */
package app.forgotpassword;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.databinding.RegisterScreenBinding;
import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class ResetPasswordObserver implements Observer<Object> {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onChanged(Object result) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            // A null username fails checkNotNullParameter below before any preference is written.
            String username = fragment.username;
            Context appContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "requireContext()");
            Intrinsics.checkNotNullParameter(appContext, "context");
            Intrinsics.checkNotNullParameter(username, "username");
            // apply() commits to memory at once and writes to disk in the background, so the code
            // does not wait before finishing the activity.
            appContext.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).edit().putString("username", username).apply();

            Context appContext2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(appContext2, "requireContext()");
            // The password is read from the field when the result arrives, so it is whatever the
            // field holds at that moment.
            String password = ((RegisterScreenBinding) fragment.getBinding()).edConfirmNewPassword.getText().toString();
            Intrinsics.checkNotNullParameter(appContext2, "context");
            Intrinsics.checkNotNullParameter(password, "password");
            appContext2.getSharedPreferences("my_shared_prefs", Context.MODE_PRIVATE).edit().putString("password", password).apply();
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String string = fragment.getResources().getString(R.string.login_with_new_password);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.login_with_new_password)");
            String str = string;
            // CoroutineUtils.showToast takes the duration as the string "short".
            String duration = "short";
            CoroutineUtils.showToast(requireContext, str, duration);
            // If the fragment is detached, getActivity() is null and the activity is not finished.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }

        } else if (result instanceof Result.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }

    public ResetPasswordObserver(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
