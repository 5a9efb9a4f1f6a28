/*
 * Runnable that reveals a given LinearLayout. When run, it starts a show-mode slide from the left
 * through CoroutineUtils.slide, then marks the layout visible.
 */
package app.forgotpassword;

import android.widget.LinearLayout;

import app.ui.logout.CoroutineUtils;
import app.ui.logout.SlideDirection;
import app.ui.logout.VisibilityState;
import id.co.ixvotix.pspEdmedia.ui.forgotpassword.ForgotPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class NextLayoutRunnable implements Runnable {
    public final LinearLayout nextLayout;

    @Override
    public final void run() {
        LinearLayout layout2 = this.nextLayout;
        // Fails fast if the layout reference is null, before any animation starts.
        Intrinsics.checkNotNullParameter(layout2, "$nextLayout");
        CoroutineUtils.slide(layout2, SlideDirection.LEFT, VisibilityState.SHOW, 0L, 4);
        CoroutineUtils.setVisible(layout2, true);
    }

    public NextLayoutRunnable(LinearLayout nextLayout) {
        this.nextLayout = nextLayout;
    }
}
