/*
 * Upload response that carries the stored image's id as a string, on top of code and msg.
 */
package com.quaridor.modules.model;

import com.quaridor.modules.base.BaseData;

public class ImgUploadData extends BaseData {

    private String id;

    public String getId() {
        return id;
    }
}
