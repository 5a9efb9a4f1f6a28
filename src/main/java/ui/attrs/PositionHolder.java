package ui.attrs;

import androidx.viewpager.widget.ViewPager;

public class PositionHolder {
    public final int position;

    public PositionHolder(int position) {
        this.position = position;
    }
}
