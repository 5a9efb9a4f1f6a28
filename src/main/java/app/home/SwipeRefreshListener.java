package app.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import id.co.ixvotix.pspEdmedia.ui.home.HomeActivity;

/**
 * Refresh listener bound to the one HomeActivity it was created with.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeActivity activity;

    public SwipeRefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        HomeActivity this$0 = this.activity;
        this$0.webView.reload();
        SwipeRefreshLayout swipeRefreshLayout = this$0.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
