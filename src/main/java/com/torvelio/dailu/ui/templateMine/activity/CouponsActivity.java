/*
 * Shows coupons in three tabbed pages, each a CouponsFragment built with index 0, 1 or 2, and lets
 * the user open the create screen or confirm a selection. Launch extras are copied into public
 * static fields, so other classes can read the selection mode, preselected id and chosen coupons
 * while the screen is open. The title bar's "完成" text is shown by the extras or by
 * "VISIBLE"/"GONE" strings arriving over EventBus. Tapping it posts a fixed string back on the
 * same bus.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.torvelio.dailu.ui.templateMine.fragment.CouponsFragment;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠卷管理
 */
@BindEventBus
public class CouponsActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    /*优惠卷*/
    public static final int COUPONS = 0x1;
    /*活动优惠卷*/
    public static final int ACTIVITIES_COUPONS = COUPONS + 0x1;
    public static final String COUPONS_NAME = "couponsName";
    public static final String COUPONS_ID = "couponsId";
    public static final String SELECT_ID = "selectId";
    /*已选*/
    public static List<CouponsFBean.DataBean> dataBeans;
    public static final String ACTIVITIES_COUPONS_SELECTED = "activitiesCouponsSelected";
    public static final String ACTIVITIES_COUPONS_BEAN = "activitiesCouponsBean";
    /**
     * Holds the int stored under OPTIONSTR at the last launch, or 0 when absent. Being static, it
     * is shared by every instance and lasts until the next launch overwrites it.
     */
    public static int OPTIONS;
    public static String OPTIONSTR = "optionstr";
    public static String couponId =null ;

    @Override
    public int getLayoutId() {
        return R.layout.act_coupons;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("优惠券管理");
        setTitleBarRightText("完成");

        // Titles and fragment indexes line up by position: tab 0 shows the page built with index
        // 0, and so on.
        String[] tabTitle = {"待领取", "领取中", "已结束"};

        mFragments = new ArrayList<>();
        mFragments.add(CouponsFragment.newInstance(0));
        mFragments.add(CouponsFragment.newInstance(1));
        mFragments.add(CouponsFragment.newInstance(2));

        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabTitle, mFragments);
        mViewPager.setAdapter(mAdapter);
        // Fixed mode splits the width evenly among the three tabs instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys fall back: OPTIONS to 0, couponId and dataBeans to null.
            OPTIONS = extras.getInt(OPTIONSTR,0);
            couponId = extras.getString(SELECT_ID);
            dataBeans = (List<CouponsFBean.DataBean>) extras.getSerializable(ACTIVITIES_COUPONS_SELECTED);
            // The right-hand text is shown only for a non-empty preselection; otherwise this
            // method leaves its visibility unchanged.
            if (dataBeans!=null && dataBeans.size()>0){
                setTitleBarRightShow(true);
            }

        } else {
            // The fields are static: without extras, nothing of an earlier launch is kept.
            OPTIONS = 0;
            couponId = null;
            dataBeans = null;
        }
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.title_bar_right_tv, R.id.but_coupons_create})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_tv:
                // A subscriber comparing event strings must use exactly this text to react to the
                // confirmation.
                EventBus.getDefault().post("广场活动选择优惠券完成");
                break;
            case R.id.but_coupons_create:
                Bundle bundle = new Bundle();
                // CouponsCreateActivity switches on "type", and "add" makes it start with an empty
                // form and load nothing.
                bundle.putString("type", "add");
                gotoActivity(CouponsCreateActivity.class, bundle);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String string) {
        switch (string) {
            case "VISIBLE":
                setTitleBarRightShow(true);
                break;
            case "GONE":
                setTitleBarRightShow(false);
                break;
        }
    }
}
