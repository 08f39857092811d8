/*
 * RecyclerView adapter for a single row layout. It inflates that layout for every view type, wires
 * the row click once through the base class, and calls the subclass's convert with the item at
 * each bound position. The data list lives in MultiItemTypeAdapter, and the methods here change it
 * and redraw.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

import java.util.List;

/**
 * Desc ：RecyclerView 单一布局通用适配器，数据由适配器自己持有
 */

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private Context context;
    private int layoutId;

    public CommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it, because RecyclerView
        // attaches it itself.
        ViewHolder holder = new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
        // The click listener is set once for each created holder, not on every bind.
        bindItemClick(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // convert runs on every bind, so it must set every view in the row.
        convert(holder, mDatas.get(position), position);
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    /**
     * 追加数据并刷新，null 不追加
     */
    public void addAllData(List<T> list) {
        if (list != null)
            mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        // This returns the live list. Changing it directly skips notifyDataSetChanged.
        return mDatas;
    }

    public T getDataByPosition(int position) {
        return mDatas.get(position);
    }

    /**
     * 删除后整体刷新，使各条目按新的位置重新绑定
     */
    public void removeDataByPosition(int position) {
        // remove(int) removes by index and throws IndexOutOfBoundsException when position is out
        // of range.
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
