/*
 * Carries an int sort value, a Bitmap and a name together as one mutable holder; the constructor
 * sets all three, each has a plain getter and setter, and nothing checks or copies the values.
 */
package com.quaridor.modules.event;

import android.graphics.Bitmap;

public class BtmapEvent {

    private int sort;
    private String name;

    public BtmapEvent(int sort, Bitmap bitmap, String name) {
        this.sort = sort;
        this.name = name;
        this.bitmap = bitmap;
    }

    private Bitmap bitmap;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
