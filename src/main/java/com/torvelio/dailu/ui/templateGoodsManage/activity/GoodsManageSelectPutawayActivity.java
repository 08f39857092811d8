/*
 * Lets the user pick from two tabbed goods lists (awaiting sale and taken down) and search within
 * the tab being shown. The "goodsNo" extra from the launching Intent is stored in a static field.
 * Typing switches the right button between search and cancel: cancel closes the screen, search
 * passes the trimmed text to the current page's searchContent, and emptying the box resets that
 * page with an empty query. Tab counts come from the presenter and are reloaded when
 * "updateSelectedNum" is posted on EventBus.
 */
package com.torvelio.dailu.ui.templateGoodsManage.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsNumBean;
import com.torvelio.dailu.ui.templateGoodsManage.fragment.GoodsManageSelectPutawayFragment;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageSelectPutawayAConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageSelectPutawayAPresenter;
import com.yang.base.adapter.BaseFragmentPagerAdapter;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class GoodsManageSelectPutawayActivity extends BaseActivity<GoodsManageSelectPutawayAPresenter> implements GoodsManageSelectPutawayAConTract.View {

    public static final String GOODS_NO = "goodsNo";

    /**
     * Public and static, so it keeps the last value read in initView. It is null when the extra is
     * absent.
     */
    public static String goodsNo;

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.et_goods_manage_select_search_text)
    EditText etGoodsManageSelectSearchText;
    @BindView(R.id.tv_goods_manage_select_search_btn)
    TextView tvGoodsManageSelectSearchBtn;
    private List<Fragment> mFragments;
    private BaseFragmentPagerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_manage_select_putaway;
    }

    @Override
    public GoodsManageSelectPutawayAPresenter initPresenter() {
        return new GoodsManageSelectPutawayAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("商品列表");
        Bundle bundle = getIntent().getExtras();
        // Without extras, initView returns here, so the pager, adapter and text watcher are never
        // created.
        if (bundle == null) {
            showToast(R.string.data_exception);
            return;
        }
        goodsNo = bundle.getString(GOODS_NO);

        // Matched by index to the two fragments below. getNumAndNumberSuc later replaces the "(0)"
        // counts.
        String[] titles = {"待售商品(0)", "已下架商品(0)"};
        mFragments = new ArrayList<>();
        // Page 0 is built with 2 and page 1 with 3, in the same order as the titles.
        mFragments.add(GoodsManageSelectPutawayFragment.newInstance(2));
        mFragments.add(GoodsManageSelectPutawayFragment.newInstance(3));
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, mFragments);
        mViewPager.setAdapter(mAdapter);
        // 设置TabLayout模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        etGoodsManageSelectSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // onViewClick chooses its action by comparing the button's text with "取消" and
                // "搜索". These string resources must therefore display exactly those texts.
                if (s.length() > 0) {
                    tvGoodsManageSelectSearchBtn.setText(R.string.search);
                } else {
                    tvGoodsManageSelectSearchBtn.setText(R.string.cancel);
                    // getItem returns the fragment at the visible tab's index. Emptying the box
                    // therefore clears the search on that tab only.
                    GoodsManageSelectPutawayFragment fragment = (GoodsManageSelectPutawayFragment) mAdapter.getItem(mViewPager.getCurrentItem());
                    fragment.searchContent("");
                }
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getNumAndNumber();
    }

    @OnClick({R.id.tv_goods_manage_select_search_btn, R.id.iv_goods_manage_select_search_delete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_manage_select_search_btn:
                // The trimmed button text selects the action. Any text other than the two literals
                // does nothing.
                String string = tvGoodsManageSelectSearchBtn.getText().toString().trim();
                switch (string) {
                    case "取消":
                        finish();
                        break;
                    case "搜索":
                        // The search goes only to the visible tab's fragment. The other tab keeps
                        // its previous query.
                        GoodsManageSelectPutawayFragment fragment = (GoodsManageSelectPutawayFragment) mAdapter.getItem(mViewPager.getCurrentItem());
                        fragment.searchContent(etGoodsManageSelectSearchText.getText().toString().trim());

                        break;

                }
                break;
            case R.id.iv_goods_manage_select_search_delete:
                // Setting empty text fires afterTextChanged with length 0. That resets the button
                // to cancel and clears the current fragment's search, so nothing more is needed
                // here.
                etGoodsManageSelectSearchText.setText("");
                break;
        }
    }


    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getNumAndNumberSuc(GoodsNumBean bean) {
        // Only the awaiting-sale and taken-down counts are used here. For example, unsold_num 4
        // gives "待售商品(4)".
        mTabLayout.getTabAt(0).setText("待售商品(" + bean.getGood_num().getUnsold_num() + ")");
        mTabLayout.getTabAt(1).setText("已下架商品(" + bean.getGood_num().getDrop_off_num() + ")");
    }

    /**
     * 更新数据
     *
     * @param string
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String string) {
        // This screen reacts to "updateSelectedNum" only. "updateNum" is left to
        // GoodsManageListActivity, so each screen reloads on its own message.
        if ("updateSelectedNum".equals(string)) {
            requestData();
        }
    }
}
