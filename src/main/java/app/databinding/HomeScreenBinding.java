/*
 * Gives typed access to the views of the fragment_notification_detail layout. inflate builds the
 * view tree from that layout and hands it to bind. bind looks each view up by id and wraps them
 * together with the LinearLayout root that getRoot returns. Callers that already hold an inflated
 * tree can call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.denzcoskun.imageslider.ImageSlider;
import com.synnapps.carouselview.CarouselView;

import id.co.ixvotix.pspEdmedia.R;

/**
 * Holds the notification detail's views. getRoot() returns the LinearLayout root.
 */
public final class HomeScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout broadcastLayoutOnly;
    public final ImageView btnClose;
    public final ImageSlider imageSlider;
    public final Toolbar toolbarNotif;
    public final TextView txtNotifDetail;
    public final TextView txtNotifSubtitle;
    public final TextView txtNotifDate;

    public HomeScreenBinding(LinearLayout rootView, LinearLayout broadcastLayoutOnly, ImageView btnClose,
            CarouselView carouselView, ImageSlider imageSlider, Toolbar toolbarNotif,
            TextView txtNotifDetail, TextView txtNotifSubtitle, TextView txtNotifDate) {
        this.rootView = rootView;
        this.broadcastLayoutOnly = broadcastLayoutOnly;
        this.btnClose = btnClose;
        this.imageSlider = imageSlider;
        this.toolbarNotif = toolbarNotif;
        this.txtNotifDetail = txtNotifDetail;
        this.txtNotifSubtitle = txtNotifSubtitle;
        this.txtNotifDate = txtNotifDate;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params without
        // adding the view. The addView below does the attaching, so parent may be null only when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_notification_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById returns null for an id the layout lacks, and casting null succeeds, so a
     * missing view shows up as a null field. A view of another type throws ClassCastException
     * here, and the root itself must be a LinearLayout.
     */
    public static HomeScreenBinding bind(View root) {
        return new HomeScreenBinding((LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.broadcast_layout_only),
                (ImageView) root.findViewById(R.id.btn_close),
                null,
                (ImageSlider) root.findViewById(R.id.image_slider),
                (Toolbar) root.findViewById(R.id.toolbar_notif),
                (TextView) root.findViewById(R.id.txt_notif_detail),
                (TextView) root.findViewById(R.id.txt_notif_subtitle),
                (TextView) root.findViewById(R.id.txt_notif_date));
    }
}
