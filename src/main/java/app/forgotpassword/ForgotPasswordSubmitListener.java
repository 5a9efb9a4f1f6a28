/*
 * Click handler for the new-password step. It reads the password and its confirmation, then checks
 * them in order: they must match, must not be empty, and must be strong enough. On success it
 * builds a ModelSendOtp request from the password and the fragment's otp, email, phone and
 * channel, shows the loading dialog, and launches SendNewPasswordCoroutine with the view model's
 * scope. Every failing check instead picks a string resource and a toast duration, and one
 * showToast call at the end shows it. The otp field is filled earlier by OtpCheckListener.
 */
package app.forgotpassword;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.databinding.RegisterScreenBinding;
import app.ui.logout.CoroutineUtils;
import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.data.model.ModelSendOtp;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordSubmitListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View view) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        Context context;
        String message;
        String duration;

        // The new password is read from edNewPassword and its confirmation from edConfirmNewPassword.
        String password = ((RegisterScreenBinding)fragment.getBinding()).edNewPassword.getText().toString();
        String passwordConfirm = ((RegisterScreenBinding)fragment.getBinding()).edConfirmNewPassword.getText().toString();

        // Mismatch is checked first, so two empty fields count as matching and fall through to the
        // empty check, giving please_complete_form rather than password_should_match.
        if (!(Intrinsics.areEqual(password, passwordConfirm))) {
            // short message
            context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            message = fragment.getResources().getString(R.string.password_should_match);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.password_should_match)");
            duration = "short";
        } else {
            // cond is true when the password is null or empty, which leads to the
            // please_complete_form toast.
            boolean cond = (password != null && password.length() != 0 ? false : true);

            if(!(cond)) {
                boolean isValidPassword = false;
                boolean hasDigit = false;
                boolean hasLetter = false;
                // More than 5 means at least 6 characters: "abc12" (5) never passes, while
                // "abc123" can.
                boolean hasMinLength = password.length() > 5;
                int length = password.length() - 1;

                if(0 <= length) {
                    int index = 0;
                    // Walks the characters until a digit and a letter have both been seen with the
                    // length rule met, then stops early. For example, "abc123" sets hasLetter at
                    // index 0 and hasDigit at index 3, then breaks there. A character that is
                    // neither, such as '_', only counts toward the length.
                    do {
                        int next = index + 1;
                        char ch = password.charAt(index);
                        if (Character.isDigit(ch)) {
                            hasDigit = true;
                        } else if (Character.isLetter(ch)) {
                            hasLetter = true;
                        }
                        if (hasDigit && hasLetter && hasMinLength) {
                            isValidPassword = true;
                            break;
                        }
                        // Ends the scan after the last index when the rules were never all met,
                        // leaving isValidPassword false.
                        if (next > length) {
                            break;
                        }
                        index = next;
                    } while (true);
                    if(isValidPassword) {
                        // The channel is "wa" when isWhatsapp is set, otherwise "email".
                        ModelSendOtp body = new ModelSendOtp(password, fragment.otp, fragment.email, fragment.phone, fragment.isWhatsapp ? "wa" : "email");
                        View contextView = fragment.getView();
                        if (contextView != null) {
                            // The dialog is shown only while the fragment still has a view; the
                            // request is launched either way.
                            fragment.loadingDialog.showLoadingDialog(contextView.getContext());
                        }
                        ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) fragment.getViewModel();
                        Intrinsics.checkNotNullParameter(body, "body");
                        // Hands the request body to SendNewPasswordCoroutine, launched with the
                        // view model's scope.
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, c) -> SendNewPasswordCoroutineKt.SendNewPasswordCoroutine(viewModel, body, c), 3, null);

                        // Returning here skips the toast at the end, which is only for the failure
                        // branches.
                        return;
                    }else {
                        //long message
                        // Please provide valid password
                        context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        message = fragment.getResources().getString(R.string.password_should_valid);
                        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.password_should_valid)");
                        duration = "long";
                    }
                } else {
                    // long message
                    // Please provide valid password
                    context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    message = fragment.getResources().getString(R.string.password_should_valid);
                    Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.password_should_valid)");
                    duration = "long";
                }
            } else {
                // short message
                // Fill all
                context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                message = fragment.getResources().getString(R.string.please_complete_form);
                Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.please_complete_form)");
                duration = "short";
            }
        }
        // Shared exit for every failure branch; each one sets context, message and duration before
        // reaching this call.
        CoroutineUtils.showToast(context, message, duration);
    }

    public ForgotPasswordSubmitListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
