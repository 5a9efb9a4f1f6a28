/*
 * Observer for the notification-detail request state. It closes the fragment's loading dialog once
 * a result arrives and passes failures on to the shared API error handler.
 */
package app.notification.coroutine;

import androidx.lifecycle.Observer;

import app.di.scope.Result;
import app.ui.logout.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.ui.notification.NotificationDetailFragment;

public final class NotificationDetailObserver implements Observer<Object> {
    public final NotificationDetailFragment fragment;

    public NotificationDetailObserver(NotificationDetailFragment notificationDetailFragment) {
        this.fragment = notificationDetailFragment;
    }

    @Override
    public final
    void onChanged(Object value) {
        Result result = (Result)value;
        NotificationDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only Success and Failure are handled, so any other Result value leaves the dialog
        // showing.
        if (result instanceof Result.Success) {
            fragment.loadingDialog.getDialog().dismiss();
        } else if (result instanceof Result.Failure) {
            fragment.loadingDialog.getDialog().dismiss();
            // Throws if the result is null. The Failure cast below relies on the instanceof check
            // above.
            Intrinsics.checkNotNullExpressionValue(result, "it");
            CoroutineUtils.handleApiError(fragment, (Result.Failure)result, null, 2);
        }
    }
}
