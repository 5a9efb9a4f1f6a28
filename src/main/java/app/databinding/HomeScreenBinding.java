package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.denzcoskun.imageslider.ImageSlider;
import com.synnapps.carouselview.CarouselView;

/**
 * Holds the home screen's views. a() returns the LinearLayout root.
 */
public final class HomeScreenBinding implements c.d0.a {
    public final LinearLayout rootView;
    public final LinearLayout llHeader;
    public final ImageView ivLogo;
    public final ImageSlider imageSlider;
    /**
     * This is the platform android.widget.Toolbar, not the AndroidX one. Code that expects the
     * AndroidX type cannot use this field as is.
     */
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final TextView tvGreeting;
    public final TextView tvBalance;

    public HomeScreenBinding(LinearLayout rootView, LinearLayout llHeader, ImageView ivLogo,
            CarouselView spareCarouselView, ImageSlider imageSlider, Toolbar toolbar,
            TextView tvTitle, TextView tvGreeting, TextView tvBalance) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.ivLogo = ivLogo;
        this.imageSlider = imageSlider;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvGreeting = tvGreeting;
        this.tvBalance = tvBalance;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}
