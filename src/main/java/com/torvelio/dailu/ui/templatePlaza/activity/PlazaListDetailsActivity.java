/*
 * Shows the details of one plaza activity. initView reads the id from the launching intent's
 * extras and builds the coupon adapter, and requestData then asks the presenter for that record.
 * The getPlazaDetailSuc callback fills the header text views from the deer_square part and passes
 * the coupon list to a horizontal row. requestData depends on initView having stored plazaId, and
 * getPlazaDetailSuc depends on the adapter created there. Failures reach the user only as toasts.
 */
package com.torvelio.dailu.ui.templatePlaza.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListDetailsABean;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaListDetailsAConTract;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaListDetailsAPresenter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseActivity;

public class PlazaListDetailsActivity extends BaseActivity<PlazaListDetailsAPresenter> implements PlazaListDetailsAConTract.View {
    @BindView(R.id.plaza_list_details_recycler)
    RecyclerView plaza_list_details_recycler;
    @BindView(R.id.plaza_list_details_activity_name)
    TextView plazaListDetailsActivityName;
    @BindView(R.id.plaza_list_details_activity_type)
    TextView plazaListDetailsActivityType;
    @BindView(R.id.plaza_list_details_start_time)
    TextView plazaListDetailsStartTime;
    @BindView(R.id.plaza_list_details_end_time)
    TextView plazaListDetailsEndTime;
    @BindView(R.id.tv_plaza_list_details_explain)
    TextView tvPlazaListDetailsExplain;

    /**
     * Id of the record to show. It stays null when the intent has no extras or no "plazaId"
     * string, and requestData then shows a toast instead of sending a request.
     */
    private String plazaId;
    /**
     * Created once in initCommAdpater and filled from getPlazaDetailSuc, so it must exist before
     * any result is delivered.
     */
    private CommonAdapter<PlazaListDetailsABean.CouponBean> mRvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_plaza_list_details;
    }

    @Override
    public PlazaListDetailsAPresenter initPresenter() {
        return new PlazaListDetailsAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("详情");

        // Extras may be absent when the screen is opened without a Bundle, so the null check keeps
        // plazaId null rather than failing here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            plazaId = bundle.getString("plazaId");
        }

        //初始化列表适配器
        initCommAdpater();
    }

    @Override
    public void requestData() {
        if (plazaId != null) {
            getPresenter().getPlazaDetail(plazaId);
        } else {
            showToast("数据异常，请重试");
        }
    }


    private void initCommAdpater() {
        mRvAdapter = new CommonAdapter<PlazaListDetailsABean.CouponBean>(this, R.layout.act_plaza_list_details_item) {
            @Override
            protected void convert(ViewHolder mHolder, PlazaListDetailsABean.CouponBean item, final int position) {
                // Each coupon cell shows amount, usage condition and validity start and end, taken
                // from the bean with no formatting.
                mHolder.setText(R.id.plaza_list_details_item_money, item.getMoney());
                mHolder.setText(R.id.plaza_list_details_item_usable, item.getCondition());
                mHolder.setText(R.id.plaza_list_details_item_start_time, item.getUse_start_date());
                mHolder.setText(R.id.plaza_list_details_item_end_time, item.getUse_end_date());
            }
        };
        // The layout is horizontal and not reversed, so the coupons scroll side by side in a
        // single row rather than stacking.
        plaza_list_details_recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        plaza_list_details_recycler.setAdapter(mRvAdapter);

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getPlazaDetailSuc(PlazaListDetailsABean bean) {
        // The coupon row comes from the separate coupon list, while every header field below reads
        // from the same deer_square object.
        mRvAdapter.addAllData(bean.getCoupon());
        plazaListDetailsActivityName.setText(bean.getDeer_square().getTitle());
        plazaListDetailsActivityType.setText(bean.getDeer_square().getDiscount_type());
        plazaListDetailsStartTime.setText(bean.getDeer_square().getStart_time_date());
        plazaListDetailsEndTime.setText(bean.getDeer_square().getEnd_time_date());
        tvPlazaListDetailsExplain.setText(bean.getDeer_square().getDetail());
    }
}
