/*
 * Runs the screen where a user buys a targeted coupon campaign. The presenter first loads the
 * option sets for trading areas, customer activities, preference categories and crowds. The user
 * picks a coupon and each targeting dimension in separate picker screens. Request codes 2–5 come
 * back through onActivityResult, update a label and an id string, and ask the presenter for the
 * matching count and price; code 1 only stores the coupon. Paying sends the coupon id and the four
 * id strings to the presenter, whose paySuc callback starts the WeChat or Alipay SDK; the Alipay
 * result returns from a worker thread through mHandler.
 */
package com.torvelio.dailu.ui.templateHome.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.bean.DirectionalMessagesABean;
import com.torvelio.dailu.ui.templateHome.bean.NumAndAmount;
import com.torvelio.dailu.ui.templateHome.bean.PayResult;
import com.torvelio.dailu.ui.templateHome.bean.PayResultBean;
import com.torvelio.dailu.ui.templateHome.mvp.OrienteerCouponAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.OrienteerCouponAPresenter;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.ui.templateMine.activity.OptionsActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yang.base.annotation.BindEventBus;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.log.LogUtil;
import com.yang.base.widgets.dialog.PromptDialog;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定向优惠券
 */
@BindEventBus
public class OrienteerCouponActivity extends BaseActivity<OrienteerCouponAPresenter> implements OrienteerCouponAConTract.View {

