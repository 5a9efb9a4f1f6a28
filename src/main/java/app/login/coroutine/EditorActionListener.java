/*
 * Lets the keyboard's send action submit the login form. It copies the username and password
 * fields into the fragment's saved fields and calls attemptLogin, as LoginClickListener does for
 * the button.
 */
package app.login.coroutine;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding.ListScreenBinding;

import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LoginFragment fragment;

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LoginFragment fragment = this.fragment;
        boolean actionConsume = false;
        // Only IME_ACTION_SEND is consumed. Returning false for other actions leaves them to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            fragment.savedUsername = ((ListScreenBinding) fragment.getBinding()).etLoginUsername.getText().toString();
            fragment.savedPassword = ((ListScreenBinding) fragment.getBinding()).etLoginPassword.getText().toString();

            fragment.attemptLogin();
            actionConsume = true;
        }
        return actionConsume;
    }

    public EditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
}
