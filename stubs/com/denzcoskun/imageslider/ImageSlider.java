// Stand-in for the image slider library's ImageSlider view (not served here): keeps the slides it
// is given and shows one ImageView per slide (its address as tag, its title as description).
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends LinearLayout {
    private final List<SlideModel> slides = new ArrayList<>();

    public ImageSlider(Context context) {
        super(context);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageList(List<SlideModel> imageList) {
        slides.clear();
        slides.addAll(imageList);
        removeAllViews();
        for (SlideModel slide : slides) {
            ImageView image = new ImageView(getContext());
            // Only records the slide address in the tag and loads no image, unlike the library,
            // which loads and shows each slide.
            image.setTag(slide.getImageUrl());
            image.setContentDescription(slide.getTitle());
            addView(image);
        }
    }

    public List<SlideModel> getImageList() {
        return new ArrayList<>(slides);
    }
}
