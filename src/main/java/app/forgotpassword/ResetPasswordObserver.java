package app.forgotpassword;

import android.app.Activity;
import android.content.Context;

import c.q.x;

import app.di.scope.Result;
import app.databinding.RegisterScreenBinding;
import app.ui.logout.CoroutineUtils;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class ResetPasswordObserver implements x {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void a(Object result) {
        ForgotPasswordFragment fragment = this.fragment;
        int i = ForgotPasswordFragment.ZERO;
        j_2.e(fragment, "this$0");
        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            String username = fragment.username;
            Context appContext = fragment.m0();
            j_2.d(appContext, "requireContext()");
            j_2.e(appContext, "context");
            j_2.e(username, "username");
            appContext.getSharedPreferences("my_shared_prefs", 0).edit().putString("username", username).apply();

            Context appContext2 = fragment.m0();
            j_2.d(appContext2, "requireContext()");
            String password = ((RegisterScreenBinding) fragment.getBinding()).etName.getText().toString();
            j_2.e(appContext2, "context");
            j_2.e(password, "password");
            appContext2.getSharedPreferences("my_shared_prefs", 0).edit().putString("password", password).apply();
            Context requireContext = fragment.m0();
            j_2.d(requireContext, "requireContext()");
            String string = fragment.v().getString(R.string.login_with_new_password);
            j_2.d(string, "resources.getString(R.string.login_with_new_password)");
            String str = string;
            String duration = "short";
            CoroutineUtils.toast(requireContext, str, duration);
            Activity activity = fragment.g();
            if (activity != null) {
                activity.finish();
            }

        } else if (result instanceof Result.Failure) {
            j_2.d(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }

    public ResetPasswordObserver(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
