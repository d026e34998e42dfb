package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView of the com.bm.library package (a zoomable ImageView), which no registry
 * here serves. The app only inflates it from a layout and loads an image into it.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
