/*
 * Shows one list row per month of statistics for a year. It starts with the current year and lets
 * the user pick another year from a picker behind the title bar's right button. requestData asks
 * the presenter for the current year's data, the picker's selection asks for the chosen year, and
 * getMonthlyDataSuc fills the adapter with each result. The isFrist flag and the lazily created
 * picker are the state shared between these calls.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.DataMonthDataABean;
import com.torvelio.dailu.ui.templateHome.mvp.DataMonthDataAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.DataMonthDataAPresenter;
import com.torvelio.dailu.utils.PickerViewUtils;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.date.DateUtil;
import com.yang.base.widgets.ListViewScroll;

import java.util.Date;
import java.util.List;

/**
 * Describe: 数据分析-月份数据-activity
 */

public class DataMonthDataActivity extends BaseActivity<DataMonthDataAPresenter> implements DataMonthDataAConTract.View {

    @BindView(R.id.data_month_data_list)
    ListViewScroll data_month_data_list;
    /**
     * Holds the rows shown for the selected year, and each row copies seven bean fields into the
     * row layout's text views.
     */
    BaseCommonAdapter<DataMonthDataABean> adapter;
    private TimePickerView timePickerView;
    /**
     * True until the first result arrives, and it decides whether getMonthlyDataSuc must clear old
     * rows.
     */
    private boolean isFrist = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_data_month_data;
    }

    @Override
    public DataMonthDataAPresenter initPresenter() {
        return new DataMonthDataAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("月份数据");
        setTitleBarRightShow(true);
        setTitleBarRightText("筛选");
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseCommonAdapter<DataMonthDataABean>(this, R.layout.act_data_month_data_list_item) {
            @Override
            protected void convert(BaseViewHolder mHolder, DataMonthDataABean item, int position) {
                mHolder.setText(R.id.data_month_data_list_item_month, item.getDate());
                mHolder.setText(R.id.data_month_data_list_item_page_view_number, item.getVisits_num());
                mHolder.setText(R.id.data_month_data_list_item_share_number, item.getShare_num());
                mHolder.setText(R.id.data_month_data_list_item_comment_number, item.getComment_num());
                mHolder.setText(R.id.data_month_data_list_item_participants_number, item.getJoin_num());
                mHolder.setText(R.id.data_month_data_list_item_coupon_number, item.getRecive_coupon_num());
                mHolder.setText(R.id.data_month_data_list_item_money, item.getValue());
            }
        };
        data_month_data_list.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // The current time in milliseconds is passed as a string and formatted with "yyyy", giving
        // the four-digit current year that is sent to the presenter.
        String year = DateUtil.timeStamp2Strtime2(System.currentTimeMillis() + "", "yyyy");
        getPresenter().getMonthlyData(year);
    }

    @OnClick({R.id.title_bar_right_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_tv:
                // The picker is built on the first tap and reused, so the listener set here stays
                // for the activity's lifetime.
                if (timePickerView == null) {
                    timePickerView = PickerViewUtils.showYear(mContext, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Only the year of the picked date is kept, formatted as "yyyy", and
                            // the whole month list is reloaded for it.
                            String year = DateUtil.date2Strtime(date, "yyyy");
                            getPresenter().getMonthlyData(year);
                        }
                    });
                }
                timePickerView.show();
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getMonthlyDataSuc(List<DataMonthDataABean> bean) {
        // The first result goes into an empty adapter, so clearing is skipped. Every later result,
        // such as after choosing another year, replaces the previous rows instead of being
        // appended.
        if (isFrist) {
            isFrist = false;
        } else {
            adapter.clearData();
        }
        adapter.addAllData(bean);
    }
}
