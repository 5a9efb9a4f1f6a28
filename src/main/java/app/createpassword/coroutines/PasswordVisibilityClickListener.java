/*
 * Toggles whether the new-password field shows its characters, keeping the field's input type, the
 * btnEye2 icon and the fragment's hasPasswordError flag in step. The branch comes from the flag's
 * current value and the flag is flipped last, so a second click always undoes the first. After
 * each change the cursor goes back to the end of the text. The other fields have flags of their
 * own.
 */
package app.createpassword.coroutines;

import android.text.InputType;
import android.view.View;

import app.databinding.LoginScreenBinding;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.createpassword.CreatePasswordFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Eye of the new-password field (edPassword, icon btnEye2): shows or hides its text.
 */
public final class PasswordVisibilityClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public PasswordVisibilityClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        // Fails with a NullPointerException before any view is touched if the listener holds no
        // fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The flag is true while the text is shown, so the first click shows it.
        if (fragment.hasPasswordError) {
            ((LoginScreenBinding) fragment.getBinding()).edPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((LoginScreenBinding) fragment.getBinding()).edPassword.setSelection(((LoginScreenBinding) fragment.getBinding()).edPassword.getText().length());
            ((LoginScreenBinding) fragment.getBinding()).btnEye2.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_close_eye));
        } else {
            ((LoginScreenBinding) fragment.getBinding()).edPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((LoginScreenBinding) fragment.getBinding()).edPassword.setSelection(((LoginScreenBinding) fragment.getBinding()).edPassword.getText().length());
            ((LoginScreenBinding) fragment.getBinding()).btnEye2.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_open_eye));
        }
        // Flipped after the views change, so the next click takes the other branch; the closed-eye
        // icon goes with the hidden text and the open-eye icon with the shown text.
        fragment.hasPasswordError = !fragment.hasPasswordError;
    }
}
