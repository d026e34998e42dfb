/*
 * Binds each person row from SelecterData into name, ID card, town and a yes/no field.
 */
package com.quaridor.modules.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaridor.modules.R;
import com.quaridor.modules.model.SelecterData;

import java.util.List;

public class SelecterAdater extends BaseQuickAdapter<SelecterData.RowsBean, BaseViewHolder> {


    public SelecterAdater(List<SelecterData.RowsBean> dataBeans) {
        super(R.layout.item_selecter, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelecterData.RowsBean data) {
        // Concatenating with an empty string turns a null into the text null instead of throwing.
        helper.setText(R.id.tv_idcar,""+data.getIdcard());
        helper.setText(R.id.tv_name,""+data.getUserName());
        // With no town the view is not set, so a recycled row keeps its earlier text.
        if(data.getTown()!= null){
            helper.setText(R.id.tv_xiang,""+data.getTown().getFname());
        }

        // True shows 是 and false shows 否.
        helper.setText(R.id.tv_tuoping,data.getPoor()?"是":"否");
    }

}
