/*
 * Click handler that moves the forgot-password screen from its first panel, first_slide, to the
 * send-OTP panel, slide_send_otp, through the fragment's showNextSlide.
 */
package app.forgotpassword;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class SlideToOtpClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        ForgotPasswordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        // sendOtpView holds first_slide, the panel being left, and firstSlideView holds
        // slide_send_otp, the panel shown next.
        LinearLayout sendOtpView = (LinearLayout) (view == null ? null : view.findViewById(R.id.first_slide));
        // Both lookups go through getView(), so a click after the view is destroyed fails these
        // checks with an exception.
        Intrinsics.checkNotNullExpressionValue(sendOtpView, "first_slide");
        View view2 = fragment.getView();
        LinearLayout firstSlideView = (LinearLayout) (view2 == null ? null : view2.findViewById(R.id.slide_send_otp));
        Intrinsics.checkNotNullExpressionValue(firstSlideView, "slide_send_otp");
        fragment.showNextSlide(sendOtpView, firstSlideView);
    }

    public SlideToOtpClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
