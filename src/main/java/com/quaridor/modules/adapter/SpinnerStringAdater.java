/*
 * Shows plain strings in a Spinner with the platform's simple item layouts.
 */
package com.quaridor.modules.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 文字下拉框
 */
public class SpinnerStringAdater extends ArrayAdapter<String> {

    public SpinnerStringAdater(Context context, List<String> list) {
        super(context, android.R.layout.simple_spinner_item, list);
        // Without this the popup rows would reuse the closed-spinner layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
