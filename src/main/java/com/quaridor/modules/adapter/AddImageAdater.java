/*
 * Grid adapter for image strings: each row loads its string into the image view through GlideUtil
 * and reports taps on the add area and the image as child clicks.
 */
package com.quaridor.modules.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaridor.modules.R;
import com.quaridor.modules.utils.GlideUtil;

import java.util.List;

public class AddImageAdater extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isUpdate;

    public AddImageAdater(List<String> dataBeans) {
        super(R.layout.item_add_assessment, dataBeans);
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView view = helper.getView(R.id.image);
        GlideUtil.loadImage(mContext,item,view);

        // Both ids go to the host's item-child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.rela_add_view);
        helper.addOnClickListener(R.id.image);
    }
}
