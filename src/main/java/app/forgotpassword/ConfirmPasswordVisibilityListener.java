/*
 * Click handler for an eye icon that switches the edNewPassword field of the fragment's
 * RegisterScreenBinding between readable and masked text. It reads the fragment's
 * confirmPasswordHidden flag to pick a branch, sets the input type, cursor and icon, then inverts
 * the flag, so each click alternates the two states.
 */
package app.forgotpassword;

import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import app.databinding.RegisterScreenBinding;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class ConfirmPasswordVisibilityListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageView imageView = null;
        // A true flag means the text is masked now, so this branch reveals it and shows the
        // open-eye icon; after each setInputType the selection is moved to the text length to keep
        // the cursor at the end, since changing the input type can move it.
        if (fragment.confirmPasswordHidden) {
            ((RegisterScreenBinding) fragment.getBinding()).edNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ((RegisterScreenBinding) fragment.getBinding()).edNewPassword.setSelection(((RegisterScreenBinding) fragment.getBinding()).edNewPassword.getText().length());

            imageView = ((RegisterScreenBinding) fragment.getBinding()).ivEyeNewPassword;
            Resources r = fragment.getResources();
            int i2 = R.drawable.ic_open_eye;

            imageView.setImageDrawable(r.getDrawable(i2));
        } else {
            ((RegisterScreenBinding) fragment.getBinding()).edNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((RegisterScreenBinding) fragment.getBinding()).edNewPassword.setSelection(((RegisterScreenBinding) fragment.getBinding()).edNewPassword.getText().length());
            imageView = ((RegisterScreenBinding) fragment.getBinding()).ivEyeNewPassword;
            Resources r = fragment.getResources();
            int i3 = R.drawable.ic_close_eye;

            imageView.setImageDrawable(r.getDrawable(i3));
        }

        // The stored value is the old flag inverted: after a reveal it becomes false, so the next
        // click takes the masking branch.
        boolean isVisible = !(fragment.confirmPasswordHidden);
        fragment.confirmPasswordHidden = isVisible;
    }

    public ConfirmPasswordVisibilityListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
