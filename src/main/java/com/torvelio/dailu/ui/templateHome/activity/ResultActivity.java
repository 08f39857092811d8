/*
 * Shows the outcome of a payment or a coupon verification, chosen by an int code in the launch
 * extras under RESULT_PAYMENT. Codes 1 and 2 show payment success or failure. Codes 3 and 4 show
 * verification success or failure, with the coupon code read from COUPON_CODE. The confirm label
 * closes the screen only for the two payment codes.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 支付/核销结果
 */
public class ResultActivity extends BaseActivity {

    @BindView(R.id.tv_result_icon)
    TextView tvResultIcon;
    @BindView(R.id.tv_result_affirm)
    TextView tvResultAffirm;

    public static final int SUCCEED = 1;
    public static final int FAILURE = 2;
    public static String RESULT_PAYMENT = "resultPay";
    /**
     * RESULT is static, so it keeps the last code across instances; when the intent has no extras,
     * the previous value decides the layout.
     */
    public static int RESULT;
    public static final int VERIFICATION_SUCCEED = 3;
    public static final int VERIFICATION_FAILURE = 4;
    public static final String COUPON_CODE = "couponCode";
    private String couponCode;

    @Override
    public int getLayoutId() {
        return R.layout.act_result;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A bundle without the key gives 0, which matches no case and leaves the layout as
            // inflated.
            RESULT = bundle.getInt(RESULT_PAYMENT);
        }

        switch (RESULT) {

            case SUCCEED:
                setTitleBar("支付完成");
                tvResultIcon.setText(R.string.payment_success);
                tvResultIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_paysuccess_n, 0, 0);
                break;
            case FAILURE:
                setTitleBar("支付完成");
                tvResultIcon.setText(R.string.payment_failure);
                tvResultIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_masterfailure_n, 0, 0);
                break;
            case VERIFICATION_SUCCEED:
                setTitleBar("核销成功");
                couponCode = bundle.getString(COUPON_CODE);
                tvResultIcon.setText(R.string.verification_succeed);
                tvResultIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_paysuccess_n, 0, 0);
                // For a successful verification, the confirm label becomes a white row that shows
                // the coupon code in dark text instead of acting as a button.
                tvResultAffirm.setBackgroundResource(R.color.white);
                tvResultAffirm.setText("券码：" + couponCode);
                tvResultAffirm.setTextColor(ContextCompat.getColor(mContext, R.color.light_black));
                break;
            case VERIFICATION_FAILURE:
                setTitleBar("核销完成");
                couponCode = bundle.getString(COUPON_CODE);
                // For a failed verification, the coupon code is shown on the confirm label while
                // the icon text carries the failure message.
                tvResultAffirm.setText("券码：" + couponCode);
                tvResultIcon.setText("核销失败：优惠券不存在或无法使用");
                tvResultIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_masterfailure_n, 0, 0);
                break;
        }

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_result_affirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_result_affirm:
                // For the verification codes this label only shows the coupon code, so tapping it
                // does nothing.
                if (RESULT == SUCCEED || RESULT == FAILURE) {
                    finish();
                }
                break;

        }
    }
}
