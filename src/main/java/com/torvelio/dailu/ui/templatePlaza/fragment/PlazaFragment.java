/*
 * Hosts the plaza screen: a title bar with a create button above three tabs, each a
 * PlazaListFragment for one status, paged by a ViewPager linked to a TabLayout. Both create
 * actions open PlazaCreateActivitiesActivity. The title-bar button first checks the static
 * PlazaListFragment.underwayActivity flag and shows an instructions dialog instead when an
 * in-progress activity exists. plaza_empty_liner is not driven here; the in-progress list fragment
 * toggles it after each load. requestData is empty because each tab requests its own data.
 */
package com.torvelio.dailu.ui.templatePlaza.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templatePlaza.activity.PlazaCreateActivitiesActivity;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaFConTract;
import com.torvelio.dailu.ui.templatePlaza.mvp.PlazaFPresenter;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.base.BaseFragment;
import com.yang.base.widgets.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PlazaFragment extends BaseFragment<PlazaFConTract.Preseneter> implements PlazaFConTract.View {

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_right_tv)
    TextView title_bar_right_tv;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Shown or hidden by the in-progress PlazaListFragment through getParentFragment, which is why
     * it is not private.
     */
    @BindView(R.id.plaza_empty_liner)
    LinearLayout plaza_empty_liner;


    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    public int getLayoutId() {
        return R.layout.frg_plaza;
    }

    @Override
    public PlazaFPresenter initPresenter() {
        return new PlazaFPresenter(this);
    }

    @Override
    public void initView() {
        titleBarTitle.setText("带鹿广场");
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setText("创建");


        // Titles pair with the fragments below by index, so both must keep the same order: in
        // progress, terminated, expired.
        String[] titles = {"进行中", "已终止", "已到期"};
        mFragments = new ArrayList<>();
        mFragments.add(PlazaListFragment.newInstance(PlazaListFragment.underway));
        mFragments.add(PlazaListFragment.newInstance(PlazaListFragment.terminated));
        mFragments.add(PlazaListFragment.newInstance(PlazaListFragment.was_due));


        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), titles, mFragments);

        mViewPager.setAdapter(mAdapter);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);    // 设置tab模式，当前为系统默认模式
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);          // 设置Tab标题的对齐方式

        // 绑定ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.title_bar_right_tv, R.id.plaza_create_activities})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_right_tv:
                // The flag starts false and is set only by the in-progress tab's list loads, so
                // until one succeeds this button opens creation directly.
                if (PlazaListFragment.underwayActivity) {
                    instructionsDialog();
                } else {
                    gotoActivity(PlazaCreateActivitiesActivity.class);
                }
                break;

            case R.id.plaza_create_activities:
                // Unlike the title-bar button, this one skips the in-progress check and always
                // opens creation.
                gotoActivity(PlazaCreateActivitiesActivity.class);
                break;
        }
    }

    private void instructionsDialog() {

        // A new dialog is built on every call, and its commit text only dismisses it.
        final BaseDialog dialog = new BaseDialog(getActivity()) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_plaza_instructions;
            }
        };

        TextView dialog_plaza_instructions_commit = (TextView) dialog.findViewById(R.id.dialog_plaza_instructions_commit);

        dialog_plaza_instructions_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setGravity(Gravity.CENTER);
        // The width fraction is 0.8, the dialog is centered, and a tap outside closes it.
        dialog.setWidthPercent(.8f);
        dialog.show();
    }
}
