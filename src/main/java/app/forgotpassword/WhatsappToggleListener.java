/*
 * Radio-group listener that switches the forgot-password contact input between the WhatsApp number
 * field and the email field. It logs the event, enables one field and disables the other using the
 * fragment's isWhatsapp flag as it was before the change, inverts the flag, then clears the field
 * that has just been disabled.
 */
package app.forgotpassword;

import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;

import app.databinding.RegisterScreenBinding;
import app.ui.logout.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class WhatsappToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Log.d("group", group.toString());
        Log.d("checkedId", String.valueOf(i));
        Log.d("isWhatsapp", String.valueOf(fragment.isWhatsapp));

        EditText editText = ((RegisterScreenBinding) fragment.getBinding()).edWaForgot;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.edWa");
        // The old flag is used: false enables edWaForgot and disables edEmailForgot, matching the
        // state after the flag turns true below.
        CoroutineUtils.setEnabled(editText, !fragment.isWhatsapp);
        EditText editText2 = ((RegisterScreenBinding) fragment.getBinding()).edEmailForgot;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.edEmail");
        CoroutineUtils.setEnabled(editText2, fragment.isWhatsapp);

        // The flag is inverted on every call and checkedId is only logged, so the mode follows the
        // number of changes rather than which button is checked.
        fragment.isWhatsapp = !(fragment.isWhatsapp);

        Log.d("isWhatsapp", String.valueOf(fragment.isWhatsapp));

        ((fragment.isWhatsapp ? ((RegisterScreenBinding) fragment.getBinding()).edEmailForgot : ((RegisterScreenBinding) fragment.getBinding()).edWaForgot)).setText("");
    }

    public WhatsappToggleListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
