/*
 * Downloads an install package with OkHttp into app storage and opens the system installer on the
 * main thread. updateApp checks the URL, chooses the target file and enqueues the call. The
 * callback streams the body to disk, and onDownloaded posts either a failure toast or the install
 * intent. Every failure path ends at the same toast.
 */
package com.yang.base.versionUpdate;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.yang.base.R;
import com.yang.base.utils.system.SystemUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Desc ：版本更新：后台下载安装包，完成后打开系统安装界面
 */

public class AppUpdate {

    private Context mContext;
    /**
     * Bound to the main looper so OkHttp's background callbacks can reach the UI.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public AppUpdate(Context context) {
        this.mContext = context.getApplicationContext();
    }

    /**
     * 开始下载并立即返回；下载结果在主线程处理
     */
    public void updateApp(String apkUrl) {
        // HttpUrl.parse returns null for malformed or non-HTTP(S) strings, so those fail at once.
        HttpUrl url = apkUrl == null ? null : HttpUrl.parse(apkUrl);
        if (url == null) {
            Toast.makeText(mContext, R.string.base_update_failure, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // External app storage can be unavailable, and the cache directory is used instead.
        if (dir == null)
            dir = mContext.getCacheDir();
        // The fixed name means each download overwrites the previous package.
        final File apk = new File(dir, "update.apk");
        Toast.makeText(mContext, R.string.base_update_start, Toast.LENGTH_SHORT).show();
        // enqueue runs the call on OkHttp's own threads, so updateApp returns at once.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloaded(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status is treated as a failed download.
                    if (!response.isSuccessful()) {
                        onDownloaded(null);
                        return;
                    }
                    BufferedSink sink = Okio.buffer(Okio.sink(apk));
                    try {
                        sink.writeAll(response.body().source());
                    } finally {
                        sink.close();
                    }
                    onDownloaded(apk);
                } catch (IOException e) {
                    onDownloaded(null);
                } finally {
                    // The response is closed on every path, including a non-success status.
                    response.close();
                }
            }
        });
    }

    /**
     * @param apk 下载好的安装包，null 表示下载失败
     */
    private void onDownloaded(final File apk) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (apk == null) {
                    Toast.makeText(mContext, R.string.base_update_failure, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(SystemUtil.getFileUri(mContext, apk), "application/vnd.android.package-archive");
                // NEW_TASK is needed because the activity is started from the application context.
                // The read grant lets the installer open the file URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContext.startActivity(intent);
            }
        });
    }
}
