/*
 * Does the same as InactiveErrorActionListener: any click calls goToLogin on the held
 * InactiveErrorActivity, and the clicked view is ignored.
 */
package app.ui.logout;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.InactiveErrorActivity;

public final class InactiveErrorRetryListener implements View.OnClickListener {
    public final InactiveErrorActivity activity;

    public InactiveErrorRetryListener(InactiveErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InactiveErrorActivity activity = this.activity;
        // Throws if the activity passed to the constructor was null, before goToLogin is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.goToLogin();
    }
}
