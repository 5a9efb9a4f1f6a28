package ui.attrs;

import androidx.viewpager.widget.ViewPager;

public class PositionHolder implements ViewPager.i_2 {
    public final int position;

    public PositionHolder(int position) {
        this.position = position;
    }
}
