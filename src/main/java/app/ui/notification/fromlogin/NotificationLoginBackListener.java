/*
 * Click listener that performs a back press on the notification login screen it was created with.
 */
package app.ui.notification.fromlogin;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.notification.fromlogin.NotificationLogin;

public final class NotificationLoginBackListener implements View.OnClickListener {
    public final NotificationLogin login;

    public NotificationLoginBackListener(NotificationLogin notificationLogin) {
        this.login = notificationLogin;
    }

    @Override
    public final void onClick(View view) {
        NotificationLogin notificationLogin = this.login;
        Intrinsics.checkNotNullParameter(notificationLogin, "this$0");
        // Calls onBackPressed directly on the screen rather than going through a back-press
        // dispatcher.
        notificationLogin.onBackPressed();
    }
}
