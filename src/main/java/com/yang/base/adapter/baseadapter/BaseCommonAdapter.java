/*
 * Base ListView or GridView adapter for one row layout. It owns the data list and inflates a row
 * when no view is recycled. Otherwise it reuses the BaseViewHolder stored in the recycled view's
 * tag. Filling the row is left to the subclass's convert.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc ：ListView / GridView 单一布局通用适配器，数据由适配器自己持有
 */

public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    private Context context;
    private int layoutId;
    /**
     * Callers change this list through addAllData and clearData, which also tell the list to
     * redraw.
     */
    private ArrayList<T> mDatas = new ArrayList<>(); //数据集合

    public BaseCommonAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when items are added or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // A new holder tags its view with itself. A recycled convertView is expected to carry that
        // tag, so it must have come from this adapter.
        if (convertView == null)
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        else
            holder = (BaseViewHolder) convertView.getTag();
        // convert runs on every call, recycled or not, so it must set every view in the row.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract void convert(BaseViewHolder holder, T t, int position);

    /**
     * 追加数据并刷新，null 不追加
     */
    public void addAllData(List<T> list) {
        if (list != null)
            mDatas.addAll(list);
        // The list redraws even when list is null or empty.
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        // This returns the live list, not a copy. Changing it directly does not call
        // notifyDataSetChanged.
        return mDatas;
    }

    public T getDataByPosition(int position) {
        return mDatas.get(position);
    }
}
