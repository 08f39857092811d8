/*
 * Holds one inflated ListView row and caches its child views by id, so a view found once is not
 * searched again while the row is reused. The constructor stores the holder in the row's tag, and
 * BaseCommonAdapter reads it back from a recycled view. Each setter looks the view up through
 * getView, applies one change and returns this, so calls chain.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.yang.base.adapter.CommonOnCheckChangedListener;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.glide.GlideUtil;

/**
 * Desc ：ListView / GridView 通用 ViewHolder，按 id 缓存条目内的控件
 */

public class BaseViewHolder {

    /**
     * Maps a view id to its view. A null lookup result is stored too, and a later call looks that
     * id up again.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    public BaseViewHolder(View convertView) {
        this.mConvertView = convertView;
        // BaseCommonAdapter.getView reads back the tag set here when the row is recycled.
        convertView.setTag(this);
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 显示：VISIBLE，隐藏：GONE
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // GONE, not INVISIBLE, so the hidden view takes no space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * resId 为 0 时去掉背景
     */
    public BaseViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 参数为图片资源 id，0 表示该方向不显示
     */
    public BaseViewHolder setCompoundDrawablesWithIntrinsicBounds(int viewId, int left, int top, int right, int bottom) {
        TextView tv = getView(viewId);
        tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public BaseViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseViewHolder setChecked(int viewId, boolean checked) {
        // This works for any Checkable view, e.g. a CheckBox or a CheckedTextView.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * position is fixed when the listener is set. A recycled row must have this called again on
     * each convert so the callback reports its new position.
     */
    public BaseViewHolder setOnCheckedChangeListener(int viewId, final int position, final CommonOnCheckChangedListener listener) {
        CompoundButton button = getView(viewId);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.checkedChanged(buttonView, isChecked, position);
            }
        });
        return this;
    }

    /**
     * The position is captured in the same way as in setOnCheckedChangeListener, so it needs
     * setting again on each bind.
     */
    public BaseViewHolder setOnClickListener(int viewId, final int position, final CommonOnClickListener listener) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickListener(v, position);
            }
        });
        return this;
    }

    public BaseViewHolder loadImage(Context context, String url, int viewId) {
        ImageView iv = getView(viewId);
        // The load goes through GlideUtil with the given context.
        GlideUtil.loadImg(context, url, iv);
        return this;
    }
}
