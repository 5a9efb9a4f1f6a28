package app.login.coroutine;

import android.text.InputType;
import android.view.View;

import app.databinding.ListScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.login.LoginFragment;

/**
 * Click handler that flips the fragment's passwordHidden flag and swaps the field's input type
 * and eye icon to match it.
 */
public final class PasswordToggleListener implements View.OnClickListener {
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginFragment loginFragment = this.fragment;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        // A true flag shows the password with the open-eye icon, false hides it with the
        // closed-eye icon. The cursor is moved to the end of the text.
        if (loginFragment.passwordHidden) {
            ((ListScreenBinding) loginFragment.getBinding()).etLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((ListScreenBinding) loginFragment.getBinding()).etLoginPassword.setSelection(((ListScreenBinding) loginFragment.getBinding()).etLoginPassword.getText().length());
            ((ListScreenBinding) loginFragment.getBinding()).ivLoginEye.setImageDrawable(loginFragment.getResources().getDrawable(R.drawable.ic_open_eye));
        } else {
            ((ListScreenBinding) loginFragment.getBinding()).etLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((ListScreenBinding) loginFragment.getBinding()).etLoginPassword.setSelection(((ListScreenBinding) loginFragment.getBinding()).etLoginPassword.getText().length());
            ((ListScreenBinding) loginFragment.getBinding()).ivLoginEye.setImageDrawable(loginFragment.getResources().getDrawable(R.drawable.ic_close_eye));
        }
        // Flipped last, so the next click takes the other branch.
        loginFragment.passwordHidden = !loginFragment.passwordHidden;
    }

    public PasswordToggleListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
