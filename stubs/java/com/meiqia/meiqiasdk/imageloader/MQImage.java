// Stand-in for the Meiqia customer-service SDK's image holder (the chat service can't be reached
// here): keeps the loader the app hands in.
package com.meiqia.meiqiasdk.imageloader;

public class MQImage {
    private static MQImageLoader imageLoader;

    public static void setImageLoader(MQImageLoader loader) {
        imageLoader = loader;
    }
}
