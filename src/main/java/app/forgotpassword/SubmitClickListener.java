package app.forgotpassword;

import android.view.View;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        ForgotPasswordFragment fragment = this.fragment;
        int i = ForgotPasswordFragment.ZERO;
        j_2.e(fragment, "this$0");
        fragment.submit();
    }

    public SubmitClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
