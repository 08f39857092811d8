/*
 * RecyclerView row holder that caches the row's child views by id and offers setters that return
 * this for chaining. Colour setters resolve resource ids through the context given to the
 * constructor. setChecked clears any CompoundButton listener first. A bind that sets both state
 * and listener should therefore call setChecked before setOnCheckedChangeListener, or the listener
 * is lost.
 */
package com.yang.base.adapter.rvadapter.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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
 * Desc ：RecyclerView 通用 ViewHolder，按 id 缓存条目内的控件
 */

public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to its view. A null lookup result is stored too, and a later call looks that
     * id up again.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    /**
     * Used to turn colour resource ids into colours in setTextColorRes and setBackgroundColor.
     */
    private Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 显示：VISIBLE，隐藏：GONE
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE, not INVISIBLE, so the hidden view takes no space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * position is captured here. A holder rebound to another item needs this called again with the
     * new position.
     */
    public ViewHolder setOnClickListener(int viewId, final int position, final CommonOnClickListener listener) {
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickListener(v, position);
            }
        });
        return this;
    }

    /**
     * Call this after setChecked, which clears the listener on CompoundButtons.
     */
    public ViewHolder setOnCheckedChangeListener(int viewId, final int position, final CommonOnCheckChangedListener listener) {
        CompoundButton button = getView(viewId);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.checkedChanged(buttonView, isChecked, position);
            }
        });
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = getView(viewId);
        // A bound state is no tap: a reused view's listener, left from the row it showed before,
        // must not hear it. Adapters set the row's own listener after its state.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(null);
        }
        view.setChecked(checked);
        return this;
    }

    /**
     * This reads the view's current state, which the user may have changed since the last
     * setChecked.
     */
    public boolean isChecked(int viewId) {
        Checkable view = getView(viewId);
        return view.isChecked();
    }

    public ViewHolder setButtonDrawable(int viewId, int resId) {
        CompoundButton button = getView(viewId);
        // A resId of 0 removes the button drawable.
        button.setButtonDrawable(resId);
        return this;
    }

    /**
     * 参数为图片资源 id，0 表示该方向不显示
     */
    public ViewHolder setCompoundDrawablesWithIntrinsicBounds(int viewId, int left, int top, int right, int bottom) {
        TextView tv = getView(viewId);
        tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        // colorRes is a resource id such as R.color.x, not a colour value.
        tv.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        // A resource id of 0 removes the background.
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /**
     * 参数为颜色资源 id（R.color.xxx）
     */
    public ViewHolder setBackgroundColor(int viewId, int colorRes) {
        getView(viewId).setBackgroundColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public ViewHolder loadImage(Context context, String url, int viewId) {
        ImageView iv = getView(viewId);
        GlideUtil.loadImg(context, url, iv);
        return this;
    }
}
