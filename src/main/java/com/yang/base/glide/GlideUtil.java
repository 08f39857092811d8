/*
 * Static helper that loads an image from a string source into an ImageView through Glide, with the
 * request tied to the given context.
 */
package com.yang.base.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Desc ：图片加载工具类（Glide），url 可为网络地址或本地路径
 */

public final class GlideUtil {

    private GlideUtil() {
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
