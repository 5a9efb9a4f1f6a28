/*
 * Copies the text of edPassword into the fragment's password field and then calls login(), so the
 * sign-in works from the fragment's shared state rather than from arguments.
 */
package app.createpassword.coroutines;

import android.view.View;

import app.databinding.LoginScreenBinding;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * "Next" on the success slide: signs in with the new password; PasswordChangeObserver goes on.
 */
public final class NextClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public NextClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // edPassword holds the new password that the server has just accepted.
        fragment.password = ((LoginScreenBinding) fragment.getBinding()).edPassword.getText().toString();
        fragment.login();
    }
}
