package app.forgotpassword;

import android.app.Activity;
import android.view.View;

import c.o.b.m;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class BackClickListener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        m fragment = this.fragment;
        int i = ForgotPasswordFragment.ZERO;
        j_2.e(fragment, "this$0");
        Activity activity = fragment.g();
        if (activity != null) {
            activity.finish();

        }
    }

    public BackClickListener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
