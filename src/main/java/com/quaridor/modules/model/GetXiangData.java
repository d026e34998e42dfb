package com.quaridor.modules.model;

import com.quaridor.modules.base.BaseData;

/**
 * api/basic/townorviliage 的返回；调用方只读 code 与 msg
 */
public class GetXiangData extends BaseData {

    public static class ListBean {
    }
}
