/*
 * Pull-to-refresh handler that reloads the activity's WebView and then clears the refreshing
 * spinner at once, without waiting for the page to load.
 */
package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeActivity activity;

    public SwipeRefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        HomeActivity activity = this.activity;
        activity.webView.reload();
        SwipeRefreshLayout swipeRefreshLayout = activity.swipeRefreshLayout;
        // With no refresh layout, this step is skipped; the reload above has already been
        // requested.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
