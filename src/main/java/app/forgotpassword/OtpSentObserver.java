/*
 * Observer for the result of the send-OTP request. On success it closes the loading dialog, slides
 * from the send-OTP panel to the OTP-check panel, clears resendEnabled and starts the resend
 * countdown; on failure it hands the Result.Failure to CoroutineUtils.handleApiError. Any other
 * value is ignored.
 */
package app.forgotpassword;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class OtpSentObserver implements Observer<Object> {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onChanged(Object result) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            View view = fragment.getView();
            // getView() is null once the fragment's view is gone, and the check below then throws
            // instead of passing a missing panel to showNextSlide.
            LinearLayout sendOtpview = (LinearLayout) (view == null ? null : view.findViewById(R.id.slide_send_otp));
            Intrinsics.checkNotNullExpressionValue(sendOtpview, "slide_send_otp");
            View view2 = fragment.getView();
            LinearLayout nextview = (LinearLayout) (view2 == null ? null : view2.findViewById(R.id.slide_check_otp));
            Intrinsics.checkNotNullExpressionValue(nextview, "slide_check_otp");
            fragment.showNextSlide(sendOtpview, nextview);
            // resendEnabled is cleared before the first countdown tick is scheduled.
            fragment.resendEnabled = false;
            fragment.scheduleCountdown();
        } else if (result instanceof Result.Failure) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }

    public OtpSentObserver(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
