/*
 * Click listener that sends a back press to the notification-detail object exposed by its
 * fragment.
 */
package app.notification.coroutine;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.notification.NotificationDetailFragment;

public final class NotificationDetailBackListener implements View.OnClickListener {
    public final NotificationDetailFragment fragment;

    public NotificationDetailBackListener(NotificationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationDetailFragment fragment = this.fragment;
        // Throws if the captured fragment is null before the back press is forwarded.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getNotificationDetail().onBackPressed();
    }
}
