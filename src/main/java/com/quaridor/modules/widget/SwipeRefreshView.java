/*
 * Subclasses SwipeRefreshLayout without adding behaviour; both constructors, for code and for XML
 * inflation, pass straight to the parent.
 */
package com.quaridor.modules.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新控件,用法同SwipeRefreshLayout
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    public SwipeRefreshView(Context context) {
        super(context);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
