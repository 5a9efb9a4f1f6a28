package app.support.dialog;

import android.view.View;

import c.o.b.l;

import g.p.b.j_2;

public final class CancelClickListener implements View.OnClickListener {
    public final CsDialog dialog;

    @Override
    public final void onClick(View v) {
        l dialog = this.dialog;
        j_2.e(dialog, "this$0");
        dialog.y0(false, false);
    }

    public CancelClickListener(CsDialog dialog) {
        this.dialog = dialog;
    }
}
