// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by any registry here): the app only lays it out
// and loads pictures into it as an ImageView, so the stand-in is the plain image view without pinch-zoom.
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
