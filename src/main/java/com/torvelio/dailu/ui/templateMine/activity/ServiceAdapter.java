/*
 * Shows chat messages in a RecyclerView, placing messages of type 2 in a right-side layout and all
 * others in a left-side layout. addAllData must be called before the list is bound or addData is
 * used, because the message list starts out null. The adapter keeps the caller's list itself, so
 * addData appends to that same list, and each change rebinds every row.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.ChatMsgBean;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ChatMsgBean> msgs;

    public ServiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends to the list passed to addAllData, so the caller's list grows too.
     */
    public void addData(ChatMsgBean msgBean) {
        msgs.add(msgBean);
        notifyDataSetChanged();
    }

    public void addAllData(List<ChatMsgBean> msgBeen) {
        msgs = msgBeen;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the value 2 maps to the right side; every other type, including unknown ones, falls
        // back to 1.
        ChatMsgBean chatMsgBean = msgs.get(position);
        if (chatMsgBean.getType()==2)
            return 2;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType: 2 for right-side messages, 1 otherwise
        if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_service_chat_right, parent, false);
            holder = new RightViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_service_chat_left, parent, false);
            holder = new LeftViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the text is set here; the head image keeps whatever the layout gives it.
        ChatMsgBean chatMsgBean = msgs.get(position);
        if (holder instanceof LeftViewHolder) {
            ((LeftViewHolder)holder).tvChatMessage.setText(chatMsgBean.getContent());
        }
        if (holder instanceof RightViewHolder) {
            ((RightViewHolder)holder).tvChatMessage.setText(chatMsgBean.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return msgs.size();
    }

    /**
     * Holder for left-side rows. The right-side holder has the same fields but a different layout,
     * and onBindViewHolder tells the two apart by class.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {

        ImageView ivChatHead;
        TextView tvChatMessage;

        public LeftViewHolder(View itemView) {
            super(itemView);
            ivChatHead = itemView.findViewById(R.id.iv_chat_head);
            tvChatMessage = itemView.findViewById(R.id.tv_chat_message);
        }
    }

    class RightViewHolder extends RecyclerView.ViewHolder {

        ImageView ivChatHead;
        TextView tvChatMessage;

        public RightViewHolder(View itemView) {
            super(itemView);
            ivChatHead = itemView.findViewById(R.id.iv_chat_head);
            tvChatMessage = itemView.findViewById(R.id.tv_chat_message);
        }
    }
}
