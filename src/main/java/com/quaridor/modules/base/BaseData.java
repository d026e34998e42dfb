/*
 * Status fields shared by each response model; they are filled together with the subclass fields.
 */
package com.quaridor.modules.base;

/**
 * 接口返回的公共部分：code 为 0 表示成功，msg 为提示信息
 */
public class BaseData {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
