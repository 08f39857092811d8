/*
 * Base RecyclerView adapter that holds the data list and sends row clicks to one listener.
 * Subclasses create and bind the ViewHolders.
 */
package com.yang.base.adapter.rvadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yang.base.adapter.rvadapter.base.ViewHolder;

import java.util.ArrayList;

/**
 * Desc ：RecyclerView 适配器基类，持有数据并分发条目点击
 */

public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * This is package-visible so CommonAdapter can read and change it. Its size is the item count.
     */
    final ArrayList<T> mDatas = new ArrayList<>(); //数据集合
    private OnItemClickListener mOnItemClickListener;

    /**
     * 条目点击回调当前位置；监听在点击时读取，可在创建条目后再设置
     */
    void bindItemClick(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows moves. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed or layout is
                // pending.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
