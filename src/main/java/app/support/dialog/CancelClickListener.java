/*
 * Click handler for the support dialog's cancel button that dismisses the CsDialog it was created
 * with and does nothing else.
 */
package app.support.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final CsDialog dialog;

    @Override
    public final void onClick(View v) {
        DialogFragment dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    public CancelClickListener(CsDialog dialog) {
        this.dialog = dialog;
    }
}
