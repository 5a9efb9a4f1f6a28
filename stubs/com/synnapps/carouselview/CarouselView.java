// Stand-in for the carousel library's CarouselView (not served here): a plain container view that
// layouts can hold; nothing in the app sets pages on it.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows no pages, unlike the library's paging carousel.
 */
public class CarouselView extends FrameLayout {

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
