/*
 * Shows the goods in three tabbed pages (on sale, awaiting sale, taken down), each page a
 * GoodsManageListFragment built with A, B or C, and puts a count in each tab title. initView
 * builds the pager with "(0)" titles, requestData asks the presenter for the counts, and
 * getNumAndNumberSuc rewrites the three titles and stores ad_num in a static field that getAddNum
 * exposes. A "updateNum" string posted on EventBus makes the activity request the counts again.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.torvelio.dailu.ui.templateGoodsManage.fragment.GoodsManageListFragment;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageListAConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageListAPresenter;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class GoodsManageListActivity extends BaseActivity<GoodsManageListAPresenter> implements GoodsManageListAConTract.View {


    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mAdapter;
    /**
     * Static, so it is shared by all instances and outlives this activity; it stays -1 until the
     * first getNumAndNumberSuc call.
     */
    private static int addNum = -1;

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_manage_list;
    }

    @Override
    public GoodsManageListAPresenter initPresenter() {
        return new GoodsManageListAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("商品列表");
        // Titles are paired with fragments by index, so this order must match the A, B, C order of
        // mFragments below.
        String[] titles = {"出售中(0)", "待售商品(0)", "已下架(0)"};
        mFragments = new ArrayList<>();
        mFragments.add(GoodsManageListFragment.newInstance(GoodsManageListFragment.A));
        mFragments.add(GoodsManageListFragment.newInstance(GoodsManageListFragment.B));
        mFragments.add(GoodsManageListFragment.newInstance(GoodsManageListFragment.C));
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        mViewPager.setAdapter(mAdapter);
        // 设置TabLayout模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are created here from the adapter's titles, so getTabAt(0..2) in
        // getNumAndNumberSuc finds them only after this has run.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void requestData() {
        // The answer comes back through getNumAndNumberSuc, or through showErrorMsg on failure.
        getPresenter().getNumAndNumber();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getNumAndNumberSuc(GoodsNumBean bean) {
        addNum = Integer.valueOf(bean.getAd_num());
        // Tab indexes 0, 1 and 2 are the on-sale, awaiting-sale and taken-down pages; for example,
        // saling_num 12 gives "出售中(12)".
        mTabLayout.getTabAt(0).setText("出售中(" + bean.getGood_num().getSaling_num() + ")");
        mTabLayout.getTabAt(1).setText("待售商品(" + bean.getGood_num().getUnsold_num() + ")");
        mTabLayout.getTabAt(2).setText("已下架(" + bean.getGood_num().getDrop_off_num() + ")");
    }

    /**
     * Returns the last loaded ad_num, or -1 if none has been loaded yet.
     */
    public static int getAddNum() {
        return addNum;
    }

    /**
     * 更新数据
     *
     * @param string
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String string) {
        // Only "updateNum" triggers a reload; every other string on the bus is ignored. Because
        // delivery is on the main thread, the tab texts are changed on the UI thread.
        if ("updateNum".equals(string)) {
            requestData();
        }
    }
}
