/*
 * Drives the home screen. Pull-to-refresh asks the presenter for home data, and the presenter
 * answers through getHomeDataSuc, which fills the store name, address and savings total, or
 * through showErrorMsg, which shows a toast; either path stops the refresh spinner. initView also
 * builds a two-item marketing grid whose click position picks the activity to open, and fixed-id
 * clicks route to other screens.
 */
package com.torvelio.dailu.ui.templateHome.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.DataVerticalHorizontalActivity;
import com.torvelio.dailu.ui.templateHome.activity.DirectionalMessagesActivity;
import com.torvelio.dailu.ui.templateHome.activity.OrienteerCouponActivity;
import com.torvelio.dailu.ui.templateHome.activity.RunTutorialActivity;
import com.torvelio.dailu.ui.templateHome.activity.ScanActivity;
import com.torvelio.dailu.ui.templateHome.activity.SearchActivity;
import com.torvelio.dailu.ui.templateHome.bean.HomeBean;
import com.torvelio.dailu.ui.templateHome.bean.HomeCenterBean;
import com.torvelio.dailu.ui.templateHome.mvp.HomeConTract;
import com.torvelio.dailu.ui.templateHome.mvp.HomePresenter;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseFragment;
import com.yang.base.widgets.GridViewScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：首页 框架
 */

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeConTract.View {


    /**
     * Bound by ButterKnife against the layout from getLayoutId; each reference is null until that
     * binding has run, and initView and every callback use them.
     */
    @BindView(R.id.srl_home_SwipeRefreshLayout)
    SwipeRefreshLayout srlHomeSwiperefreshlayout;
    @BindView(R.id.sv_home_scroll)
    ScrollView svHomeScroll;
    @BindView(R.id.tv_home_store_name)
    TextView tvHomeStoreName;
    @BindView(R.id.tv_home_store_address)
    TextView tvHomeStoreAddress;
    @BindView(R.id.tv_home_total)
    TextView tvHomeTotal;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.gvs_marketing_center)
    GridViewScroll gvsMarketingCenter;

    @Override
    public int getLayoutId() {
        return R.layout.frg_home;
    }

    @Override
    public HomePresenter initPresenter() {
        // The presenter is given this fragment as its view, which is how it calls back
        // getHomeDataSuc and showErrorMsg.
        return new HomePresenter(this);
    }

    @Override
    public void initView() {

        //只有滚动到顶部时才允许下拉刷新（解决SwipeRefreshLayout与ScrollView的滑动冲突问题）
        svHomeScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // For example, scrollY 0 enables refresh, while scrollY 120 disables it, so a
                // downward drag scrolls the ScrollView instead of starting a refresh.
                srlHomeSwiperefreshlayout.setEnabled(svHomeScroll.getScrollY() == 0);
            }
        });
        //设置SwipeRefreshLayout的刷新监听，刷新时重新请求数据
        srlHomeSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner keeps running after this until getHomeDataSuc or showErrorMsg turns
                // it off.
                requestData();
            }
        });
        //设置SwipeRefreshLayout加载旋转动画的颜色
        srlHomeSwiperefreshlayout.setColorSchemeResources(R.color.theme_color);


        initAdapter();
    }


    @Override
    public void requestData() {
        // Only starts the request; the result arrives later through getHomeDataSuc or
        // showErrorMsg.
        getPresenter().getHomeData();
    }

    @OnClick({R.id.tv_home_search, R.id.tv_home_validation_scans, R.id.tv_home_Lose_code_verification, R.id.home_data_vertical_horizontal, R.id.home_recommended_operating})
    public void onViewClick(View view) {
        // An id listed in @OnClick but given no case here falls into default, and the click does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_home_search:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.tv_home_validation_scans://验证扫码
                gotoActivity(ScanActivity.class);
                break;
            case R.id.tv_home_Lose_code_verification:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.home_data_vertical_horizontal://点击->数据统计
                gotoActivity(DataVerticalHorizontalActivity.class);
                break;
            case R.id.home_recommended_operating//点击->推荐运营
                :
                gotoActivity(RunTutorialActivity.class);
                break;
            default:
                break;
        }
    }

    private BaseCommonAdapter<HomeCenterBean> marketingCenterAdapter;


    private void initAdapter() {
        // List order fixes grid positions: index 0 and 1 here must match the cases in the item
        // click switch below, so reorder both together.
        List<HomeCenterBean> beans = new ArrayList<>();
        beans.add(new HomeCenterBean(R.mipmap.icon_gencoupons_default, "定向优惠券", "发放优惠券服务"));
        beans.add(new HomeCenterBean(R.mipmap.icon_sms_default, "定向短信", "发送短信服务"));
        marketingCenterAdapter = new BaseCommonAdapter<HomeCenterBean>(mContext, R.layout.adapter_item_marketing_center) {
            @Override
            protected void convert(BaseViewHolder mHolder, HomeCenterBean item, int position) {
                // Each cell takes its icon, name and hint from the HomeCenterBean at that
                // position.
                mHolder.setImageResource(R.id.iv_marketing_center_icon,item.getImgRes());
                mHolder.setText(R.id.tv_marketing_center_name, item.getName());
                mHolder.setText(R.id.tv_marketing_center_hint, item.getHint());
            }
        };
        marketingCenterAdapter.addAllData(beans);

        gvsMarketingCenter.setAdapter(marketingCenterAdapter);
        gvsMarketingCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only positions 0 and 1 have cases; any further item would do nothing when
                // clicked.
                switch (position){
                    case 0://定向优惠券
                        gotoActivity(OrienteerCouponActivity.class);
                        break;
                    case 1://定向短信
                        gotoActivity(DirectionalMessagesActivity.class);
                        break;
                }
            }
        });
    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        //结束刷新动画
        if (srlHomeSwiperefreshlayout.isRefreshing()) {
            srlHomeSwiperefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void getHomeDataSuc(HomeBean bean) {
        // Expects bean.getBusiness() and bean.getData() to be non-null; a null there throws before
        // the spinner below is stopped. The store name fills both the title bar and the store-name
        // field.
        titleBarTitle.setText(bean.getBusiness().getStore_name());
        // A thrift_ad_costs of "128.5" shows as "为您累计节省广告费 128.5 元"; a null value is concatenated
        // as the text "null".
        tvHomeTotal.setText("为您累计节省广告费 " + bean.getData().getThrift_ad_costs() + " 元");
        tvHomeStoreName.setText(bean.getBusiness().getStore_name());
        tvHomeStoreAddress.setText(bean.getBusiness().getAddress());

        //结束刷新动画
        if (srlHomeSwiperefreshlayout.isRefreshing()) {
            srlHomeSwiperefreshlayout.setRefreshing(false);
        }
    }
}
