package app.forgotpassword;

import android.view.View;
import android.widget.LinearLayout;

import c.q.x;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.R;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class OtpSentObserver implements x {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void a(Object result) {
        ForgotPasswordFragment fragment = this.fragment;
        int i = ForgotPasswordFragment.ZERO;
        j_2.e(fragment, "this$0");

        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
            View view = fragment.K;
            LinearLayout sendOtpview = (LinearLayout) (view == null ? null : view.findViewById(R.id.slide_send_otp));
            j_2.d(sendOtpview, "slide_send_otp");
            View view2 = fragment.K;
            LinearLayout nextview = (LinearLayout) (view2 == null ? null : view2.findViewById(R.id.slide_check_otp));
            j_2.d(nextview, "slide_check_otp");
            fragment.showNextSlide(sendOtpview, nextview);
            fragment.resendEnabled = false;
            fragment.scheduleCountdown();
        } else if (result instanceof Result.Failure) {
            j_2.d(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure) result, null, 2);
        }
    }

    public OtpSentObserver(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
