/*
 * Toggles whether the old-password field shows its characters, using the fragment's hasEmailError
 * flag as its state. When the flag is true the field becomes a hidden password and btnEye0 gets
 * the closed-eye icon; otherwise it becomes a visible password with the open-eye icon. After
 * either change the cursor is moved to the end of the text. The flag is flipped last, so the next
 * click takes the other branch.
 */
package app.createpassword.coroutines;

import android.text.InputType;
import android.view.View;

import app.databinding.LoginScreenBinding;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Eye of the old-password field (edOldPassword, icon btnEye0): shows or hides its text.
 */
public final class ShowPasswordClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public ShowPasswordClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        // Throws a NullPointerException before any view is touched if the listener holds no
        // fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The flag is true while the text is shown, so the first click shows it.
        if (fragment.hasEmailError) {
            ((LoginScreenBinding) fragment.getBinding()).edOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((LoginScreenBinding) fragment.getBinding()).edOldPassword.setSelection(((LoginScreenBinding) fragment.getBinding()).edOldPassword.getText().length());
            ((LoginScreenBinding) fragment.getBinding()).btnEye0.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_close_eye));
        } else {
            ((LoginScreenBinding) fragment.getBinding()).edOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((LoginScreenBinding) fragment.getBinding()).edOldPassword.setSelection(((LoginScreenBinding) fragment.getBinding()).edOldPassword.getText().length());
            ((LoginScreenBinding) fragment.getBinding()).btnEye0.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_open_eye));
        }
        fragment.hasEmailError = !fragment.hasEmailError;
    }
}
