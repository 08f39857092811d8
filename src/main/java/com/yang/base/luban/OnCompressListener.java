package com.yang.base.luban;

import java.util.Map;

/**
 * Desc ：图片压缩回调，均在主线程执行
 */

public interface OnCompressListener {

    /**
     * 开始压缩
     */
    void onStart();

    /**
     * 压缩完成：key 为 load 时传入的 key，value 为对应压缩后图片的路径
     */
    void onSuccess(Map<String, String> result);

    /**
     * 压缩失败
     */
    void onError(Throwable e);
}
