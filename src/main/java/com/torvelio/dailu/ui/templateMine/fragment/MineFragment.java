/*
 * Shows the merchant's profile header and a fixed menu of feature entries. initView connects
 * pull-to-refresh to requestData, which asks the presenter for the business details.
 * businessDetailsSuc fills the header, stops the spinner and stores contact values in MyApp
 * statics, while showErrorMsg only shows a toast and stops the spinner. Menu rows open screens by
 * list position, and an "updateBusinessInfo" event reloads the details.
 */
package com.torvelio.dailu.ui.templateMine.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.templateMine.activity.AboutActivity;
import com.torvelio.dailu.ui.templateMine.activity.BusinessInformationActivity;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.ui.templateMine.activity.ExpenseActivity;
import com.torvelio.dailu.ui.templateMine.activity.IssueInvoiceActivity;
import com.torvelio.dailu.ui.templateMine.activity.SettingActivity;
import com.torvelio.dailu.ui.templateMine.activity.TerraceMessageActivity;
import com.torvelio.dailu.ui.templateMine.bean.BusinessDetailsBean;
import com.torvelio.dailu.ui.templateMine.bean.MineAdapterItem;
import com.torvelio.dailu.ui.templateMine.mvp.MineContract;
import com.torvelio.dailu.ui.templateMine.mvp.MinePresenter;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragment;
import com.yang.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
@BindEventBus
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.srl_SwipeRefreshLayout)
    SwipeRefreshLayout srlSwipeRefreshLayout;
    @BindView(R.id.iv_mine_icon)
    ImageView ivMineIcon;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_store_name)
    TextView tvMineStoreName;

    @BindView(R.id.tv_mine_function)
    RecyclerView tvMineFunction;

    /**
     * Holds the four fixed menu entries. convert reads its item count to find the last row.
     */
    private CommonAdapter<MineAdapterItem> funAdapter;
    @BindView(R.id.title_bar_title)
    TextView title_bar_title;

    @Override
    public int getLayoutId() {
        return R.layout.frg_mine;
    }

    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void initView() {
        title_bar_title.setText("个人中心");
        // Pulling reruns requestData. The spinner is stopped again in businessDetailsSuc or
        // showErrorMsg.
        srlSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                MineFragment.this.requestData();
            }
        });
        srlSwipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
        initAdapter();
    }

    @Override
    public void requestData() {
        getPresenter().businessDetails();
    }

    @OnClick({R.id.rl_mine_user_info, R.id.tv_mine_about, R.id.tv_mine_setting})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_user_info: // 个人信息
                gotoActivity(BusinessInformationActivity.class);
                break;
            case R.id.tv_mine_about: // 关于我们
                gotoActivity(AboutActivity.class);
                break;
            case R.id.tv_mine_setting: // 设置
                gotoActivity(SettingActivity.class);
                break;
        }
    }

    private void initAdapter() {
        List<MineAdapterItem> list = new ArrayList<>();
        // The order of these entries must match the position switch in onItemClick: 0 is
        // consumption records, 1 messages, 2 invoices and 3 coupons.
        list.add(new MineAdapterItem(R.mipmap.mine_consumption_record, "消费记录"));
        list.add(new MineAdapterItem(R.mipmap.mine_message, "平台消息通知"));
        list.add(new MineAdapterItem(R.mipmap.mine_debit_note, "开具发票"));
        list.add(new MineAdapterItem(R.mipmap.mine_coupon, "优惠券管理"));
        funAdapter = new CommonAdapter<MineAdapterItem>(mContext, R.layout.adapter_item_mine_function) {
            @Override
            protected void convert(ViewHolder mHolder, MineAdapterItem data, int position) {
                mHolder.setBackgroundResource(R.id.iv_mine_item_icon, data.getResouce());
                mHolder.setText(R.id.tv_mine_item_name, data.getName());
                // Hides the divider under the last row. With four entries, position 3 is the one
                // that matches.
                if (position + 1 == funAdapter.getItemCount()) {
                    mHolder.setVisible(R.id.v_cut, false);
                }
            }
        };
        funAdapter.addAllData(list);
        tvMineFunction.setLayoutManager(new LinearLayoutManager(mContext));
        tvMineFunction.setAdapter(funAdapter);
        funAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                switch (position) {
                    case 0:
                        gotoActivity(ExpenseActivity.class);
                        break;
                    case 1:
                        gotoActivity(TerraceMessageActivity.class);
                        break;
                    case 2:
                        gotoActivity(IssueInvoiceActivity.class);
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        // Passes option value 0 to CouponsActivity under its OPTIONSTR key.
                        bundle.putInt(CouponsActivity.OPTIONSTR, 0);
                        gotoActivity(CouponsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Stops the spinner only if it is running, which covers loads started without a pull.
        if (srlSwipeRefreshLayout.isRefreshing()) {
            srlSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void businessDetailsSuc(BusinessDetailsBean bean) {
        tvMineName.setText(bean.getStore_name());
        tvMineStoreName.setText(bean.getAccount());
        // Builds the avatar URL from a fixed host prefix plus the path from the bean. The same
        // full URL is stored in MyApp below.
        GlideUtil.loadImg(mContext, "http://api.shop.example" + bean.getAvatar(), ivMineIcon);
        if (srlSwipeRefreshLayout.isRefreshing()) {
            srlSwipeRefreshLayout.setRefreshing(false);
        }
        // These MyApp statics are overwritten on every successful load. The account is stored both
        // as the phone and as the account.
        MyApp.setPHONE(bean.getAccount());
        MyApp.setNAME(bean.getContact_name());
        MyApp.setIMG("http://api.shop.example" + bean.getAvatar());
        MyApp.setACCOUNT(bean.getAccount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String message) {
        // Any other string event is ignored.
        if ("updateBusinessInfo".equals(message)) { // 个人信息更改了
            requestData();
        }
    }
}
