/*
 * Shows the chosen pictures in a four-column grid, followed by an add cell until mMaxNum is
 * reached. mList holds web addresses and local file paths in display order, and PhotoAdapter draws
 * straight from it. The add cell opens a dialog offering the camera or the gallery. Both are
 * started on the host Activity, so their results only arrive if the Activity forwards them to
 * onActivityResult. Camera results are read from the file saved at mCameraPath. Gallery Uris are
 * copied into the cache folder, and their paths are appended until the list is full.
 */
package com.yang.base.widgets.photopicker.widgets;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yang.base.R;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.system.SystemUtil;
import com.yang.base.widgets.GridViewScroll;
import com.yang.base.widgets.dialog.CommonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc ：图片选择器：网格显示已选的本地图片和网络图片，末尾为添加按钮（拍照 / 相册）。
 * 拍照与相册由所在 Activity 以请求码 88 / 99 启动，Activity 需把这两个请求码的
 * onActivityResult 转发给本控件
 */

public class PhotoPickerView extends GridViewScroll {

    /**
     * The host Activity's onActivityResult must pass results for these two request codes to this
     * view.
     */
    private static final int REQUEST_CAMERA = 88; //拍照
    private static final int REQUEST_GALLERY = 99; //相册

    /**
     * Shared by the adapter and every add path; each addition checks mMaxNum first.
     */
    private final ArrayList<String> mList = new ArrayList<>(); //显示顺序：本地路径或网络地址
    private final PhotoAdapter mAdapter = new PhotoAdapter();
    /**
     * Only the "multiple" prefix is read, by openGallery.
     */
    private String mMode = "single"; //"multiple..." 时相册可多选
    private int mMaxNum = 1; //最多张数
    private String mCameraPath; //拍照输出文件

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, e.g. density 2.0 gives 16 px.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        setNumColumns(4);
        setHorizontalSpacing(spacing);
        setVerticalSpacing(spacing);
        setAdapter(mAdapter);
    }

    /**
     * 选择模式，如 "multiple_nocrop"（相册多选、不裁剪）
     */
    public PhotoPickerView setMode(String mode) {
        this.mMode = mode;
        return this;
    }

    public PhotoPickerView setMaxNum(int maxNum) {
        this.mMaxNum = maxNum;
        // The cell count depends on the limit, so the grid is redrawn to show or hide the add
        // cell.
        mAdapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 当前图片，按显示顺序：网络图片为 http 地址，新选的为本地路径
     */
    public ArrayList<String> getGirdLists() {
        // Returns a copy, so changes to it do not reach the grid.
        return new ArrayList<>(mList);
    }

    /**
     * 添加网络图片
     */
    public void setImageFromUri(List<String> urls) {
        // Addresses beyond the room left are dropped; e.g. max 3 with 1 shown and 4 addresses
        // keeps the first 2.
        for (String url : urls) {
            if (mList.size() < mMaxNum)
                mList.add(url);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On cancel mCameraPath stays set until the next openCamera replaces it.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == REQUEST_CAMERA) {
            // A length above 0 means the camera actually wrote the file; a missing file reports 0.
            if (mCameraPath != null && new File(mCameraPath).length() > 0 && mList.size() < mMaxNum)
                mList.add(mCameraPath);
            mCameraPath = null;
        } else if (requestCode == REQUEST_GALLERY && data != null) {
            List<Uri> uris = new ArrayList<>();
            // Multiple picks arrive as ClipData, a single pick as getData.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // Stops once the grid is full; the index keeps copied file names distinct within one
            // millisecond.
            for (int i = 0; i < uris.size() && mList.size() < mMaxNum; i++) {
                String path = copyToCache(uris.get(i), i);
                if (path != null)
                    mList.add(path);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showPickDialog() {
        CommonDialog dialog = new CommonDialog(getContext(), new String[]{
                getContext().getString(R.string.base_take_photo), getContext().getString(R.string.base_pick_photo)});
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 0 is the first dialog item, take photo; any other index opens the gallery.
                if (position == 0)
                    openCamera();
                else
                    openGallery();
            }
        });
        dialog.show();
    }

    private void openCamera() {
        // getExternalCacheDir returns null when external storage is unavailable, so internal cache
        // is used instead.
        File dir = getContext().getExternalCacheDir();
        if (dir == null)
            dir = getContext().getCacheDir();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        // Remembered because the camera's result Intent is not read for the picture; the file
        // itself is.
        mCameraPath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, SystemUtil.getFileUri(getContext(), file));
        // Lets the camera app write the picture to the file behind the given Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        getActivity().startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMode.startsWith("multiple"));
        getActivity().startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * 相册返回的是 content Uri，复制到缓存目录得到本地路径
     */
    private String copyToCache(Uri uri, int index) {
        // Copies go to a private cache subfolder created on first use.
        File dir = new File(getContext().getCacheDir(), "photo_picker");
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            // If the folder can't be created the picture is skipped.
            if (!dir.isDirectory() && !dir.mkdirs())
                return null;
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            if (in == null)
                return null;
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found; the view must be created with
        // a Context that is or wraps an Activity, or the cast fails.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private class PhotoAdapter extends BaseAdapter {

        /**
         * 未满最多张数时末尾多一个添加按钮
         */
        @Override
        public int getCount() {
            // e.g. max 4 with 2 pictures gives 3 cells; with 4 pictures, 4 cells and no add cell.
            return mList.size() < mMaxNum ? mList.size() + 1 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return position < mList.size() ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.base_item_photo_picker, parent, false);
            // Cells are recycled, so each branch sets both visibilities and the click listener
            // again.
            ImageView img = (ImageView) convertView.findViewById(R.id.base_photo_picker_img);
            View add = convertView.findViewById(R.id.base_photo_picker_add);
            View del = convertView.findViewById(R.id.base_photo_picker_del);
            if (position < mList.size()) {
                GlideUtil.loadImg(getContext(), mList.get(position), img);
                add.setVisibility(View.GONE);
                del.setVisibility(View.VISIBLE);
                del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is fixed at bind time; notifyDataSetChanged rebinds every
                        // cell so later deletes use fresh positions.
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                });
                // Drops the add-cell click a recycled cell may still carry.
                convertView.setOnClickListener(null);
            } else {
                // Clears a picture left in a recycled cell before it becomes the add cell.
                Glide.with(getContext()).clear(img);
                add.setVisibility(View.VISIBLE);
                del.setVisibility(View.GONE);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPickDialog();
                    }
                });
            }
            return convertView;
        }
    }
}
