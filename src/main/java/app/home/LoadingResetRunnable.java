/*
 * Runnable that sets the activity's backPressedOnce flag back to false when it runs.
 */
package app.home;

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingResetRunnable implements Runnable {
    public final HomeActivity activity;

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        // Throws if the activity reference is null, leaving the flag unchanged.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.backPressedOnce = false;
    }

    public LoadingResetRunnable(HomeActivity activity) {
        this.activity = activity;
    }
}
