/*
 * Shows the chat library's images through Glide 4 by handing each display request to Glide with
 * the caller's loading and failure resources.
 */
package com.torvelio.dailu.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * The customer-service chat's image loader, over Glide 4.
 */
public class MQGlideImageLoader4 implements MQImageLoader {

    @Override
    public void displayImage(Context context, ImageView imageView, String path, int loadingResId, int failResId) {
        // Glide ties the request to the context's lifecycle; loadingResId shows while the image
        // loads and failResId shows if the load fails.
        Glide.with(context)
                .load(path)
                .apply(new RequestOptions().placeholder(loadingResId).error(failResId))
                .into(imageView);
    }
}
