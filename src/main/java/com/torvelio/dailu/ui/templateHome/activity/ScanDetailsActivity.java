/*
 * Shows the details of a scanned code and lets the operator confirm its verification. The code
 * arrives in the intent extras under VERIFICATION_STATE, and requestData asks the presenter for
 * the order details. orderGoodsDetailSuc fills either the coupon panel or the goods panel and maps
 * the server state to one of three display states. Confirming sends the stored verification code
 * and type back through the presenter; on success the result screen opens and both this screen and
 * the scanner are closed. The isShowEmpty flag decides whether presenter errors also reveal the
 * empty panel.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.OrderGoodsDetailBean;
import com.torvelio.dailu.ui.templateHome.mvp.ScanDetailsAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.ScanDetailsAPresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.glide.GlideUtil;
import com.yang.base.swipeBack.ActivityLifecycleManage;

import java.util.List;

public class ScanDetailsActivity extends BaseActivity<ScanDetailsAPresenter> implements ScanDetailsAConTract.View {

    @BindView(R.id.tv_scan_details_coupon_store)
    TextView tvScanDetailsCouponStore;
    @BindView(R.id.iv_scan_details_coupon_icon)
    ImageView ivScanDetailsCouponIcon;
    @BindView(R.id.tv_scan_details_coupon_name)
    TextView tvScanDetailsCouponName;
    @BindView(R.id.tv_scan_details_coupon_code)
    TextView tvScanDetailsCouponCode;
    @BindView(R.id.tv_scan_details_affirm_verification)
    TextView tvScanDetailsAffirmVerification;
    @BindView(R.id.tv_scan_details_affirm_verification_hint)
    TextView tvScanDetailsAffirmVerificationHint;
    @BindView(R.id.ll_scan_details_content)
    LinearLayout llScanDetailsContent;
    @BindView(R.id.rl_scan_details_coupons)
    RelativeLayout rlScanDetailsCoupons;
    @BindView(R.id.tv_scan_details_coupons_name)
    TextView tvScanDetailsCouponsName;
    @BindView(R.id.tv_scan_details_coupons_value)
    TextView tvScanDetailsCouponsValue;
    @BindView(R.id.tv_scan_details_coupons_activity_date)
    TextView tvScanDetailsCouponsActivityDate;
    @BindView(R.id.tv_scan_details_coupons_activity_description)
    TextView tvScanDetailsCouponsActivityDescription;
    @BindView(R.id.rl_scan_details_pull_empty)
    RelativeLayout rlScanDetailsPullEmpty;

    /**
     * Extras key shared with ScanActivity; it carries the scanned order number.
     */
    public static String VERIFICATION_STATE = "verificationState";

    private String couponCode = "";
    /**
     * Code actually sent for verification: the scanned code for coupons, the order's own code for
     * goods; stays empty until the details load.
     */
    private String verificCode = "";

    /**
     * Order type from the details response, sent back unchanged with the verification request.
     */
    private String type="";
    /**
     * True while the details request is the call being answered, so its errors show the empty
     * panel; cleared on confirm, so verification errors only show a toast.
     */
    private boolean isShowEmpty = true;

    /**
     * Display states for orderState: VALID enables confirming, INVALIN greys the button and shows
     * a reason, NOTHINGNESS shows the empty panel.
     */
    private final int VALID = 1;
    private final int INVALIN = 2;
    private final int NOTHINGNESS = 3;

    @Override
    public int getLayoutId() {
        return R.layout.act_scan_details;
    }

    @Override
    public ScanDetailsAPresenter initPresenter() {
        return new ScanDetailsAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays empty when the activity starts without extras, which makes requestData skip
            // the request.
            couponCode = bundle.getString(VERIFICATION_STATE);
        }
    }

    @Override
    public void requestData() {
        // Needs couponCode already read from the extras in initView; a null or empty code sends no
        // request and leaves the screen blank.
        if (couponCode!=null&&!"".equals(couponCode)){
            getPresenter().orderGoodsDetail(couponCode);
        }
    }

    @OnClick(R.id.tv_scan_details_affirm_verification)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_details_affirm_verification:
                // Cleared before the call so an error from this request does not replace the shown
                // details with the empty panel.
                isShowEmpty = false;
                getPresenter().orderGoodsVerification(verificCode,type);
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        if (isShowEmpty){
            rlScanDetailsPullEmpty.setVisibility(View.VISIBLE);
            isShowEmpty = true;
        }
    }

    @Override
    public void orderGoodsDetailSuc(OrderGoodsDetailBean bean) {
        // Kept so the confirm click sends the same type the server reported.
        type=bean.getType();
        if ("coupon".equals(bean.getType())){
            rlScanDetailsCoupons.setVisibility(View.VISIBLE);
            tvScanDetailsCouponsName.setText(bean.getTitle());
            // The nested big tags enlarge only the amount; money 10 and condition 100 render as
            // ¥10, with the 10 enlarged, followed by the minimum-spend text for 100 yuan.
            tvScanDetailsCouponsValue.setText(Html.fromHtml("¥<big><big>"+bean.getMoney()+"</big></big> 满"+bean.getCondition()+"元使用"));
            tvScanDetailsCouponsActivityDate.setText("日期："+bean.getUse_start_datestring()+"-"+bean.getUse_send_datestring());
            if (!bean.getInfo().isEmpty()){
                tvScanDetailsCouponsActivityDescription.setVisibility(View.VISIBLE);
                tvScanDetailsCouponsActivityDescription.setText("说明："+bean.getInfo());
            }
            // Coupons are verified by the scanned code itself, not by a code taken from the
            // response.
            verificCode =couponCode;
        }else {
            llScanDetailsContent.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(mContext, "http://api.shop.example" + bean.getGoods_image_url(), ivScanDetailsCouponIcon);
            tvScanDetailsCouponStore.setText(bean.getBusiness_store_name());
            tvScanDetailsCouponName.setText(bean.getGoods_name());
            tvScanDetailsCouponCode.setText("券码：" + bean.getCode());
            verificCode = bean.getCode();
        }
        // Only wait_use and pending_used allow confirming; every other listed state greys the
        // button with its own hint, and does_not_exit or any unlisted state shows the empty panel.
        switch (bean.getState()) {
            case "unstart":    //未到使用时间
                orderState(INVALIN, "该优惠券未到使用时间");
                break;
            case "wait_use":   //待使用
                orderState(VALID, "确认后优惠券将被消费");
                break;
            case "used":  //已使用
                orderState(INVALIN, "该优惠券已使用");
                break;
            case "wait_reviewe":  //待评价
                orderState(INVALIN, "该券码已经核销过了，不可再使用");
                break;
            case "pending_payment":  //待付款
                orderState(INVALIN, "此券码还未支付");
                break;
            case "pending_used":  //待使用
                orderState(VALID, "确认后订单将被消费");
                break;
            case "expired":  //过期
                orderState(INVALIN, "已过期");
                break;
            case "closed": //关闭
                orderState(INVALIN, "已关闭");
                break;
            case "completed":  //完成
                orderState(INVALIN, "已完成");
                break;
            case "applied":  //已申请退款
                orderState(INVALIN, "已申请退款");
                break;
            case "processing":  //退款中
                orderState(INVALIN, "退款中");
                break;
            case "success":  //退款成功
                orderState(INVALIN, "退款成功");
                break;
            case "failed":  //退款失败
                orderState(INVALIN, "退款失败");
                break;
            case "canceled": //已取消
                orderState(INVALIN, "已取消");
                break;
            case "pending_evaluated":  //待评价
                orderState(INVALIN, "该券码已经核销过了，不可再使用");
                break;
            case "pending":  //待退款
                orderState(INVALIN, "等待退款");
                break;
            case "not_your_goods":  //不是自己的商品
                orderState(INVALIN, "此券码不是本店商品");
                break;
            case "does_not_exit":  //不存在
                orderState(NOTHINGNESS, "");
                break;
            default:
                orderState(NOTHINGNESS, "");
                break;
        }
    }

    /**
     * Only the VALID branch makes the confirm button visible; the INVALIN branch restyles it but
     * leaves its visibility as it was.
     */
    private void orderState(int state, String hint) {
        if (state == VALID) {
            rlScanDetailsPullEmpty.setVisibility(View.GONE);
            tvScanDetailsAffirmVerification.setVisibility(View.VISIBLE);
            tvScanDetailsAffirmVerification.setBackgroundResource(R.drawable.common_bg_theme_5dp);
            tvScanDetailsAffirmVerification.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvScanDetailsAffirmVerificationHint.setText(hint);
        } else if (state == INVALIN) {
            rlScanDetailsPullEmpty.setVisibility(View.GONE);
            tvScanDetailsAffirmVerification.setBackgroundResource(R.drawable.shape_gray_bg_corners_5dp);
            tvScanDetailsAffirmVerification.setTextColor(ContextCompat.getColor(mContext, R.color.gray2));
            tvScanDetailsAffirmVerificationHint.setText(hint);
            // Invalid states show the reason in a larger 18sp hint.
            tvScanDetailsAffirmVerificationHint.setTextSize(18);
        } else {
            rlScanDetailsPullEmpty.setVisibility(View.VISIBLE);
            // Hides the goods panel but leaves the coupon panel as orderGoodsDetailSuc set it.
            llScanDetailsContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void orderGoodsVerificationSuc(List list) {
        Bundle bundle = new Bundle();
        // Tells the result screen this was a successful verification and passes the scanned code
        // along.
        bundle.putInt(ResultActivity.RESULT_PAYMENT, ResultActivity.VERIFICATION_SUCCEED);
        bundle.putString("couponCode",couponCode);
        gotoActivity(ResultActivity.class,bundle);
        finish();
        // Asks the lifecycle manager to finish ScanActivity as well, so going back from the result
        // screen does not return to the scanner.
        ActivityLifecycleManage.getInstance().finishActivity(ScanActivity.class);
    }
}
