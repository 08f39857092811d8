/*
 * Lets the user look up a code typed into a field and, when the server reports it usable, confirm
 * its redemption. Typing switches the top button between searching and closing. A search goes
 * through the presenter's orderGoodsDetail, and its result arrives in orderGoodsDetailSuc, which
 * fills either the coupon card or the goods card and maps the returned state to one of three
 * outcome groups in orderState. Confirming calls orderGoodsVerification with the code and the type
 * kept from the last lookup; success opens ResultActivity and closes this screen. The isShowEmpty
 * flag, set by whichever request was sent last, decides whether a failure also shows the empty
 * panel.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.torvelio.dailu.ui.templateHome.mvp.SearchAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.SearchAPresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.utils.check.CheckUtil;

import java.util.List;

/**
 * 搜索 核销
 *
 */
public class SearchActivity extends BaseActivity<SearchAPresenter> implements SearchAConTract.View {
    @BindView(R.id.ll_search_hint)
    LinearLayout llSearchHint;

    @BindView(R.id.ll_search_coupon)
    LinearLayout llSearchCoupon;

    @BindView(R.id.et_search_edit)
    EditText etSearchEdit;

    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;

    @BindView(R.id.tv_search_coupon_store)
    TextView tvSearchCouponStore;

    @BindView(R.id.iv_search_coupon_icon)
    ImageView ivSearchCouponIcon;

    @BindView(R.id.tv_search_coupon_name)
    TextView tvSearchCouponName;

    @BindView(R.id.tv_search_coupon_code)
    TextView tvSearchCouponCode;

    @BindView(R.id.tv_search_affirm_verification)
    TextView tvSearchAffirmVerification;

    @BindView(R.id.tv_search_affirm_verification_hint)
    TextView tvSearchAffirmVerificationHint;

    @BindView(R.id.rl_search_coupons)
    RelativeLayout rlSearchCoupons;

    @BindView(R.id.tv_search_coupons_name)
    TextView tvSearchCouponsName;

    @BindView(R.id.tv_search_coupons_value)
    TextView tvSearchCouponsValue;

    @BindView(R.id.tv_search_coupons_activity_date)
    TextView tvSearchCouponsActivityDate;

    @BindView(R.id.tv_search_coupons_activity_description)
    TextView tvSearchCouponsActivityDescription;

    @BindView(R.id.rl_search_pull_empty)
    RelativeLayout rlSearchPullEmpty;

    /**
     * Type string from the last successful lookup, sent back with the confirm request; it stays
     * empty until a lookup succeeds.
     */
    private String type = "";
    /**
     * Trimmed text of the field, refreshed on every search or confirm tap; it is shown on the
     * goods card and passed to ResultActivity.
     */
    private String couponCode;
    //是否为空
    private boolean isShowEmpty = true;
    //判断是搜索还是取消
    private boolean isSearch;

    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    public SearchAPresenter initPresenter() {
        return new SearchAPresenter(this);
    }

