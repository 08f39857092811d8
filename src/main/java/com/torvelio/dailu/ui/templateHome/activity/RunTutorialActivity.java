/*
 * Lists business tutorials in a refreshable ListView. requestData asks the presenter for the list,
 * and the success callback replaces the adapter's rows. Tapping a row opens that item's info URI
 * in WebViewActivity. Both the error and the success paths pass the current row count to the base
 * class through failureAfter or successAfter.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.RunTutorialABean;
import com.torvelio.dailu.ui.templateHome.mvp.RunTutorialAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.RunTutorialAPresenter;
import com.torvelio.dailu.ui.templateUse.WebViewActivity;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivityRefresh;

import java.util.List;

/**
 * 经营教程
 */
public class RunTutorialActivity extends BaseActivityRefresh<RunTutorialAPresenter, ListView> implements RunTutorialAConTract.View {


    @BindView(R.id.mlistview)
    ListView mlistview;
    BaseCommonAdapter<RunTutorialABean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_run_tutorial;
    }

    @Override
    public RunTutorialAPresenter initPresenter() {
        return new RunTutorialAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("经营教程");
        // The adapter is set up in initView so it exists before requestData's reply can reach
        // recommendedOperationSuc or showErrorMsg.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseCommonAdapter<RunTutorialABean>(this, R.layout.act_run_tutorial_list_item) {
            @Override
            protected void convert(BaseViewHolder mHolder, RunTutorialABean item, int position) {

                // Only "1" shows the video badge; any other value hides it on a reused row.
                mHolder.setVisible(R.id.iv_run_tutorial_list_item_video, "1".equals(item.getIs_video()));
                // The item's image_url is appended to a fixed host prefix, so it is expected to be
                // a server-relative path starting with a slash.
                mHolder.loadImage(mContext, "http://api.shop.example" + item.getImage_url(), R.id.run_tutorial_list_item_img);
                mHolder.setText(R.id.run_tutorial_list_item_title, item.getTitle());
                mHolder.setText(R.id.run_tutorial_list_item_source, item.getOrigin());
                mHolder.setText(R.id.run_tutorial_list_item_time, item.getAdd_time_string());
            }
        };
        mlistview.setAdapter(adapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("webName", "经营教程详情");
                // The clicked position indexes the adapter's data directly, and the row's info URI
                // becomes the web page to open.
                bundle.putString("webUrl", adapter.getDataByPosition(position).getInfo_uri());
                gotoActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().recommendedOperation();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // On error, the rows already shown are kept, and their count is passed on unchanged.
        failureAfter(adapter.getCount());
    }

    @Override
    public void recommendedOperationSuc(List<RunTutorialABean> beanList) {
        // The request takes no page, so every answer is the whole list and replaces the rows.
        if (adapter.getCount() > 0) {
            adapter.clearData();
        }
        adapter.addAllData(beanList);
        // An empty list still reaches successAfter, with a count of 0.
        successAfter(adapter.getCount());
    }
}
