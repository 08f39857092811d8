/*
 * Shows a list of removed goods so the user can pick one and reserve it for putaway on a chosen
 * date, in place of the product whose number the host activity holds. The type argument set by
 * newInstance picks the list the presenter loads ("unsold" for 2, "drop_off" for 3) and which
 * extra fields each row shows. Checking a row's box stores its position and goods id. The confirm
 * button sends that id, the shelf date and the activity's goodsNo to the presenter. The presenter
 * answers through goodsListSuc, reserveShelf or showErrorMsg, which feed the adapter and the base
 * class's refresh state.
 */
package com.torvelio.dailu.ui.templateGoodsManage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageSelectPutawayActivity;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageSelectPutawayFConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageSelectPutawayFPresenter;
import com.torvelio.dailu.utils.PickerViewUtils;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.utils.date.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * 普通商品管理修改   --模板商品管理
 * 选择替换上架商品
 **/
public class GoodsManageSelectPutawayFragment extends BaseFragmentRefresh<GoodsManageSelectPutawayFConTract.Preseneter, RecyclerView>
        implements GoodsManageSelectPutawayFConTract.View {

    @BindView(R.id.mRefreshView) RecyclerView mRefreshView;
    @BindView(R.id.pull_empty_tv) TextView pullEmptyTv;
    @BindView(R.id.pull_empty_img) ImageView pullEmptyImg;
    @BindView(R.id.tv_goods_manage_select_putaway_shelf_time) TextView tvGoodsManageSelectPutawayShelfTime;

    private CommonAdapter<GoodsManageEditABean> adapter;
    /**
     * Selects the list source and the row layout. It stays 0 if the fragment has no arguments, and
     * then requestData and searchContent match no case and send no request.
     */
    private int type;
    /**
     * Stores the list type in the arguments bundle under the key "type", which initView reads
     * back.
     */
    public static GoodsManageSelectPutawayFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        GoodsManageSelectPutawayFragment fragment = new GoodsManageSelectPutawayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 选中的商品及预约上架时间
     */
    private int selectGoods = -1;
    /**
     * Id of the checked goods, null while nothing is checked. selectGoods holds its row position,
     * -1 for none, and the two are always set and cleared together.
     */
    private String goodsId = null;
    /**
     * Shelf date as yyyy-MM-dd text. Null means the user has not picked one, and confirm then
     * falls back to tomorrow.
     */
    private String shelfTime = null;

    @Override
    public int getLayoutId() {
        return R.layout.frg_goods_manage_select_putaway;
    }

    @Override
    public GoodsManageSelectPutawayFPresenter initPresenter() {
        return new GoodsManageSelectPutawayFPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // A missing bundle only shows a toast and leaves type at 0.
        if (bundle == null) {
            showToast(R.string.data_exception);
        } else {
            type = bundle.getInt("type");
        }

        pullEmptyTv.setText(R.string.goods_list_null_text);
        pullEmptyImg.setBackgroundResource(R.mipmap.icon_emptygoods_d);

        initAdapter();
    }

    @Override
    public void requestData() {
        switch (type) {
            case 2://普通下架的
                getPresenter().goodsList("unsold", getPage(), null);
                break;
            case 3://秒杀过期下架的
                getPresenter().goodsList("drop_off", getPage(), null);
                break;
        }
    }

    /*** 选择商品适配器*/
    private void initAdapter() {
        // Each bind sets the checkbox from selectGoods instead of keeping per-row state, so a
        // recycled row never keeps a check from another item.
        adapter = new CommonAdapter<GoodsManageEditABean>(mContext, R.layout.adapter_item_goods_manage_select_putaway) {
            @Override
            protected void convert(final ViewHolder mHolder, GoodsManageEditABean item, final int position) {
                // The name carries the coupon icon only when is_coupon is non-zero.
                if (item.getIs_coupon() == 0) { // 没有优惠券时去掉名称旁的图标
                    mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tvd_item_goods_manage_select_putaway_name, 0, 0, 0, 0);
                } else {
                    mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tvd_item_goods_manage_select_putaway_name, R.mipmap.icon_coupons, 0, 0, 0);
                }

                if (selectGoods == position) {
                    mHolder.setChecked(R.id.cb_item_goods_manage_select_putaway_check, true);
                } else {
                    mHolder.setChecked(R.id.cb_item_goods_manage_select_putaway_check, false);
                }

                // The review badge shows only when is_reserve is 1. Both types label and tint it
                // the same way.
                mHolder.setVisible(R.id.v_item_goods_manage_select_putaway_state_text, item.getIs_reserve() == 1);
                switch (type) {
                    case 2://普通下架的
                        if (item.getIs_reserve() == 1) {
                            mHolder.setText(R.id.v_item_goods_manage_select_putaway_state_text, "审核中");
                            mHolder.setBackgroundColor(R.id.v_item_goods_manage_select_putaway_state_text, R.color.translucence_theme_color);
                        }
                        // Type 2 rows hide the coupon and sales counters that type 3 fills in.
                        mHolder.setVisible(R.id.tv_item_goods_manage_select_putaway_a, false);
                        mHolder.setVisible(R.id.tv_item_goods_manage_select_putaway_b, false);
                        mHolder.setVisible(R.id.tv_item_goods_manage_select_putaway_c, false);
                        mHolder.setVisible(R.id.tv_item_goods_manage_select_putaway_sales_volume, false);
                        mHolder.setVisible(R.id.tv_item_goods_manage_select_putaway_sales_get_count, false);
                        break;
                    case 3://秒杀过期下架的
                        if (item.getIs_reserve() == 1) {
                            mHolder.setText(R.id.v_item_goods_manage_select_putaway_state_text, "审核中");
                            mHolder.setBackgroundColor(R.id.v_item_goods_manage_select_putaway_state_text, R.color.translucence_theme_color);
                        }

                        mHolder.setText(R.id.tv_item_goods_manage_select_putaway_a, "已销" + item.getUsed_num() + "张");
                        mHolder.setText(R.id.tv_item_goods_manage_select_putaway_b, "未销" + item.getUnused_num() + "张");
                        mHolder.setText(R.id.tv_item_goods_manage_select_putaway_c, "失效" + item.getExpired_num() + "张");
                        mHolder.setText(R.id.tv_item_goods_manage_select_putaway_sales_volume, "总销量:" + item.getSales_num());
                        mHolder.setText(R.id.tv_item_goods_manage_select_putaway_sales_get_count, "优惠券领取数量:" + item.getSend_coupon_num());
                        break;
                }

                mHolder.loadImage(mContext, "http://api.store.example" + item.getGoods_image_url(), R.id.iv_item_goods_manage_select_putaway_img);
                mHolder.setText(R.id.tvd_item_goods_manage_select_putaway_name, item.getGoods_name());

                // The listener gets the holder so it can read the checkbox state after the click
                // has toggled it.
                mHolder.setOnClickListener(R.id.cb_item_goods_manage_select_putaway_check, position, new MyCommonOnClickListener(mHolder));
            }
        };

        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_recycleview_cut_10dp));
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(divider);
        mRefreshView.setAdapter(adapter);
    }

    /**
     * Turns the checkboxes into a single choice. For example, checking row 3 sets selectGoods to 3
     * and goodsId to that item's id, and the full rebind then unchecks any row checked before.
     * Unchecking row 3 resets the two to -1 and null.
     */
    class MyCommonOnClickListener implements CommonOnClickListener {
        private ViewHolder mHolder;

        public MyCommonOnClickListener(ViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void clickListener(View view, int position) {
            if (mHolder.isChecked(R.id.cb_item_goods_manage_select_putaway_check)) {
                selectGoods = position;
                goodsId = adapter.getDataByPosition(position).getGoods_id();
            } else {
                selectGoods = -1;
                goodsId = null;
            }

            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_goods_manage_select_putaway_shelf_time, R.id.tv_goods_manage_select_putaway_affirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_manage_select_putaway_shelf_time://预约上架时间
                /** 获得日期时间选择*/
                PickerViewUtils.getDatePicker(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the date part is kept, because the format drops the time of day
                        // from the picker.
                        shelfTime = DateUtil.date2Strtime(date, "yyyy-MM-dd");
                        tvGoodsManageSelectPutawayShelfTime.setText("预约上架时间：" + shelfTime);
                    }
                });
                break;
            case R.id.tv_goods_manage_select_putaway_affirm://确认
                // Nothing is sent until a row is checked.
                if (goodsId == null) {
                    showToast("请选择要替换的商品");
                    return;
                }

                // The default adds 86,400,000 ms (1000*60*60*24) to the current time, so
                // confirming with no pick on any day yields the following day's date. That value
                // then stays in shelfTime for later confirms.
                if (shelfTime == null) {
                    // 未选择时默认为明天
                    shelfTime = DateUtil.timeStamp2Strtime2(System.currentTimeMillis() + (1000 * 60 * 60 * 24) + "", "yyyy-MM-dd");
                }

                // goodsNo is a static field on the host activity naming the product to be
                // replaced. Without it the request is not sent.
                if (GoodsManageSelectPutawayActivity.goodsNo == null) {
                    showToast("数据异常，请重试");
                    return;
                }

                getPresenter().reserveShelf(goodsId, shelfTime, GoodsManageSelectPutawayActivity.goodsNo);
                break;
        }
    }

    /**
     * Uses the same type-to-list mapping as requestData, but passes the search text as the filter
     * and the page from getPage().
     */
    public void searchContent(String searchContent) {
        switch (type) {
            case 2://普通下架的
                getPresenter().goodsList("unsold", getPage(), searchContent);
                break;
            case 3://秒杀过期下架的
                getPresenter().goodsList("drop_off", getPage(), searchContent);
                break;
        }
    }

    @Override
    public void reserveShelf(List list) {
        // Sets RESULT_OK on the host activity, drops the selection and starts a refresh of the
        // list through the base class's refresh layout.
        showToast("上架成功");
        getActivity().setResult(Activity.RESULT_OK);
        selectGoods = -1;
        goodsId = null;
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void goodsListSuc(List<GoodsManageEditABean> beans) {
        // On a refresh the old rows are cleared first, so the new page replaces them. Otherwise
        // the page is appended.
        if (isRefresh())
            adapter.clearData();

        adapter.addAllData(beans);

        successAfter(adapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // On failure the rows already shown stay, and their count is passed to the base class.
        failureAfter(adapter.getItemCount());
    }
}
