package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding whose root is a LinearLayout, which a() returns.
 */
public final class ToolbarBinding implements c.d0.a {
    public final LinearLayout rootView;

    public ToolbarBinding(LinearLayout rootView, LinearLayout spareLayout) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}
