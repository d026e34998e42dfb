/*
 * Sets a view's background from a drawable resource id.
 */
package com.quaridor.modules.utils;

import android.view.View;

public class ViewUtils {

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }
}
