/*
 * Click listener that triggers back navigation on the notification home activity through its
 * back-press dispatcher.
 */
package app.ui.notification.fromhome;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.notification.fromhome.NotificationHome;

public final class NotificationHomeBackListener implements View.OnClickListener {
    public final NotificationHome home;

    public NotificationHomeBackListener(NotificationHome notificationHome) {
        this.home = notificationHome;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity notificationHome = this.home;
        Intrinsics.checkNotNullParameter(notificationHome, "this$0");
        // Going through the dispatcher lets any enabled registered callback handle the press
        // before the activity's default back behaviour runs.
        notificationHome.getOnBackPressedDispatcher().onBackPressed();
    }
}
