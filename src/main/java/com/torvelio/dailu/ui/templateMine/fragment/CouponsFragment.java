/*
 * Shows one pageable list of coupons, filtered by a status chosen through the fragment arguments,
 * and lets the user pick, delete or edit coupons. newInstance stores the list type in the
 * arguments, and initView copies it into couponsType. requestData and every row bind switch on
 * that value, and the presenter answers through getCouponListSucc, destroyCouponForIdSuc or
 * showErrorMsg. Picking depends on static state in CouponsActivity: OPTIONS chooses single or
 * multi pick, and couponId and dataBeans hold the current selection. Multi pick posts "VISIBLE" or
 * "GONE" strings on EventBus, and a completion event returns dataBeans as the activity result.
 */
package com.torvelio.dailu.ui.templateMine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.ui.templateMine.activity.CouponsCreateActivity;
import com.torvelio.dailu.ui.templateMine.bean.CouponsFBean;
import com.torvelio.dailu.ui.templateMine.mvp.CouponsFConTract;
import com.torvelio.dailu.ui.templateMine.mvp.CouponsFPresenter;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.base.ViewHolder;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseFragmentRefresh;
import com.yang.base.widgets.dialog.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 优惠券Fragment
 */
@BindEventBus
public class CouponsFragment extends BaseFragmentRefresh<CouponsFConTract.Preseneter, RecyclerView>
        implements CouponsFConTract.View {
    /**
     * Argument key under which newInstance stores the list type and initView reads it back.
     */
    private static final String COUPONS_TYPE = "couponsType";
    /**
     * Expected to be WAIT, MAY or END. Any other value makes requestData send no request and makes
     * convert skip the status-specific part of each row.
     */
    public int couponsType;
    /**
     * 待领取
     */
    public static final int WAIT = 0;
    /**
     * 已领取
     */
    public static final int MAY = 1;
    /**
     * 已结束
     */
    public static final int END = 2;
    @BindView(R.id.pull_empty_tv)
    TextView pullEmptyTv;
    @BindView(R.id.pull_empty_img)
    ImageView pullEmptyImg;

    /**
     * Created in initAdapter. The row click listeners call back into it to fetch the bean at the
     * clicked position.
     */
    private CommonAdapter<CouponsFBean.DataBean> adapter;
    /**
     * Row index of a delete that is waiting for the server; -1 means none. It is set in onConfirm,
     * consumed by destroyCouponForIdSuc and reset by showErrorMsg.
     */
    private int deletePosition = -1;
    /**
     * Number of coupons picked in multi-pick mode, capped at 3 by the header click handler.
     * Binding a WAIT row resets it to the size of CouponsActivity.dataBeans whenever that list is
     * non-empty.
     */
    private int selectedNum = 0;

    /**
     * Puts the type in the arguments bundle rather than a field, so Android restores it when it
     * recreates the fragment.
     */
    public static CouponsFragment newInstance(int couponsType) {
        Bundle bundle = new Bundle();
        bundle.putInt(COUPONS_TYPE, couponsType);
        CouponsFragment couponsFragment = new CouponsFragment();
        couponsFragment.setArguments(bundle);
        return couponsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_coupons;
    }

    @Override
    public CouponsFPresenter initPresenter() {
        return new CouponsFPresenter(this);
    }

    /**
     * Sets couponsType before requestData reads it.
     */
    @Override
    public void initView() {
        // The arguments come from newInstance. The empty-state text and image are the same for
        // every list type.
        Bundle arguments = getArguments();
        if (arguments == null) {
            showToast(R.string.data_exception);
        }
        pullEmptyTv.setText("您暂时还没有可用优惠券哦～");
        pullEmptyImg.setBackgroundResource(R.mipmap.coupons_null_bg);
        couponsType = arguments.getInt(COUPONS_TYPE);
        initAdapter();
    }

    @Override
    public void requestData() {
        // Maps the list type to a server status filter. Page and page size come from the refresh
        // base class, so the same call serves the first load, pull-to-refresh and load-more.
        switch (couponsType) {
            case WAIT: // 待领取
                getPresenter().getCouponList(getPage(), getPageSize(), "wait_use");
                break;
            case MAY: // 已领取
                getPresenter().getCouponList(getPage(), getPageSize(), "used");
                break;
            case END: // 已结束
                getPresenter().getCouponList(getPage(), getPageSize(), "expired");
                break;
        }
    }

    private void initAdapter() {
        adapter = new CommonAdapter<CouponsFBean.DataBean>(mContext, R.layout.adapter_item_coupons) {
            @Override
            protected void convert(ViewHolder mHolder, CouponsFBean.DataBean data, int position) {
                // WAIT rows get a selectable state label and the action buttons. MAY and END rows
                // show usage counts instead, and END rows also grey out the header and the count
                // texts.
                switch (couponsType) {
                    case WAIT: // 待领取
                        // A reused row starts unpicked; the checks below mark its own coupon.
                        mHolder.setVisible(R.id.iv_item_coupons_state, false);
                        mHolder.setVisible(R.id.tv_item_coupons_state, true);
                        // 如果是选择 且是初次进入，让选择过的优惠券显示为选中状态
                        if ((CouponsActivity.couponId != null) && (CouponsActivity.couponId.equals(data.getId()))) {
                            mHolder.setVisible(R.id.iv_item_coupons_state, true);
                            mHolder.setVisible(R.id.tv_item_coupons_state, false);
                        }
                        // 若是广场跳转过来的
                        if (CouponsActivity.dataBeans != null && CouponsActivity.dataBeans.size() > 0) {
                            // Recounts from the shared list so the cap stays correct after rows
                            // are rebuilt. For example, with three coupons chosen earlier,
                            // selectedNum becomes 3 and the next pick is refused.
                            selectedNum = CouponsActivity.dataBeans.size();
                            for (CouponsFBean.DataBean dataBean : CouponsActivity.dataBeans) {
                                // Compares by id rather than by object, so a bean kept from an
                                // earlier load still marks the freshly loaded row that has the
                                // same id.
                                if (dataBean.getId().equals(data.getId())) {
                                    mHolder.setVisible(R.id.iv_item_coupons_state, true);
                                    mHolder.setVisible(R.id.tv_item_coupons_state, false);
                                }
                            }
                        }
                        // The click handlers compare the label against this exact text to decide
                        // whether a row is selectable, so changing it also changes that check.
                        mHolder.setText(R.id.tv_item_coupons_state, "待领取");
                        mHolder.setVisible(R.id.ll_item_coupons_downbtn, true);
                        break;
                    case MAY: // 已领取
                        mHolder.setText(R.id.tv_item_coupons_state, "领取中");
                        mHolder.setVisible(R.id.ll_item_coupons_downContent, true);
                        mHolder.setText(R.id.tv_item_coupons_downContent_a, String.valueOf("已核销：" + data.getUse_num() + "张"));
                        mHolder.setText(R.id.tv_item_coupons_downContent_b, String.valueOf("未核销：" + data.getUnuse_num() + "张"));
                        mHolder.setText(R.id.tv_item_coupons_downContent_c, String.valueOf("共被" + data.getSend_num() + "人领取"));
                        break;
                    case END: // 已结束
                        mHolder.setText(R.id.tv_item_coupons_state, "已结束");
                        mHolder.setBackgroundResource(R.id.tv_item_coupons_head_bg, R.mipmap.coupons_head_bg_n);
                        mHolder.setVisible(R.id.ll_item_coupons_downContent, true);
                        mHolder.setTextColorRes(R.id.tv_item_coupons_downContent_a, R.color.gray_coupons);
                        mHolder.setTextColorRes(R.id.tv_item_coupons_downContent_b, R.color.gray_coupons);
                        mHolder.setTextColorRes(R.id.tv_item_coupons_downContent_c, R.color.gray_coupons);
                        mHolder.setText(R.id.tv_item_coupons_downContent_a, String.valueOf("已核销：" + data.getUse_num() + "张"));
                        mHolder.setText(R.id.tv_item_coupons_downContent_b, String.valueOf("未核销：" + data.getUnuse_num() + "张"));
                        mHolder.setText(R.id.tv_item_coupons_downContent_c, String.valueOf("共被" + data.getSend_num() + "人领取"));
                        break;
                }
                mHolder.setText(R.id.tv_item_coupons_name, data.getTitle());
                // Renders the amount doubly enlarged. For example, money 10 and condition 100 read
                // as "¥10 满100元使用", with the 10 large.
                mHolder.setText(R.id.tv_item_coupons_value, Html.fromHtml("¥<big><big>" + data.getMoney() + "</big></big> 满" + data.getCondition() + "元使用"));
                mHolder.setText(R.id.tv_item_coupons_activity_date, String.valueOf("日期：" + data.getUse_start_time() + "-" + data.getUse_end_time()));
                // The text set below would read "说明：null" for a null info, but the view is hidden
                // in that case.
                if (data.getInfo() == null) {
                    mHolder.setVisible(R.id.tv_item_coupons_activity_description, false);
                } else {
                    mHolder.setVisible(R.id.tv_item_coupons_activity_description, true);
                }
                mHolder.setText(R.id.tv_item_coupons_activity_description, "说明：" + data.getInfo());
                // What a header tap does depends on CouponsActivity.OPTIONS; any other mode value
                // makes the tap do nothing.
                mHolder.setOnClickListener(R.id.rl_item_coupons_head, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View view, int position) {
                        Intent intent = new Intent();
                        CouponsFBean.DataBean dataBean = adapter.getDataByPosition(position);
                        // The hosting context must be a CouponsActivity, or this cast throws.
                        CouponsActivity couponsActivity = (CouponsActivity) mContext;
                        switch (CouponsActivity.OPTIONS) {
                            case CouponsActivity.COUPONS: // 选择优惠券
                                // Looks up the state label inside the clicked header view. Only a
                                // row showing the pending label is accepted; its id and title go
                                // back to the caller, which then closes.
                                String status = ((TextView) view.findViewById(R.id.tv_item_coupons_state)).getText().toString().trim();
                                if ("待领取".equals(status)) {
                                    intent.putExtra("couponsId", dataBean.getId());
                                    intent.putExtra("couponsName", dataBean.getTitle());
                                    couponsActivity.setResult(Activity.RESULT_OK, intent);
                                    couponsActivity.finish();
                                } else {
                                    showToast("只能选择待领取的优惠券哦～");
                                }
                                break;
                            case CouponsActivity.ACTIVITIES_COUPONS: // 广场活动选择优惠券
                                TextView tv_item_coupons_state = view.findViewById(R.id.tv_item_coupons_state);
                                ImageView iv_item_coupons_state = view.findViewById(R.id.iv_item_coupons_state);
                                String stateText = tv_item_coupons_state.getText().toString().trim();
                                if ("待领取".equals(stateText)) {
                                    if (CouponsActivity.dataBeans == null) {
                                        CouponsActivity.dataBeans = new ArrayList<>();
                                    }
                                    // A visible text label means the row is not yet picked. A
                                    // picked row shows the image in its place.
                                    if (tv_item_coupons_state.getVisibility() == View.VISIBLE) {
                                        if (selectedNum < 3) { // 设置最多只能选择3张优惠券
                                            // Example: with selectedNum at 2, this pick adds the
                                            // bean and raises the count to 3, so the next unpicked
                                            // tap only gets the limit toast.
                                            selectedNum += 1;
                                            CouponsActivity.dataBeans.add(adapter.getDataByPosition(position));
                                            tv_item_coupons_state.setVisibility(View.GONE);
                                            iv_item_coupons_state.setVisibility(View.VISIBLE);
                                            postSelectionState();
                                        } else {
                                            showToast("最多只能选择三张优惠券");
                                        }
                                    } else {
                                        // Unpicking lowers the count, removes the entries with a
                                        // matching id from the shared list, swaps the label back
                                        // in and reports the new state.
                                        if (selectedNum > 0) {
                                            selectedNum -= 1;
                                            for (int i = 0; i < CouponsActivity.dataBeans.size(); i++) {
                                                if (CouponsActivity.dataBeans.get(i).getId().equals(adapter.getDataByPosition(position).getId())) {
                                                    CouponsActivity.dataBeans.remove(i);
                                                }
                                            }
                                            tv_item_coupons_state.setVisibility(View.VISIBLE);
                                            iv_item_coupons_state.setVisibility(View.GONE);
                                            postSelectionState();
                                        }
                                    }
                                } else {
                                    showToast("只能选择待领取的优惠券哦～");
                                }
                                break;
                        }
                    }
                });
                mHolder.setOnClickListener(R.id.tv_item_coupons_downbtn_delete, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // The row is removed only after the server confirms: onConfirm sends the
                        // request and records the position for destroyCouponForIdSuc.
                        final PromptDialog promptDialog = new PromptDialog(mContext, "是否要删除此优惠券？");
                        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onCancel() {
                                promptDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                getPresenter().destroyCouponForId(adapter.getDataByPosition(position).getId());
                                deletePosition = position;
                                promptDialog.dismiss();
                            }
                        });
                        promptDialog.show();
                    }
                });
                mHolder.setOnClickListener(R.id.tv_item_coupons_downbtn_edit, position, new CommonOnClickListener() {
                    @Override
                    public void clickListener(View v, int position) {
                        // Opens the create screen in edit mode for this coupon id. messageEventBus
                        // reloads the list when it receives the edit-success string.
                        Bundle bundle = new Bundle();
                        bundle.putString("coupon_id", adapter.getDataByPosition(position).getId());
                        bundle.putString("type", "edit");
                        gotoActivity(CouponsCreateActivity.class, bundle);
                    }
                });
            }
        };
        // Vertical list, not reversed.
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setAdapter(adapter);
    }

    /**
     * Reports whether any coupon is picked by posting a plain string. Picking a first coupon makes
     * selectedNum 1 and posts "VISIBLE"; unpicking it posts "GONE". Every String subscriber
     * receives these, including messageEventBus here, which ignores them.
     */
    private void postSelectionState() {
        if (selectedNum > 0) {
            EventBus.getDefault().post("VISIBLE");
        } else {
            EventBus.getDefault().post("GONE");
        }
    }

    @Override
    public void getCouponListSucc(List<CouponsFBean.DataBean> list) {
        // A refresh replaces the rows and load-more appends to them. Either way the total row
        // count is passed to the base class.
        if (isRefresh()) {
            adapter.clearData();
        }
        adapter.addAllData(list);
        successAfter(adapter.getItemCount());
    }

    @Override
    public void destroyCouponForIdSuc() {
        // Removes a row only if a delete was recorded; the rows after it move up one position.
        if (deletePosition != -1) {
            adapter.removeDataByPosition(deletePosition);
        }
        deletePosition = -1;
        successAfter(adapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Clears any pending delete so that a stale index is never used later.
        failureAfter(adapter.getItemCount());
        deletePosition = -1;
    }

    /**
     * Runs on the main thread. The edit and create success strings reload the list through the
     * refresh layout. The completion string returns the shared picked list as the activity result
     * and closes the host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(String message) {
        switch (message) {
            case "编辑优惠券成功":
                mRefreshLayout.autoRefresh();
                break;
            case "创建优惠券成功":
                mRefreshLayout.autoRefresh();
                break;
            case "广场活动选择优惠券完成":
                Intent intent = new Intent();
                // The cast needs a serializable list, such as the ArrayList the click handler
                // creates.
                intent.putExtra("activitiesCouponsBean", (Serializable) CouponsActivity.dataBeans);
                CouponsActivity couponsActivity = (CouponsActivity) mContext;
                couponsActivity.setResult(Activity.RESULT_OK, intent);
                couponsActivity.finish();
                break;
        }
    }
}
