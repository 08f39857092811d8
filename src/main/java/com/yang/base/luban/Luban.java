/*
 * Compresses a batch of local images into JPEG files under the app cache directory and reports a
 * key-to-path map. with, load and setCompressListener configure the builder, and launch runs the
 * work. The whole batch runs in one callable on the io scheduler, and the result or the error is
 * delivered on the main thread. compress first reads only the image bounds to choose a
 * power-of-two sample size. It then decodes the scaled bitmap and writes it out.
 */
package com.yang.base.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc ：图片压缩：按比例缩小（最长边不超过 MAX_SIDE）后以 JPEG 写入缓存目录，在 io 线程执行
 */

public class Luban {

    private static final int MAX_SIDE = 1280; //压缩后最长边（像素）
    private static final int QUALITY = 60; //JPEG 质量

    private Context mContext;
    private List<String> mPaths;
    private List<String> mKeys;
    private OnCompressListener mListener;

    private Luban(Context context) {
        // Keeps the application context, so a pending compression does not hold on to an Activity.
        this.mContext = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    /**
     * @param paths 本地图片路径
     * @param keys  与 paths 一一对应，结果按 key 取出
     */
    public Luban load(List<String> paths, List<String> keys) {
        // keys must have at least as many entries as paths; a shorter list makes the callable
        // throw, and that reaches onError.
        this.mPaths = paths;
        this.mKeys = keys;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * 异步压缩，完成后在主线程回调
     */
    public void launch() {
        // onStart runs on the calling thread, before any work starts.
        mListener.onStart();
        final File dir = new File(mContext.getCacheDir(), "luban");
        Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                // The directory is created on the io thread, and a failure aborts the batch
                // through onError.
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new IOException("无法创建目录：" + dir);
                Map<String, String> result = new LinkedHashMap<>();
                for (int i = 0; i < mPaths.size(); i++) {
                    // The timestamp and index make file names distinct within one batch. A
                    // repeated key keeps the later path, and the map keeps the order in which keys
                    // were first added.
                    result.put(mKeys.get(i), compress(mPaths.get(i), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg")));
                }
                return result;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        mListener.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        mListener.onError(e);
                    }
                });
    }

    private static String compress(String path, File out) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A file that cannot be decoded leaves no positive size and is reported as unreadable.
        if (longSide <= 0)
            throw new IOException("无法读取图片：" + path);
        options.inSampleSize = 1;
        // The sample size doubles until the long side fits. For a 4000 px side, 4000 gives 2000 at
        // 2 and 1000 at 4, so 4 is used.
        while (longSide / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null)
            throw new IOException("无法读取图片：" + path);
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out.getPath();
    }
}
