/*
 * Shows one status page of plaza activities in a paged, pull-to-refresh list. The type given to
 * newInstance picks the status string sent with each page request. Results come back in
 * getPlazaListSucc, which replaces the rows on refresh and appends them otherwise, then reports
 * the total row count to the refresh base class. Only the in-progress page gives each row a
 * terminate button; it asks for confirmation and then asks the presenter to suspend that activity.
 * Tapping a row opens PlazaListDetailsActivity with the row's id, and a "createActivitiesSuc"
 * event-bus message triggers a refresh.
 */
package com.torvelio.dailu.ui.templatePlaza.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templatePlaza.activity.PlazaListDetailsActivity;
import com.torvelio.dailu.ui.templatePlaza.bean.PlazaListFBean;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaListFConTract;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaListFPresenter;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.baseadapter.BaseCommonAdapter;
import com.yang.base.adapter.baseadapter.BaseViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.widgets.dialog.PromptDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class PlazaListFragment extends BaseFragmentRefresh<PlazaListFConTract.Preseneter, ListView> implements PlazaListFConTract.View {

    //进行中
    public final static int underway = 1;
    //已终止
    public final static int terminated = 2;
    //已到期
    public final static int was_due = 3;

    //判断是不是有进行中的活动;
    public static boolean underwayActivity;

    @BindView(R.id.mlistview)
    ListView mlistview;
    @BindView(R.id.pull_empty_tv)
    TextView pullEmptyTv;
    @BindView(R.id.pull_empty_img)
    ImageView pullEmptyImg;

    private BaseCommonAdapter<PlazaListFBean.DataBean> commonAdapter;
    /**
     * Stays 0 when arguments are missing, which matches no case in requestData, so no request is
     * sent.
     */
    private int type = 0;//TabType标签类型

    /**
     * The type travels in the arguments Bundle rather than a constructor, so it survives the
     * system recreating the fragment.
     */
    public static PlazaListFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        PlazaListFragment fragment = new PlazaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_plaza_list;
    }

    @Override
    public PlazaListFPresenter initPresenter() {
        return new PlazaListFPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        pullEmptyTv.setText("抱歉！您还未添加任何活动");
        pullEmptyImg.setBackgroundResource(R.mipmap.square_empty_d);
        inCommAdapter();
    }

    @Override
    public void requestData() {
        switch (type) {
            case underway:
                // Tab types map to server status strings: 1 to "processing", 2 to "paused", 3 to
                // "expired". Page and size come from the refresh base class.
                getPresenter().getPlazaList(getPage(), getPageSize(), "processing");
                break;

            case terminated:
                getPresenter().getPlazaList(getPage(), getPageSize(), "paused");
                break;
            case was_due:
                getPresenter().getPlazaList(getPage(), getPageSize(), "expired");
                break;
        }
    }

    private void inCommAdapter() {
        commonAdapter = new BaseCommonAdapter<PlazaListFBean.DataBean>(getActivity(), R.layout.frg_plaza_list_item) {
            @Override
            protected void convert(BaseViewHolder mHolder, final PlazaListFBean.DataBean item, int position) {
                mHolder.setText(R.id.plaza_list_item_name, item.getTitle());
                mHolder.setText(R.id.plaza_list_item_ticket, item.getDiscount_type());
                // Colour keys other than these three set no background here.
                switch (item.getDiscount_color()) {
                    case "discount":
                        mHolder.setBackgroundResource(R.id.plaza_list_item_ticket, R.drawable.common_bg_theme_5dp);
                        break;
                    case "recharge":
                        mHolder.setBackgroundResource(R.id.plaza_list_item_ticket, R.drawable.common_bg_blue_5dp);
                        break;
                    case "buy_gift":
                        mHolder.setBackgroundResource(R.id.plaza_list_item_ticket, R.drawable.common_bg_green_5dp);
                        break;
                }
                // The label is followed by the start and end dates joined with "-".
                mHolder.setText(R.id.plaza_list_item_time, "截止日期：" + item.getStart_time_date() + "-" + item.getEnd_time_date());
                switch (type) {
                    case underway:
                        mHolder.setVisible(R.id.plaza_list_item_button, true);
                        // The listener captures this row's item, which is why it is final, so
                        // confirming suspends the record bound to this button.
                        mHolder.setOnClickListener(R.id.plaza_list_item_button, position, new CommonOnClickListener() {
                            @Override
                            public void clickListener(View view, int position) {
                                final PromptDialog dialog = new PromptDialog(mContext, "是否终止该活动？");
                                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                                    @Override
                                    public void onCancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        dialog.dismiss();
                                        // suspendActivitiesSucc reloads the list after a
                                        // successful suspend.
                                        getPresenter().suspendActivities(item.getId());
                                    }
                                });
                                dialog.show();
                            }
                        });

                        break;
                    case terminated:
                        // Hidden explicitly, so only rows on the in-progress tab offer
                        // termination.
                        mHolder.setVisible(R.id.plaza_list_item_button, false);
                        break;
                    case was_due:
                        mHolder.setVisible(R.id.plaza_list_item_button, false);
                        break;
                }
            }
        };
        mlistview.setAdapter(commonAdapter);
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes the adapter data directly, which holds only while the ListView
                // has no header views.
                bundle.putString("plazaId", commonAdapter.getAllData().get(position).getId());
                gotoActivity(PlazaListDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void getPlazaListSucc(List<PlazaListFBean.DataBean> dataBeen) {
        // On refresh the old rows are cleared so the first page replaces them; later pages append.
        if (isRefresh()) {
            commonAdapter.clearData();
        }
        commonAdapter.addAllData(dataBeen);
        // The base class receives the total number of rows held after merging, not the size of
        // this page.
        successAfter(commonAdapter.getAllData().size());
        // Only the in-progress tab updates the shared static flag, and with it the plaza's empty
        // panel. It reflects the whole list after appending, not just this page.
        if (type == underway) {
            if (commonAdapter.getCount() > 0) {
                underwayActivity = true;
            } else {
                underwayActivity = false;
            }
            ((PlazaFragment) getParentFragment()).plaza_empty_liner.setVisibility(underwayActivity ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void suspendActivitiesSucc(List<String> list) {
        showToast("终止成功");
        // Reloads the list so the terminated activity's new state is shown.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Passes the count of rows already shown, the same measure successAfter receives.
        failureAfter(commonAdapter.getAllData().size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String message) {
        // Each of the three tabs subscribes, so one such post refreshes them all, and any other
        // string is ignored.
        if ("createActivitiesSuc".equals(message)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
