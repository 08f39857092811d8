/*
 * Converts a path string or File into a Uri, returning null for any other argument, including
 * null.
 */
package com.yang.base.utils.system;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Desc ：系统工具类
 */

public final class SystemUtil {

    private SystemUtil() {
    }

    /**
     * 获取文件的 Uri
     *
     * @param object 路径、文件
     */
    public static Uri getFileUri(Context context, Object object) {
        File file = null;
        if (object instanceof String) {
            file = new File(object.toString());
        } else if (object instanceof File) {
            file = (File) object;
        }

        Uri uri = null;
        if (file != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.yang.dailu.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
        }
        return uri;
    }
}
