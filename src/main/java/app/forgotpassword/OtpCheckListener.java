/*
 * Click handler for the OTP step. It joins the text of the five OTP fields into one code. Only
 * when the joined code has exactly 5 characters does it store the code on the fragment, show the
 * loading dialog and launch CheckOtpCoroutine with a ModelCheckOtp built from the code and the
 * fragment's email. Otherwise it shows the please_otp_first toast and sends nothing.
 */
package app.forgotpassword;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.databinding.RegisterScreenBinding;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.model.ModelCheckOtp;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OtpCheckListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Editable text_otp = ((RegisterScreenBinding)fragment.getBinding()).edOtp1.getText();
        Editable text_otp2 = ((RegisterScreenBinding)fragment.getBinding()).edOtp2.getText();
        Editable text_otp3 = ((RegisterScreenBinding)fragment.getBinding()).edOtp3.getText();
        Editable text_otp4 = ((RegisterScreenBinding)fragment.getBinding()).edOtp4.getText();
        Editable text_otp5 = ((RegisterScreenBinding)fragment.getBinding()).edOtp5.getText();

        // Starting with "" turns each Editable into text. Only the total length is checked:
        // "12345" passes and "1234" fails, and a split such as "12", "3", "", "4", "5" also gives
        // 5 characters and passes.
        String otpText = ""+text_otp+text_otp2+text_otp3+text_otp4+text_otp5;
        if(otpText.length() == 5) {
            // Stored before the request so the later password step can send the same code in its
            // ModelSendOtp.
            fragment.otp = otpText;
            ModelCheckOtp item = new ModelCheckOtp("", otpText, fragment.email);
            View contextView = fragment.getView();
            if (contextView != null) {
                // The dialog is shown only while the fragment has a view; the check request is
                // launched either way.
                fragment.loadingDialog.showLoadingDialog(contextView.getContext());
            }

            ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) fragment.getViewModel();
            Intrinsics.checkNotNullParameter(item, "body");
            CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> CheckOtpCoroutineKt.CheckOtpCoroutine(viewModel, item, c), 3, null);
        } else {
            // Report error
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String message = fragment.getResources().getString(R.string.please_otp_first);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.please_otp_first)");
            CoroutineUtils.showToast(context, message, "short");

            return;
        }
    }

    public OtpCheckListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
