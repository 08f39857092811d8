/*
 * Shows a titled screen with two clickable rows, each opening another screen: one opens the goods
 * list, the other opens the edit screen in add mode. The base class takes the layout from
 * getLayoutId and the presenter from initPresenter, and it calls initView. BindView and OnClick
 * tie the title view and the click handler to view ids in that layout.
 */
package com.torvelio.dailu.ui.templateGoodsManage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageEditActivity;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageListActivity;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageFConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageFPresenter;
import com.yang.base.base.BaseFragment;

public class GoodsManageFragment extends BaseFragment<GoodsManageFConTract.Preseneter> implements GoodsManageFConTract.View {

    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.frg_goods_manage;
    }

    @Override
    public GoodsManageFPresenter initPresenter() {
        return new GoodsManageFPresenter(this);
    }

    @Override
    public void initView() {
        titleBarTitle.setText("商品管理");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.rl_plaza_goods_list, R.id.rl_plaza_add_goods})
    public void onViewClick(View v){
        switch (v.getId()) {
            //商品列表
            case R.id.rl_plaza_goods_list:
                gotoActivity(GoodsManageListActivity.class);
                break;
            //添加商品
            case R.id.rl_plaza_add_goods:
                Bundle bundle = new Bundle();
                // The typeCode extra tells the edit screen to start in ADD mode; the goods list is
                // opened with no bundle at all.
                bundle.putInt("typeCode",GoodsManageEditActivity.ADD);
                gotoActivity(GoodsManageEditActivity.class,bundle);
                break;
        }
    }



    @Override
    public void showErrorMsg(String msg) {

    }
}
