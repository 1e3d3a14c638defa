/*
 * Sizes an image view so its drawable covers the whole space offered by the parent while keeping
 * the drawable's aspect ratio. onMeasure scales the drawable's intrinsic size by the larger of the
 * two ratios between offered and intrinsic size, so one side matches and the other overflows. If
 * measuring throws, default ImageView measuring is used. A private helper loads a drawable
 * resource whose name is built from a theme name.
 */
package com.ixtadex.nvkc.managers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class BackgroundImageView extends AppCompatImageView {
    public BackgroundImageView(Context context) {
        super(context);
    }

    public BackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Scales the drawable so that it covers the whole measured area
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable d = getDrawable();

            if (d == null) {
                this.setMeasuredDimension(0, 0);
            } else {
                int h = d.getIntrinsicHeight();
                int w = d.getIntrinsicWidth();

                float resizeRatioHeight = (float) View.MeasureSpec.getSize(heightMeasureSpec) / h;
                float resizeRatioWidth = (float) View.MeasureSpec.getSize(widthMeasureSpec) / w;

                // Taking the larger ratio makes the image fill both sides. Example: offered
                // 1080x1920, drawable 500x500, ratios 2.16 and 3.84, so the result is 1920x1920.
                float resizeRatio = Math.max(resizeRatioHeight, resizeRatioWidth);

                this.setMeasuredDimension((int) Math.ceil(resizeRatio * w), (int) Math.ceil(resizeRatio * h));
            }
        } catch (Exception ex) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void setThemedBackground(String themeName) {
        // getIdentifier returns 0 when no drawable has that name.
        int id = getContext().getResources().getIdentifier("background_image_" + themeName, "drawable", getContext().getPackageName());

        setImageResource(id);
    }
}
