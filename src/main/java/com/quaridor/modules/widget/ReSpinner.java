/*
 * A Spinner that also reports a selection when the position does not change, so the listener runs
 * even for a repeated setSelection.
 */
package com.quaridor.modules.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * 选中已选中的项时也回调onItemSelected(普通Spinner不回调),
 * MySpinner靠它在选第一项或代码设置相同位置时更新提示文字
 */
public class ReSpinner extends Spinner {

    public ReSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        // Computed before super runs, since super updates the selected position.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        // With item 2 already selected, setSelection(2) makes super notify nobody, so the listener
        // is called here with position 2 and the current view and id. A changed position is left
        // to super's own notification.
        if (sameSelected && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
