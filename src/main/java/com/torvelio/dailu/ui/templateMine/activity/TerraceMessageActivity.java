/*
 * Shows platform notices as a paged list in a RecyclerView and opens a web page for the notice
 * that is tapped. requestData asks the presenter for the page held by the refresh base class. The
 * presenter answers through getTerraceMessageListSuc or showErrorMsg, and both pass the adapter's
 * row count back to that base class. Both callbacks use the adapter built in initView.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.TerraceMessageBean;
import com.torvelio.dailu.ui.templateMine.mvp.TerraceMessageConTract;
import com.torvelio.dailu.ui.templateMine.mvp.TerraceMessagePresenter;
import com.torvelio.dailu.ui.templateUse.WebViewActivity;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivityRefresh;

import java.util.List;

/**
 * 平台消息通知
 */
public class TerraceMessageActivity extends BaseActivityRefresh<TerraceMessagePresenter,RecyclerView> implements TerraceMessageConTract.View{
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    @BindView(R.id.pull_empty_tv)
    TextView pullEmptyTv;
    @BindView(R.id.pull_empty_img)
    ImageView pullEmptyImg;

    /**
     * Holds every loaded row across pages; the row binder, the click handler and both presenter
     * callbacks read it.
     */
    private CommonAdapter<TerraceMessageBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_terrace_message;
    }

    @Override
    public TerraceMessagePresenter initPresenter() {
        return new TerraceMessagePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("平台消息通知");
        pullEmptyTv.setText(R.string.terrace_message_null_text);
        pullEmptyImg.setBackgroundResource(R.mipmap.pic_nonews_d);
        initAdapter();
    }

    @Override
    public void requestData() {
        // The page number comes from the refresh base class, so this method only forwards it.
        getPresenter().getTerraceMessageList(getPage());
    }

    private void initAdapter() {
        // Binds one notice to one row; each row shows either an image or a text block, never both.
        adapter = new CommonAdapter<TerraceMessageBean>(mContext,R.layout.adapter_item_terrace_message_content) {
            @Override
            protected void convert(ViewHolder mHolder, TerraceMessageBean item, int position) {
                mHolder.setText(R.id.tv_item_terrace_message_get_date,item.getCreate_datetime());
                mHolder.setText(R.id.tv_item_terrace_message_name,item.getTitle());
                mHolder.setText(R.id.tv_item_terrace_message_date,item.getCreate_datetime());

                // Comparing with the literal first keeps a null type from throwing and sends it to
                // the text branch. Type "2" hides the text view and loads the image from a fixed
                // host prefix joined to the bean's relative path.
                if("2".equals(item.getType())){
                    mHolder.setVisible(R.id.tv_item_terrace_message_content,false);
                    mHolder.setVisible(R.id.iv_item_terrace_message_img,true);
                    mHolder.loadImage(mContext,"http://api.shop.example" + item.getImage_url(),R.id.iv_item_terrace_message_img);
                }else {
                    mHolder.setVisible(R.id.iv_item_terrace_message_img,false);
                    mHolder.setVisible(R.id.tv_item_terrace_message_content,true);
                    mHolder.setText(R.id.tv_item_terrace_message_content,item.getImage_url());
                }
            }
        };
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder mHolder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's data list, so the URL belongs to the row that
                // was tapped. It is passed under the keys webUrl and webName.
                bundle.putString("webUrl", adapter.getDataByPosition(position).getMessage_url());
                bundle.putString("webName", "平台消息详情");
                gotoActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // The adapter is not cleared here, so rows from earlier pages stay on screen after a
        // failed load.
        failureAfter(adapter.getItemCount());
    }

    @Override
    public void getTerraceMessageListSuc(List<TerraceMessageBean> beans) {
        // A refresh replaces the list and a load-more appends to it. For example, with 10 rows
        // held, a refresh that returns 10 leaves 10, and a following load-more of 10 leaves 20.
        if (isRefresh()) {
            adapter.clearData();
        }
        adapter.addAllData(beans);
        successAfter(adapter.getItemCount());
    }
}