    @BindView(R.id.rg_orienteer_coupon_option_payment)
    RadioGroup rgOrienteerCouponOptionPayment;
    @BindView(R.id.tv_orienteer_coupon_select_coupons)
    TextView tvOrienteerCouponSelectCoupons;
    @BindView(R.id.tv_orienteer_coupon_trading_area)
    TextView tvOrienteerCouponTradingArea;
    @BindView(R.id.tv_orienteer_coupon_preference_selection)
    TextView tvOrienteerCouponPreferenceSelection;
    @BindView(R.id.tv_orienteer_coupon_customer_activity)
    TextView tvOrienteerCouponCustomerActivity;
    @BindView(R.id.tv_orienteer_coupon_select_crowd)
    TextView tvOrienteerCouponSelectCrowd;
    @BindView(R.id.tv_orienteer_coupon_total)
    TextView tvOrienteerCouponTotal;
    @BindView(R.id.tv_orienteer_coupon_hint)
    TextView tvOrienteerCouponHint;
    /**
     * 参数
     */
    private String ciracleState = "", activityState = "", categoryState = "", groupState = "";
    /**
     * The option sets stay null until getDirectionalMarketingSuc runs; until then each picker is
     * opened without a directionalData extra.
     */
    DirectionalMessagesABean.CircleBean circleBean;//商圈
    List<DirectionalMessagesABean.ActivityBean> activityBeans;//活动
    List<DirectionalMessagesABean.CategoryBean> categoryBeans;//分类
    List<DirectionalMessagesABean.GroupBean> groupBeans;//人群
    /**
     * Created and registered once, with the app id of the first WeChat payment reply, and reused
     * for later payments.
     */
    private IWXAPI api;
    private final String WX = "wechat";
    private final String APLIPAY = "alipay";
    /**
     * Set from the checked radio button on each payment click and read again in paySuc, so the
     * server reply is handled with the type chosen at the last click.
     */
    String payType = WX;
    /**
     * Becomes true once any picker returns a non-empty choice and is never reset here, so from
     * then on leaving asks for confirmation.
     */
    private boolean isEdit;
    private PromptDialog backDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_orienteer_coupon;
    }

    @Override
    public OrienteerCouponAPresenter initPresenter() {
        return new OrienteerCouponAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("定向优惠券", false);
    }

    @Override
    public void requestData() {
        getPresenter().getDirectionalMarketing();
    }

    @OnClick({R.id.title_bar_back, R.id.ll_orienteer_coupon_select_coupons, R.id.ll_orienteer_coupon_trading_area, R.id.ll_orienteer_coupon_preference_selection,
            R.id.ll_orienteer_coupon_customer_activity, R.id.ll_orienteer_coupon_select_crowd, R.id.but_orienteer_coupon_immediate_payment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back:
                // Same rule as onBackPressed: once a choice has been made, leaving needs
                // confirmation in the dialog.
                if (isEdit) {
                    setBackDialog();
                    backDialog.show();
                } else {
                    finish();
                }
                break;
            /*优惠券选择*/
            case R.id.ll_orienteer_coupon_select_coupons:
                Bundle bundle = new Bundle();
                // The label's tag holds the selected coupon id, set in onActivityResult case 1; it
                // is null until a coupon is chosen, so selectId is omitted on the first open.
                String couponId = (String) tvOrienteerCouponSelectCoupons.getTag();
                if (couponId != null) {
                    bundle.putString("selectId", couponId);
                }
                bundle.putInt(CouponsActivity.OPTIONSTR, CouponsActivity.COUPONS);
                // Request code 1 is matched by case 1 in onActivityResult; the four pickers below
                // use codes 2 to 5 in the same way.
                gotoActivity(CouponsActivity.class, bundle, 1);
                break;
            /*商圈选择*/
            case R.id.ll_orienteer_coupon_trading_area:
                bundle = new Bundle();
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.MULTIPLE_TRADING_AREA);
                if (circleBean != null) {
                    bundle.putSerializable("directionalData", circleBean);
                }
                // The current id string is passed as selectedId; it is an empty string until that
                // picker has returned an id.
                bundle.putSerializable("selectedId", ciracleState);
                gotoActivity(OptionsActivity.class, bundle, 2);
                break;
            /*偏好分类*/
            case R.id.ll_orienteer_coupon_preference_selection:
                bundle = new Bundle();
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.PREFERENCE_SELECTION);
                if (categoryBeans != null) {
                    bundle.putSerializable("directionalData", (Serializable) categoryBeans);
                }
                bundle.putSerializable("selectedId", categoryState);
                gotoActivity(OptionsActivity.class, bundle, 3);
                break;
            /*顾客活动*/
            case R.id.ll_orienteer_coupon_customer_activity:
                bundle = new Bundle();
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.CUSTOMER_ACTIVITY);
                if (activityBeans != null) {
                    bundle.putSerializable("directionalData", (Serializable) activityBeans);
                }
                bundle.putSerializable("selectedId", activityState);
                gotoActivity(OptionsActivity.class, bundle, 4);
                break;
            /*选择人群*/
            case R.id.ll_orienteer_coupon_select_crowd:
                bundle = new Bundle();
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.SELECT_CROWD);
                if (groupBeans != null) {
                    bundle.putSerializable("directionalData", (Serializable) groupBeans);
                }
                bundle.putSerializable("selectedId", groupState);
                gotoActivity(OptionsActivity.class, bundle, 5);
                break;
            /*立即支付*/
            case R.id.but_orienteer_coupon_immediate_payment:
                // Payment needs a chosen coupon; without the tag the click stops here with a toast
                // and no request is made.
                String coupons = (String) tvOrienteerCouponSelectCoupons.getTag();
                if (coupons == null) {
                    showToast("请选择优惠券");
                    return;
                }
                // If neither radio button is checked, payType keeps its previous value, which
                // starts as WeChat.
                switch (rgOrienteerCouponOptionPayment.getCheckedRadioButtonId()) {
                    case R.id.rb_orienteer_coupon_wxchat_pay:
                        payType = WX;
                        break;
                    case R.id.rb_orienteer_coupon_alipay:
                        payType = APLIPAY;
                        break;
                }
                // The four targeting ids go in the order group, circle, activity, category, the
                // same order getAmount uses.
                getPresenter().pay(payType, coupons, groupState, ciracleState, activityState, categoryState, "coupon");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases match the request codes passed to gotoActivity in onViewClick.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    String coupons = data.getStringExtra("couponsId");
                    String name = data.getStringExtra("couponsName");
                    // An empty coupon id leaves the previous coupon in place. Unlike the pickers,
                    // a coupon choice does not request a new count and amount.
                    if (!coupons.isEmpty()) {
                        tvOrienteerCouponSelectCoupons.setTag(coupons);
                        tvOrienteerCouponSelectCoupons.setText(name);
                        isEdit = true;
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {
                    String area = data.getStringExtra("multipleArea");
                    String id = data.getStringExtra("id");
                    // An empty label clears the text but does not set isEdit.
                    if (!area.isEmpty()) {
                        tvOrienteerCouponTradingArea.setText(area);
                        isEdit = true;
                    } else {
                        tvOrienteerCouponTradingArea.setText("");
                    }
                    // A missing id extra leaves the previous ciracleState unchanged.
                    if (id != null) {

                        ciracleState = id;
                    }
                    // The count and price are recomputed from all four current ids after every
                    // returned pick, including one that cleared its label.
                    getAmount();
                }
                break;
            case 3:

                // Same handling as case 2, applied to categoryState and the preference label.
                if (resultCode == RESULT_OK && data != null) {
                    String preference = data.getStringExtra("preference");
                    String id = data.getStringExtra("id");
                    if (!preference.isEmpty()) {
                        tvOrienteerCouponPreferenceSelection.setText(preference);
                        isEdit = true;
                    } else {
                        tvOrienteerCouponPreferenceSelection.setText("");
                    }
                    if (id != null) {
                        categoryState = id;
                    }
                    getAmount();
                }
                break;
            case 4:
                // Same handling as case 2, applied to activityState and the customer activity
                // label.
                if (resultCode == RESULT_OK && data != null) {
                    String activity = data.getStringExtra("activity");
                    String id = data.getStringExtra("id");
                    if (!activity.isEmpty()) {
                        tvOrienteerCouponCustomerActivity.setText(activity);
                        isEdit = true;
                    } else {
                        tvOrienteerCouponCustomerActivity.setText("");
                    }
                    if (id != null) {
                        activityState = id;
                    }
                    getAmount();
                }
                break;
            case 5:
                // Same handling as case 2, applied to groupState and the crowd label.
                if (resultCode == RESULT_OK && data != null) {
                    String crowd = data.getStringExtra("crowd");
                    String id = data.getStringExtra("id");

                    if (!crowd.isEmpty()) {
                        tvOrienteerCouponSelectCrowd.setText(crowd);
                        isEdit = true;
                    } else {
                        tvOrienteerCouponSelectCrowd.setText("");
                    }
                    if (id != null) {
                        groupState = id;
                    }
                    getAmount();
                }
                break;
        }
    }

    private void getAmount() {
        // The presenter replies through couponNumAndAmount, which fills the hint and the total.
        getPresenter().couponNumAndAmount(groupState, ciracleState, activityState, categoryState);
    }


    /**
     * 返回提示
     */
    private void setBackDialog() {
        // The dialog is built once and then reused; "继续编辑" only dismisses it, while "放弃" finishes
        // the activity.
        if (backDialog == null) {
            backDialog = new PromptDialog(mContext, "放弃刚才的编辑？");
            backDialog.setBtnText("继续编辑", "放弃");
            backDialog.setBtnTextColor(R.color.theme_color, R.color.gray);
            backDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    backDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    finish();
                    backDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // With any choice made, the system back key shows the confirmation dialog instead of
        // leaving.
        if (isEdit) {
            setBackDialog();
            backDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors from any presenter request, including the option load and payment, only show a
        // toast.
        showToast(msg);
    }

    @Override
    public void getDirectionalMarketingSuc(DirectionalMessagesABean bean) {
        // Only the fields are stored for the pickers to use; nothing on screen changes until a
        // picker is opened.
        circleBean = bean.getCircle();
        activityBeans = bean.getActivity();
        categoryBeans = bean.getCategory();
        groupBeans = bean.getGroup();

    }

    @Override
    public void couponNumAndAmount(NumAndAmount numAndAmount) {
        // The count is embedded in an HTML string so it shows in a highlight color; the total is
        // shown after a yuan sign.
        tvOrienteerCouponHint.setText(Html.fromHtml("根据您的选择，我们为您筛选出符合条件的共<font color='#FF3901'>" + numAndAmount.getNum() + "</font>个"));
        tvOrienteerCouponTotal.setText("¥" + numAndAmount.getAmount());
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtil.e(payResult.toString());
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, ResultActivity is shown with SUCCEED and this screen is
                        // closed.
                        Toast.makeText(OrienteerCouponActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putInt(ResultActivity.RESULT_PAYMENT, ResultActivity.SUCCEED);
                        gotoActivity(ResultActivity.class, bundle);
                        finish();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // Status 6001 is treated as a cancel: only a toast, and this screen stays
                        // open so the user can pay again.
                        Toast.makeText(OrienteerCouponActivity.this, "您取消了支付", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other status opens ResultActivity with FAILURE and closes this
                        // screen.
                        Toast.makeText(OrienteerCouponActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putInt(ResultActivity.RESULT_PAYMENT, ResultActivity.FAILURE);
                        gotoActivity(ResultActivity.class, bundle);
                        finish();

                    }
                    break;
                }
            }
        }
    };

    /**
     * SDK_PAY_FLAG is the only message code handled; messages with any other code are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void paySuc(PayResultBean payResult) {

        // A reply without pay_data is reported as a network error, and neither SDK is called.
        if (payResult.getPay_data() == null) {
            showToast("网络异常，请重试");
        } else {
            switch (payType) {
                case WX:
                    PayResultBean.PayDataBean pay_data = payResult.getPay_data();
                    // The app id needed for registration comes from the server reply, so the API
                    // cannot be set up before the first payment.
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(mContext, pay_data.getAppid(), true);
                        api.registerApp(pay_data.getAppid());
                    }

                    // If WeChat is not installed, only a toast is shown and no pay request is
                    // sent.
                    if (api != null && api.isWXAppInstalled()) {
                        final PayReq req = new PayReq();
                        req.appId = pay_data.getAppid();
                        req.partnerId = pay_data.getPartnerid();
                        req.prepayId = pay_data.getPrepayid();
                        req.nonceStr = pay_data.getNoncestr();
                        req.timeStamp = pay_data.getTimestamp();
                        // The WeChat Pay app protocol fixes this package value; the other fields
                        // are copied from the server's signed order.
                        req.packageValue = "Sign=WXPay";
                        req.sign = pay_data.getSign();
                        req.extData = "app data";
                        // The checkArgs result is only logged; the request is sent either way.
                        LogUtil.e("wxPay: " + req.checkArgs());
                        api.sendReq(req);
                    } else {
                        showToast("用户未安装微信");
                    }
                    break;
                case APLIPAY:
                    final PayResultBean.PayDataBean orderInfo = payResult.getPay_data();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OrienteerCouponActivity.this);
                            // payV2 blocks until the Alipay flow ends and returns a status map,
                            // which PayResult parses in mHandler.
                            Map<String, String> result = alipay.payV2(orderInfo.getAlipay_sign_package_str(), true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Posting the map to mHandler brings the toasts and navigation back to
                            // the main thread.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中发起支付，结果交给 mHandler 处理
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
            }
        }
    }

    /**
     * WeChat payments do not close this screen in paySuc. Any String event equal to "支付成功" closes
     * it here, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String message) {
        if ("支付成功".equals(message)) {
            finish();
        }
    }

}
