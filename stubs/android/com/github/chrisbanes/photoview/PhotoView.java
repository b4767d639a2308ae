/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which Maven Central does not serve:
 * the app only finds it in a layout and loads an image into it, so a plain ImageView does that work.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
