/*
 * Submits the login form on click by copying the current username and password text into the
 * fragment and then calling attemptLogin.
 */
package app.login.coroutine;

import android.view.View;

import app.databinding.ListScreenBinding;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginFragment fragment = this.fragment;
        // The fields are saved before attemptLogin because LoginResultObserver later reads
        // savedUsername and savedPassword to store them.
        fragment.savedUsername = ((ListScreenBinding) fragment.getBinding()).etLoginUsername.getText().toString();
        fragment.savedPassword = ((ListScreenBinding) fragment.getBinding()).etLoginPassword.getText().toString();

        fragment.attemptLogin();
    }

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
