/*
 * Generic envelope of an API response holding a status code, a message and a typed payload;
 * RxResult checks the code and unwraps data. Serializing an instance also requires T to be
 * serializable.
 */
package com.yang.base.bean;

import java.io.Serializable;

/**
 * Desc ：接口返回数据的外层结构 {"code": "...", "msg": "...", "data": ...}
 */

public class BaseBean<T> implements Serializable {

    private String code; //返回包号，成功为 10001
    private String msg; //提示信息
    private T data; //数据

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
