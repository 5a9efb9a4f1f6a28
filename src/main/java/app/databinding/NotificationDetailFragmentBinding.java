package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.denzcoskun.imageslider.ImageSlider;

/**
 * The notification detail fragment's binding: HomeScreenBinding's views under the names the
 * fragment reads (llHeader, ivLogo, toolbar, tvTitle, tvGreeting, tvBalance).
 */
public final class NotificationDetailFragmentBinding implements c.d0.a {
    public final HomeScreenBinding screen;
    public final LinearLayout broadcastLayoutOnly;
    public final ImageView btnClose;
    public final ImageSlider imageSlider;
    public final Toolbar toolbarNotif;
    public final TextView txtNotifDetail;
    public final TextView txtNotifSubtitle;
    public final TextView txtNotifDate;

    public NotificationDetailFragmentBinding(HomeScreenBinding screen) {
        this.screen = screen;
        this.broadcastLayoutOnly = screen.llHeader;
        this.btnClose = screen.ivLogo;
        this.imageSlider = screen.imageSlider;
        this.toolbarNotif = screen.toolbar;
        this.txtNotifDetail = screen.tvTitle;
        this.txtNotifSubtitle = screen.tvGreeting;
        this.txtNotifDate = screen.tvBalance;
    }

    public static NotificationDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NotificationDetailFragmentBinding(HomeScreenBinding.inflate(inflater, parent, attachToParent));
    }

    @Override
    public View a() {
        return this.screen.a();
    }
}
