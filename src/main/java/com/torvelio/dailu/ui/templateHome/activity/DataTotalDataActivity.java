/*
 * Shows overall statistics: the bean's thrift_ad_costs value in a text view plus a grid of
 * labelled counters built from one DataTotalDataABean. requestData asks the presenter for the
 * totals, and totalDataSuc turns the bean's fields into grid items and hands them to the adapter.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.DataTotalDataABean;
import com.torvelio.dailu.ui.templateHome.bean.DataTotalItemDataBean;
import com.torvelio.dailu.ui.templateHome.mvp.DataTotalDataAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.DataTotalDataAPresenter;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DataTotalDataActivity extends BaseActivity<DataTotalDataAPresenter> implements DataTotalDataAConTract.View {
    @BindView(R.id.data_total_data_grid)
    GridView data_total_data_grid;
    @BindView(R.id.tv_data_total_data)
    TextView tvDataTotalData;
    /**
     * Each grid cell shows an icon as its background, plus a number and a label taken from a
     * DataTotalItemDataBean.
     */
    BaseCommonAdapter<DataTotalItemDataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_data_total_data;
    }

    @Override
    public DataTotalDataAPresenter initPresenter() {
        return new DataTotalDataAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("总数据");
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseCommonAdapter<DataTotalItemDataBean>(this, R.layout.act_data_total_data_grid_item) {
            @Override
            protected void convert(BaseViewHolder mHolder, DataTotalItemDataBean item, int position) {
                mHolder.setBackgroundResource(R.id.data_total_data_grid_item_icon, item.getIconId());
                mHolder.setText(R.id.data_total_data_grid_item_number, item.getData());
                mHolder.setText(R.id.data_total_data_grid_item_name, item.getName());
            }
        };
        data_total_data_grid.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        getPresenter().totalData();
    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void totalDataSuc(DataTotalDataABean bean) {
        // The thrift_ad_costs value is shown on its own in the text view rather than as a grid
        // cell.
        tvDataTotalData.setText(bean.getThrift_ad_costs());
        // Items are added in display order, so the grid shows views, shares, comments,
        // participants and coupon claims in that order.
        List<DataTotalItemDataBean> itemBeans = new ArrayList<>();
        itemBeans.add(new DataTotalItemDataBean(R.mipmap.icon_views_n, "浏览量", bean.getVisits_num()));
        itemBeans.add(new DataTotalItemDataBean(R.mipmap.icon_share_n, "分享次数", bean.getShare_num()));
        itemBeans.add(new DataTotalItemDataBean(R.mipmap.icon_comments_n, "评论次数", bean.getComment_num()));
        itemBeans.add(new DataTotalItemDataBean(R.mipmap.icon_number_n, "参与人数", bean.getJoin_num()));
        itemBeans.add(new DataTotalItemDataBean(R.mipmap.icon_coupons_n, "优惠券领取次数", bean.getRecive_coupon_num()));
        // A sixth item with icon id 0 and empty texts follows the five counters, giving the grid
        // six cells.
        itemBeans.add(new DataTotalItemDataBean(0, "", ""));
        // The list is appended to the adapter without clearing it first.
        adapter.addAllData(itemBeans);
    }
}
