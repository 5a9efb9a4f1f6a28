package app.forgotpassword;

import android.os.Bundle;
import android.view.View;

import c.o.b.m;

import app.support.dialog.CsDialog;

import g.p.b.j_2;

import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;

public final class CsDialogOpener implements View.OnClickListener {
    public final ForgotPasswordFragment fragment;

    @Override
    public final void onClick(View v) {
        m fragment = this.fragment;
        int i = ForgotPasswordFragment.ZERO;
        j_2.e(fragment, "this$0");
        Bundle anu = new Bundle();
        CsDialog bsd = new CsDialog();
        bsd.q0(anu);

        bsd.C0(fragment.l0().getSupportFragmentManager(), "BottomDialog");
    }

    public CsDialogOpener(ForgotPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
