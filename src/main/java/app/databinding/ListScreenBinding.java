package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the list screen's views. getRoot() returns the LinearLayout root.
 */
public final class ListScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnAction;
    public final TextView tvHeading;
    public final ImageView ivIcon;
    public final TextView tvSubtitle;
    public final Button btnFilter;
    public final EditText etSearch;
    public final EditText etQuery;
    public final LinearLayout llContent;
    public final ImageView ivBanner;

    /**
     * Parameters are positional. etSearch and etQuery share a type and sit side by side, so
     * swapping them compiles but binds the wrong field.
     */
    public ListScreenBinding(LinearLayout rootView, Button btnAction, TextView tvHeading, ImageView ivIcon,
            TextView tvSubtitle, Button btnFilter, EditText etSearch, EditText etQuery,
            ConstraintLayout spareConstraintLayout, LinearLayout llContent,
            ImageView ivBanner, RecyclerView spareRecyclerView) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.tvHeading = tvHeading;
        this.ivIcon = ivIcon;
        this.tvSubtitle = tvSubtitle;
        this.btnFilter = btnFilter;
        this.etSearch = etSearch;
        this.etQuery = etQuery;
        this.llContent = llContent;
        this.ivBanner = ivBanner;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
