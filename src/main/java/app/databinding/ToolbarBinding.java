/*
 * Wraps the fragment_main layout, whose root must be a LinearLayout. inflate builds the tree from
 * that layout, and bind casts the root and passes it, along with the view found under
 * layout_main_logo, to the constructor. getRoot returns that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import id.co.ixvotix.pspEdmedia.R;

/**
 * Binding whose root is a LinearLayout, which getRoot() returns.
 */
public final class ToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ToolbarBinding(LinearLayout rootView, LinearLayout layoutMainLogo) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params. addView attaches
        // only when asked, so a null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding((LinearLayout) root, (LinearLayout) root.findViewById(R.id.layout_main_logo));
    }
}
