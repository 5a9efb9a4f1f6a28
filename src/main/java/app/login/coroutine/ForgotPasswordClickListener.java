/*
 * Opens ForgotPasswordActivity on click, started from the LoginFragment with its context. The
 * login screen stays below it on the back stack because nothing is finished.
 */
package app.login.coroutine;

import android.content.Intent;
import android.view.View;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordActivity;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        fragment.startActivity(new Intent(fragment.getContext(), ForgotPasswordActivity.class));
    }

    public ForgotPasswordClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
