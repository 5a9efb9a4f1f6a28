package app.forgotpassword;

import android.view.View;
import android.widget.LinearLayout;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class SlideToOtpClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        ForgotPasswordFragment fragment = this.fragment;
        int i = ForgotPasswordFragment.ZERO;
        j_2.e(fragment, "this$0");
        View view = fragment.K;
        LinearLayout sendOtpView = (LinearLayout) (view == null ? null : view.findViewById(R.id.first_slide));
        j_2.d(sendOtpView, "first_slide");
        View view2 = fragment.K;
        LinearLayout firstSlideView = (LinearLayout) (view2 == null ? null : view2.findViewById(R.id.slide_send_otp));
        j_2.d(firstSlideView, "slide_send_otp");
        fragment.showNextSlide(sendOtpView, firstSlideView);
    }

    public SlideToOtpClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
