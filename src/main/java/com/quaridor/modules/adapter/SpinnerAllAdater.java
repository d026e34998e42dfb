/*
 * Feeds a Spinner from a list of town or village entries and shows each entry's name. The closed
 * spinner and its popup share one row-building method that differs only in the platform layout it
 * inflates, and setData swaps in a new list and redraws.
 */
package com.quaridor.modules.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaridor.modules.model.GetAllXiangData;

import java.util.List;

/**
 * 乡镇/村下拉框,显示每项的名称
 */
public class SpinnerAllAdater extends BaseAdapter {

    private Context context;
    private List<GetAllXiangData.ListBean> list;

    public SpinnerAllAdater(Context context, List<GetAllXiangData.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then tells the Spinner to rebind,
     * so later edits to that list show on the next redraw.
     */
    public void setData(List<GetAllXiangData.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; the entries' own ids are not used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Reuses convertView when one is given, otherwise inflates layoutId without attaching it; the
     * cast holds because both platform spinner layouts have a TextView root, the dropdown one
     * being a CheckedTextView.
     */
    private View getView(int position, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        return convertView;
    }
}
