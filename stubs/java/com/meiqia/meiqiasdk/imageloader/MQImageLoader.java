// Stand-in for the Meiqia customer-service SDK's image-loader type (the chat service can't be
// reached here): how the chat screens would show an image; the app hands in one over Glide.
package com.meiqia.meiqiasdk.imageloader;

import android.content.Context;
import android.widget.ImageView;

public interface MQImageLoader {
    /** Shows the image at path (a URL or a file) in imageView, with placeholders while loading and on failure. */
    void displayImage(Context context, ImageView imageView, String path, int loadingResId, int failResId);
}
