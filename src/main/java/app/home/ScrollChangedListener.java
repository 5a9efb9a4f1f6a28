/*
 * Scroll listener that allows swipe-to-refresh only while the activity's WebView sits at the very
 * top. Each scroll change enables the SwipeRefreshLayout when scrollY is 0 and disables it
 * otherwise.
 */
package app.home;

import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HomeActivity activity;

    @Override
    public final void onScrollChanged() {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
        // The refresh layout must be set before scrolling starts; a null one throws here.
        Intrinsics.checkNotNull(swipeRefreshLayout);
        WebView webView = activity.webView;
        if (webView != null) {
            swipeRefreshLayout.setEnabled(webView.getScrollY() == 0);
            return;
        }
        // An unset webView throws an uninitialized-property exception instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("webView");
        throw null;
    }

    public ScrollChangedListener(HomeActivity activity) {
        this.activity = activity;
    }
}