    @Override
    public void initView() {
        // The isSearch flag set by this watcher decides what the top button does in onViewClick.
        etSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two or more characters turn the button into search. With zero or one character
                // it stays cancel, so a tap closes the screen instead of searching.
                // An edited code has not been looked up, so it can't be confirmed until searched.
                tvSearchAffirmVerification.setVisibility(View.GONE);
                if (s.toString().length() > 1) {
                    tvSearchBtn.setText("搜索");
                    isSearch = true;
                } else {
                    tvSearchBtn.setText("取消");
                    isSearch = false;
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * Outcome groups for orderState: VALID allows confirming, INVALIN hides the button and shows a
     * reason, NOTHINGNESS shows the empty panel and hides both result cards and the button.
     */
    private final int VALID = 1;
    private final int INVALIN = 2;
    private final int NOTHINGNESS = 3;

    @OnClick({R.id.iv_search_delete, R.id.tv_search_affirm_verification, R.id.tv_search_btn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            //搜索或取消
            case R.id.tv_search_btn:
                // Trimming means a field holding only spaces counts as empty: two spaces pass the
                // length check in the watcher, which turns the button into search, but are refused
                // here with a toast.
                couponCode = etSearchEdit.getText().toString().trim();
                if (isSearch) {
                    if (couponCode.isEmpty()) {
                        showToast("请输入要搜索的商品");
                        return;
                    }

                    getPresenter().orderGoodsDetail(couponCode);
                    // Marks the pending request as a search, so a failure reported to showErrorMsg
                    // also reveals the empty panel.
                    isShowEmpty = true;
                } else {
                    // With zero or one character the button reads as cancel, so the tap closes the
                    // screen.
                    finish();
                }
                break;
            //清空
            case R.id.iv_search_delete:
                etSearchEdit.setText("");
                break;
            //确认核销
            case R.id.tv_search_affirm_verification:
                // The field is read again instead of reusing the searched code; any edit hides
                // this button in the watcher, so it can only be tapped after a lookup reported a
                // usable state.
                couponCode = etSearchEdit.getText().toString().trim();
                if (couponCode.isEmpty()) {
                    showToast("请输入要核销的商品");
                    return;
                }
                getPresenter().orderGoodsVerification(couponCode, type);
                // A failed confirm keeps the result card on screen instead of covering it with the
                // empty panel.
                isShowEmpty = false;
                break;
            default:
        }
    }

    @Override
    public void orderGoodsDetailSuc(OrderGoodsDetailBean data) {
        // Saved before the branch so the confirm request sends the same type that chose the card.
        type = data.getType();
        // A type of coupon gets the value card; every other type, null included, gets the goods
        // card.
        if ("coupon".equals(data.getType())) {
            rlSearchCoupons.setVisibility(View.VISIBLE);
            llSearchCoupon.setVisibility(View.GONE);
            tvSearchCouponsName.setText(data.getTitle());
            // Html.fromHtml renders the amount enlarged twice: money 20 and condition 100 show ¥20
            // in large text, followed by the minimum spend of 100.
            tvSearchCouponsValue.setText(Html.fromHtml("¥<big><big>" + data.getMoney() + "</big></big> 满" + data.getCondition() + "元使用"));
            tvSearchCouponsActivityDate.setText("日期：" + data.getUse_start_datestring() + "-" + data.getUse_send_datestring());
            // Hidden first so a description from an earlier lookup does not linger when info is
            // empty.
            tvSearchCouponsActivityDescription.setVisibility(View.GONE);
            if (!CheckUtil.isEmpty(data.getInfo())) {
                tvSearchCouponsActivityDescription.setVisibility(View.VISIBLE);
                tvSearchCouponsActivityDescription.setText("说明：" + data.getInfo());
            }
        } else {
            llSearchCoupon.setVisibility(View.VISIBLE);
            rlSearchCoupons.setVisibility(View.GONE);
            // The image path from the response is joined to a fixed host prefix before Glide loads
            // it.
            GlideUtil.loadImg(mContext, "http://api.shop.example" + data.getGoods_image_url(), ivSearchCouponIcon);
            tvSearchCouponStore.setText(data.getBusiness_store_name());
            tvSearchCouponName.setText(data.getGoods_name());
            // Shows the code as typed and trimmed, not a value taken from the response.
            tvSearchCouponCode.setText("券码：" + couponCode);
        }

        // Only wait_use and pending_used allow confirming; does_not_exit and any unlisted state
        // fall to the empty panel. A null state throws, since a switch on a String calls hashCode
        // on it.
        switch (data.getState()) {
            //未到使用时间
            case "unstart":
                orderState(INVALIN, "该优惠券未到使用时间");
                break;
            //待使用
            case "wait_use":
                orderState(VALID, "确认后优惠券将被消费");
                break;
            //不是本店的券码
            case "not_your_goods":
                orderState(INVALIN, "此券码不是本店商品");
                break;
            case "wait_reviewe":
                orderState(INVALIN, "该券码已经核销过了，不可再使用");
                break;
            case "pending_payment":
                orderState(INVALIN, "此券码还未支付");
                break;
            case "pending_used":
                orderState(VALID, "确认后订单将被消费");
                break;
            case "expired":
                orderState(INVALIN, "已过期");
                break;
            // 已关闭
            case "closed":
                orderState(INVALIN, "已关闭");
                break;
            //已核销
            case "used":
                orderState(INVALIN, "该优惠券已使用");
                break;
            case "completed":
                orderState(INVALIN, "已完成");
                break;
            case "applied":
                orderState(INVALIN, "已申请退款");
                break;
            case "processing":
                orderState(INVALIN, "退款中");
                break;
            case "success":
                orderState(INVALIN, "退款成功");
                break;
            case "failed":
                orderState(INVALIN, "退款失败");
                break;
            case "canceled":
                orderState(INVALIN, "已取消");
                break;
            case "pending_evaluated":
                orderState(INVALIN, "该券码已经核销过了，不可再使用");
                break;
            case "pending":
                orderState(INVALIN, "等待退款");
                break;
            case "does_not_exit":
                orderState(NOTHINGNESS, "");
                break;
            default:
                orderState(NOTHINGNESS, "");
        }
    }

    /**
     * Applies one outcome group. VALID and INVALIN keep whichever result card orderGoodsDetailSuc
     * showed and change only the button and hint; the last branch hides both cards and leaves the
     * hint text as it was.
     */
    private void orderState(int state, String hint) {
        if (state == VALID) {
            rlSearchPullEmpty.setVisibility(View.GONE);
            llSearchHint.setVisibility(View.GONE);
            tvSearchAffirmVerification.setVisibility(View.VISIBLE);
            // Background and text color are set together in both branches, so the button's look
            // follows the latest outcome, not an earlier one.
            tvSearchAffirmVerification.setBackgroundResource(R.drawable.common_bg_theme_5dp);
            tvSearchAffirmVerification.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvSearchAffirmVerificationHint.setText(hint);
        } else if (state == INVALIN) {
            rlSearchPullEmpty.setVisibility(View.GONE);
            llSearchHint.setVisibility(View.GONE);
            tvSearchAffirmVerification.setVisibility(View.GONE);
            tvSearchAffirmVerification.setBackgroundResource(R.drawable.shape_gray_bg_corners_5dp);
            tvSearchAffirmVerification.setTextColor(ContextCompat.getColor(mContext, R.color.gray2));
            tvSearchAffirmVerificationHint.setText(hint);
            tvSearchAffirmVerificationHint.setTextSize(18);
        } else {
            rlSearchPullEmpty.setVisibility(View.VISIBLE);
            llSearchHint.setVisibility(View.GONE);
            llSearchCoupon.setVisibility(View.GONE);
            rlSearchCoupons.setVisibility(View.GONE);
            tvSearchAffirmVerification.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // True only when the last request was a search; a failed confirm shows just the toast.
        if (isShowEmpty) {
            rlSearchPullEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void orderGoodsVerificationSuc(List data) {
        Bundle bundle = new Bundle();
        // ResultActivity receives the success flag and the code. finish then removes this screen,
        // so going back does not return to a code that was just redeemed.
        bundle.putInt(ResultActivity.RESULT_PAYMENT, ResultActivity.VERIFICATION_SUCCEED);
        bundle.putString("couponCode", couponCode);
        gotoActivity(ResultActivity.class, bundle);
        finish();
    }
}
