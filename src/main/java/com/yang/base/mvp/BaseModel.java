package com.yang.base.mvp;

/**
 * Desc ：MVP 数据层基类
 */

public interface BaseModel {
}
