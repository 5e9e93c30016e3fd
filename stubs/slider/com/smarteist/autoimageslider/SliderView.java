/*
 * Builds one slide: a dark-gray ImageView filling the frame, loaded by Glide from the given url, a
 * white caption at the bottom start, and frame clicks passed on to the listener if set.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for the auto image slider 1.x's SliderView: one slide that shows its image url (with
 * Glide) and its description, and calls its OnSliderClickListener when clicked.
 */
public class SliderView extends FrameLayout {
    public interface OnSliderClickListener {
        void onSliderClick(SliderView sliderView);
    }

    private final ImageView imageView;
    private final TextView descriptionView;
    private String imageUrl;
    private OnSliderClickListener onSliderClickListener;

    public SliderView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.DKGRAY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        descriptionView = new TextView(context);
        descriptionView.setTextColor(Color.WHITE);
        descriptionView.setBackgroundColor(0x80000000);
        descriptionView.setPadding(12, 6, 12, 6);
        addView(descriptionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(SliderView.this);
                }
            }
        });
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        Glide.with(getContext()).load(imageUrl).into(imageView);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        onSliderClickListener = listener;
    }
}
