/*
 * Shows one paged list of goods in a RecyclerView, in one of three modes picked by the int given
 * to newInstance: A, B or C request the "saling", "unsold" and "drop_off" lists and bind rows with
 * three different item layouts. initView reads the mode from the arguments and builds the matching
 * adapter, then requestData sends the list request through the presenter. The presenter's
 * callbacks goodsListSuc, deleteGoodsSuc and showErrorMsg fill, trim or finish the list. Row
 * buttons go through MyCommonOnClickListener, which opens edit or put-away screens or asks to
 * delete, and deletePosition carries the chosen row from the confirm click to the delete success
 * callback. A successful put-away result or an "updateGoodsManageList" event bus string starts a
 * fresh refresh.
 */
package com.torvelio.dailu.ui.templateGoodsManage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageEditActivity;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageListActivity;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageSelectPutawayActivity;
import com.torvelio.dailu.ui.templateGoodsManage.bean.GoodsManageEditABean;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageListFConTract;
import com.torvelio.dailu.ui.templateGoodsManage.mvp.GoodsManageListFPresenter;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.dialog.PromptDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :商品列表，在售商品，未售商品，下架商品
 */
@BindEventBus
public class GoodsManageListFragment extends BaseFragmentRefresh<GoodsManageListFConTract.Preseneter, RecyclerView>
        implements GoodsManageListFConTract.View {

    /**
     * Mode values stored under the "type" argument; requestData, initAdapter, goodsListSuc and the
     * click handlers all branch on them.
     */
    public static final int A = 1;
    public static final int B = 2;
    public static final int C = 3;
    /**
     * Request code for the put-away screen, matched again in onActivityResult.
     */
    private static final int PUTAWAY_CODE = 1;

    /**
     * Set from the arguments in initView before initAdapter runs, since the adapter layout and the
     * list status sent by requestData both depend on it.
     */
    private int type = 0;
    @BindView(R.id.mRefreshView)
    RecyclerView mRefreshView;
    private CommonAdapter<GoodsManageEditABean> adapter;
    @BindView(R.id.pull_empty_tv)
    TextView pullEmptyTv;
    @BindView(R.id.pull_empty_img)
    ImageView pullEmptyImg;
    /**
     * Holds the adapter index of the row whose delete was confirmed until deleteGoodsSuc removes
     * it; -1 means no delete is pending.
     */
    private int deletePosition = -1;//删除位置，删除后更新adapter

    /**
     * The "type" key written here is the one initView reads back.
     */
    public static GoodsManageListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        GoodsManageListFragment fragment = new GoodsManageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_goods_manage_list;
    }

    @Override
    public GoodsManageListFPresenter initPresenter() {
        return new GoodsManageListFPresenter(this);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            showToast(R.string.data_exception);
        }
        // Must come before initAdapter, which picks the row layout and binding from this value.
        type = bundle.getInt("type");
        pullEmptyTv.setText(R.string.goods_list_null_text);
        pullEmptyImg.setBackgroundResource(R.mipmap.icon_emptygoods_d);
        initAdapter();
    }

    @Override
    public void requestData() {
        // Each mode sends its own status string with the current page; no other value of type
        // matches a case.
        switch (type) {
            case A:
                getPresenter().goodsList("saling", getPage());
                break;
            case B:
                getPresenter().goodsList("unsold", getPage());
                break;
            case C:
                getPresenter().goodsList("drop_off", getPage());
                break;
        }
    }

    /**
     * Builds one of three adapters depending on type; every branch binds clicks to
     * MyCommonOnClickListener with the row position, and the divider and vertical layout manager
     * below are shared by all modes.
     */
    private void initAdapter() {
        switch (type) {
            case A:
                adapter = new CommonAdapter<GoodsManageEditABean>(mContext, R.layout.adapter_item_goods_manage_list) {

                    @Override
                    protected void convert(ViewHolder mHolder, GoodsManageEditABean item, int position) {

                        // is_coupon 0 clears the icon on the name and hides the coupon count; any
                        // other value shows both.
                        if (item.getIs_coupon() == 0) {
                            mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tvd_item_goods_manage_list_name, 0, 0, 0, 0);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_send_coupon, false);
                        } else {
                            mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tvd_item_goods_manage_list_name, R.mipmap.icon_coupons, 0, 0, 0);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_send_coupon, true);
                        }
                        mHolder.setText(R.id.tv_item_goods_manage_list_edit, Html.fromHtml("编辑商品<small>（次日生效）</small>"));
                        //isExist为true的是补位项，只显示添加商品
                        if (!item.isExist()) {
                            mHolder.setVisible(R.id.rl_item_goods_manage_list_up, true);
                            mHolder.setVisible(R.id.ll_item_goods_manage_list_down, true);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_add_goods, false);
                            mHolder.loadImage(mContext, "http://api.goods-mall.example" + item.getGoods_image_url(), R.id.iv_item_goods_manage_list_img);
                            mHolder.setText(R.id.tvd_item_goods_manage_list_name, item.getGoods_name());
                            mHolder.setText(R.id.tv_item_goods_manage_list_a, "已销" + item.getUsed_num() + "张");
                            mHolder.setText(R.id.tv_item_goods_manage_list_b, "未销" + item.getUnused_num() + "张");
                            mHolder.setText(R.id.tv_item_goods_manage_list_c, "失效" + item.getExpired_num() + "张");
                            mHolder.setText(R.id.tv_item_goods_manage_list_sales, "总销量:" + item.getSales_num());
                            mHolder.setText(R.id.tv_item_goods_manage_list_send_coupon, "优惠券领取数量:" + item.getSend_coupon_num());
                        } else {
                            mHolder.setVisible(R.id.rl_item_goods_manage_list_up, false);
                            mHolder.setVisible(R.id.ll_item_goods_manage_list_down, false);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_add_goods, true);
                        }

                        // This runs after the placeholder branch: a cooperative row hides
                        // ll_item_goods_manage_list_down even when the branch above showed it, and
                        // a placeholder keeps it hidden.
                        if (item.getIs_cooperation() == 1) {
                            mHolder.setVisible(R.id.iv_item_goods_manage_list_cooperation, true);
                            mHolder.setVisible(R.id.ll_item_goods_manage_list_down, false);
                        } else {
                            mHolder.setVisible(R.id.iv_item_goods_manage_list_cooperation, false);
                            mHolder.setVisible(R.id.ll_item_goods_manage_list_down, !item.isExist());
                        }


                        // All three listeners are bound on every row; only the ones whose views
                        // are visible can be tapped, so a placeholder reaches only the add case.
                        mHolder.setOnClickListener(R.id.tv_item_goods_manage_list_add_goods, position, new MyCommonOnClickListener(mHolder));
                        mHolder.setOnClickListener(R.id.tv_item_goods_manage_list_replace, position, new MyCommonOnClickListener(mHolder));
                        mHolder.setOnClickListener(R.id.tv_item_goods_manage_list_edit, position, new MyCommonOnClickListener(mHolder));
                    }
                };
                break;
            case B:
                adapter = new CommonAdapter<GoodsManageEditABean>(mContext, R.layout.adapter_item_goods_manage_list_b) {
                    @Override
                    protected void convert(ViewHolder mHolder, GoodsManageEditABean item, int position) {
                        if (item.getIs_coupon() == 0) {
                            mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_item_goods_manage_list_name_b, 0, 0, 0, 0);
                        } else {
                            mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_item_goods_manage_list_name_b, R.mipmap.icon_coupons, 0, 0, 0);
                        }

                        // is_reserve 1 shows the reserve tag on unsold rows; any other value hides
                        // it.
                        if (item.getIs_reserve() == 1) {
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_isreserve, true);
                        } else {
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_isreserve, false);
                        }
                        mHolder.loadImage(mContext, "http://api.goods-mall.example" + item.getGoods_image_url(), R.id.iv_item_goods_manage_list_img_b);
                        mHolder.setText(R.id.tv_item_goods_manage_list_name_b, item.getGoods_name());
                        mHolder.setOnClickListener(R.id.tv_item_goods_manage_list_delete_b, position, new MyCommonOnClickListener(mHolder));
                        mHolder.setOnClickListener(R.id.tv_item_goods_manage_list_edit_b, position, new MyCommonOnClickListener(mHolder));
                    }
                };

                break;
            case C:
                adapter = new CommonAdapter<GoodsManageEditABean>(mContext, R.layout.adapter_item_goods_manage_list_c) {
                    @Override
                    protected void convert(ViewHolder mHolder, GoodsManageEditABean item, int position) {

                        // Rows with is_coupon 0 lose the coupon icon and the coupon count line;
                        // other rows get both back.
                        if (item.getIs_coupon() == 0) {
                            mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tvd_item_goods_manage_list_name, 0, 0, 0, 0);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_send_coupon, false);
                        } else {
                            mHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tvd_item_goods_manage_list_name, R.mipmap.icon_coupons, 0, 0, 0);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_send_coupon, true);
                        }

                        // is_reserve 1 gives the off-shelf label a review text on the theme tint,
                        // any other value a removed text on the black tint.
                        if (item.getIs_reserve() == 1) {
                            mHolder.setText(R.id.tv_item_goods_manage_list_isreserve_c, "审核中");
                            mHolder.setBackgroundColor(R.id.tv_item_goods_manage_list_isreserve_c, R.color.translucence_theme_color);

                        } else {
                            mHolder.setText(R.id.tv_item_goods_manage_list_isreserve_c, "已下架");
                            mHolder.setBackgroundColor(R.id.tv_item_goods_manage_list_isreserve_c, R.color.translucence_black_color);
                        }
                        // Cooperative off-shelf rows show the cooperation mark and hide the edit
                        // button, so they never reach the edit_c click case.
                        if (item.getIs_cooperation() == 1) {
                            mHolder.setVisible(R.id.iv_item_goods_manage_list_cooperation, true);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_edit_c, false);
                        } else {
                            mHolder.setVisible(R.id.iv_item_goods_manage_list_cooperation, false);
                            mHolder.setVisible(R.id.tv_item_goods_manage_list_edit_c, true);
                        }
                        mHolder.loadImage(mContext, "http://api.goods-mall.example" + item.getGoods_image_url(), R.id.iv_item_goods_manage_list_img);
                        mHolder.setText(R.id.tvd_item_goods_manage_list_name, item.getGoods_name());
                        mHolder.setText(R.id.tv_item_goods_manage_list_a, "已销" + item.getUsed_num() + "张");
                        mHolder.setText(R.id.tv_item_goods_manage_list_b, "未销" + item.getUnused_num() + "张");
                        mHolder.setText(R.id.tv_item_goods_manage_list_c, "失效" + item.getExpired_num() + "张");
                        mHolder.setText(R.id.tv_item_goods_manage_list_sales, "总销量:" + item.getSales_num());
                        mHolder.setText(R.id.tv_item_goods_manage_list_send_coupon, "优惠券领取数量:" + item.getSend_coupon_num());
                        mHolder.setOnClickListener(R.id.tv_item_goods_manage_list_edit_c, position, new MyCommonOnClickListener(mHolder));
                    }
                };
                break;
        }
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_recycleview_cut_10dp));
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.addItemDecoration(divider);
        mRefreshView.setAdapter(adapter);
    }

    /**
     * Dispatches a row click by the id of the tapped view; position is the adapter index given
     * when the listener was bound in convert.
     */
    class MyCommonOnClickListener implements CommonOnClickListener {

        private ViewHolder mHolder;

        public MyCommonOnClickListener(ViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void clickListener(View view, int position) {
            switch (view.getId()) {
                //在售---编辑
                case R.id.tv_item_goods_manage_list_edit:

                    Bundle bundle = new Bundle();
                    // Edits from the on-sale and unsold lists use EDIT, while the off-shelf list
                    // below uses EDIT_ADD; both pass the row's goods id.
                    bundle.putInt("typeCode", GoodsManageEditActivity.EDIT);
                    bundle.putString(GoodsManageEditActivity.GOODS_ID, adapter.getDataByPosition(position).getGoods_id());
                    gotoActivity(GoodsManageEditActivity.class, bundle);
                    break;
                //在售---替换
                case R.id.tv_item_goods_manage_list_replace:
                    Bundle replaceBundle = new Bundle();
                    // The slot number sent to the put-away screen is one-based, so the first row
                    // (position 0) sends "1"; placeholder rows use the same numbering because they
                    // follow the real rows.
                    replaceBundle.putString("goodsNo", "" + (position + 1));
                    // Started for a result so onActivityResult can refresh the list once a goods
                    // item is put away.
                    gotoActivity(GoodsManageSelectPutawayActivity.class, replaceBundle, PUTAWAY_CODE);

                    break;
                //在售---添加商品
                case R.id.tv_item_goods_manage_list_add_goods:
                    Bundle addBundle = new Bundle();
                    addBundle.putString("goodsNo", "" + (position + 1));
                    gotoActivity(GoodsManageSelectPutawayActivity.class, addBundle, PUTAWAY_CODE);
                    break;
                //未售----删除
                case R.id.tv_item_goods_manage_list_delete_b:
                    PromptDialog dialog = new PromptDialog(mContext, "确定要删除此商品？");
                    dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            // Recorded before the request so deleteGoodsSuc knows which row to
                            // drop when the presenter reports success.
                            deletePosition = position;
                            getPresenter().deleteGoods(adapter.getDataByPosition(position).getGoods_id());
                        }
                    });
                    // With cancel-on-outside disabled, the dialog closes only through its own
                    // buttons.
                    dialog.setCanCancel(false);
                    dialog.show();

                    break;
                //未售----编辑
                case R.id.tv_item_goods_manage_list_edit_b:
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("typeCode", GoodsManageEditActivity.EDIT);
                    bundle2.putString(GoodsManageEditActivity.GOODS_ID, adapter.getDataByPosition(position).getGoods_id());
                    gotoActivity(GoodsManageEditActivity.class, bundle2);
                    break;
                //下架----编辑
                case R.id.tv_item_goods_manage_list_edit_c:
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("typeCode", GoodsManageEditActivity.EDIT_ADD);
                    LogUtil.e(adapter.getDataByPosition(position).getId());
                    bundle3.putString(GoodsManageEditActivity.GOODS_ID, adapter.getDataByPosition(position).getGoods_id());
                    gotoActivity(GoodsManageEditActivity.class, bundle3);
                    break;

            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PUTAWAY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Only RESULT_OK reloads; backing out of the put-away screen leaves the list
                    // as it is.
                    mRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void goodsListSuc(List<GoodsManageEditABean> beans) {
        if (isRefresh()) {
            adapter.clearData();
            // Only the on-sale list is padded with placeholders so the add-goods slots appear in
            // the list.
            if (type == A) {
                //在售商品不足getAddNum()个时用补位项补齐，首项为合作商品时不计入数量
                int num;
                // A cooperative first item does not use up a slot, so one extra placeholder is
                // added. Example: if getAddNum() gave 5 and 3 beans came back, a cooperative first
                // bean gives 5 - 3 + 1 = 3 placeholders (6 rows), otherwise 2 (5 rows); if num is
                // zero or negative the loop adds none.
                if (beans.size() > 0 && beans.get(0).getIs_cooperation() == 1) {
                    num = (GoodsManageListActivity.getAddNum() - beans.size()) + 1;
                } else {
                    num = GoodsManageListActivity.getAddNum() - beans.size();
                }
                for (int i = 0; i < num; i++) {
                    GoodsManageEditABean bean = new GoodsManageEditABean();
                    bean.setExist(true);
                    // Placeholders are appended to the list the presenter passed in, after the
                    // real items, so real goods keep the lowest positions.
                    beans.add(bean);
                }

                adapter.addAllData(beans);
                // The on-sale refresh reports a fixed 9 to successAfter, whereas the other
                // branches report the adapter's item count.
                successAfter(9);
            } else {
                adapter.addAllData(beans);
                successAfter(adapter.getItemCount());
            }

        } else {
            adapter.addAllData(beans);
            successAfter(adapter.getItemCount());
        }
    }

    @Override
    public void deleteGoodsSuc() {
        final PromptDialog dialog = new PromptDialog(mContext, "删除商品成功，成功1个");
        // Hides the cancel button and its divider line so the success prompt offers only the
        // confirm button, which like cancel just dismisses it.
        TextView dlgPromptCancel = (TextView) dialog.findViewById(R.id.dlg_prompt_cancel);
        View dlgPromptLine = dialog.findViewById(R.id.dlg_prompt_line);
        dlgPromptCancel.setVisibility(View.GONE);
        dlgPromptLine.setVisibility(View.GONE);
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.setCanCancel(false);
        dialog.show();
        // Removes the row only if a confirmed delete recorded its position, then resets the marker
        // and posts "updateNum" on the event bus so subscribers can update their counts.
        if (deletePosition != -1) {
            adapter.removeDataByPosition(deletePosition);
            deletePosition = -1;
            EventBus.getDefault().post("updateNum");
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Passes the current item count so the refresh ends with whatever rows are already shown.
        failureAfter(adapter.getItemCount());
    }

    /**
     * Delivered on the main thread, so autoRefresh can touch the refresh layout directly; other
     * strings posted on the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String message) {

        if ("updateGoodsManageList".equals(message)) {
            mRefreshLayout.autoRefresh();
        }
    }
}
