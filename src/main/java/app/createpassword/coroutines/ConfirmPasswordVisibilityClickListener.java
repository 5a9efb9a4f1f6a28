/*
 * Toggles whether the confirmation field shows its characters, keeping the field's input type, the
 * btnEye icon and the fragment's hasConfirmError flag in step. The fragment holds the only state.
 * This listener reads the flag to pick a branch and flips it last, so a second click always undoes
 * the first. After either input-type change the cursor is moved back to the end of the text. The
 * other two eye listeners work the same way, each with its own flag, so every field toggles on its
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
 * Eye of the confirmation field (edConfirmPassword, icon btnEye): shows or hides its text.
 */
public final class ConfirmPasswordVisibilityClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public ConfirmPasswordVisibilityClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CreatePasswordFragment fragment = this.fragment;
        // Throws a NullPointerException at once if the listener was built without a fragment,
        // before any view is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The flag is true while the text is shown, so the first click shows it.
        if (fragment.hasConfirmError) {
            ((LoginScreenBinding) fragment.getBinding()).edConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((LoginScreenBinding) fragment.getBinding()).edConfirmPassword.setSelection(((LoginScreenBinding) fragment.getBinding()).edConfirmPassword.getText().length());
            ((LoginScreenBinding) fragment.getBinding()).btnEye.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_close_eye));
        } else {
            ((LoginScreenBinding) fragment.getBinding()).edConfirmPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((LoginScreenBinding) fragment.getBinding()).edConfirmPassword.setSelection(((LoginScreenBinding) fragment.getBinding()).edConfirmPassword.getText().length());
            ((LoginScreenBinding) fragment.getBinding()).btnEye.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_open_eye));
        }
        // Flipped only after the views have changed, so the next click takes the other branch.
        fragment.hasConfirmError = !fragment.hasConfirmError;
    }
}
