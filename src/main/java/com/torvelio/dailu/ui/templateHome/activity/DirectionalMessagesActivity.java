/*
 * Lets the user pick an SMS template and four audience filters (trading area, category, customer
 * activity, crowd), shows the matching recipient count and price, and pays for the send. Each
 * picker is started for a result, and onActivityResult stores the returned id in a string field
 * and then asks the presenter for a new count and amount. The option lists for the pickers come
 * from getDirectionalMarketingSuc after requestData asks for them, and they are forwarded to the
 * pickers once loaded. On payment, the ids and payType go to the presenter. paySuc then hands the
 * server's pay data either to the WeChat SDK or to an Alipay PayTask on a worker thread, whose
 * result returns through mHandler. Any non-empty picker result sets isEdit, which makes back press
 * ask before leaving.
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
import com.torvelio.dailu.ui.templateHome.mvp.DirectionalMessagesAConTract;
import com.torvelio.dailu.ui.templateHome.mvp.DirectionalMessagesAPresenter;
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
 * 定向发送短信
 */
@BindEventBus
public class DirectionalMessagesActivity extends BaseActivity<DirectionalMessagesAPresenter> implements DirectionalMessagesAConTract.View {
    @BindView(R.id.tv_directional_messages_message_content)//选择短信模板
            TextView tvDirectionalMessagesMessageContent;
    @BindView(R.id.tv_directional_messages_trading_area)//商圈
            TextView tvDirectionalMessagesTradingArea;
    @BindView(R.id.tv_directional_messages_preference_selection)//品类
            TextView tvDirectionalMessagesPreferenceSelection;
    @BindView(R.id.tv_directional_messages_customer_activity)//客户活跃度
            TextView tvDirectionalMessagesCustomerActivity;
    @BindView(R.id.tv_directional_messages_select_crowd)//人群
            TextView tvDirectionalMessagesSelectCrowd;
    @BindView(R.id.tv_directional_messages_hint)//提示
            TextView tvDirectionalMessagesHint;
    @BindView(R.id.tv_directional_messages_total)//总计
            TextView tvDirectionalMessagesTotal;
    @BindView(R.id.rg_directional_messages_option_payment)//支付方式
            RadioGroup rgDirectionalMessagesOptionPayment;
    /**
     * Request code for the template picker. The four filter pickers use the literal codes 2 to 5,
     * and onActivityResult tells results apart only by these values.
     */
    private final int SMS_CODE = 1;
    private PromptDialog backDialog;//返回对话框
    /**
     * Only set to true, never reset, so once any picker has returned a non-empty label, every back
     * press shows the confirm dialog.
     */
    private boolean isEdit;//是否有数据改变；
    /**
     * These four id strings start empty and are filled from picker results. They go unchanged to
     * smsNumAndAmount and pay, and back to each picker under SELECTED_ID so it can show the
     * current choice.
     */
    private String ciracleState = "";//圈子
    private String activityState = "";//活跃度
    private String categoryState = "";//类别
    private String groupState = "";//人群
    /**
     * Filled by getDirectionalMarketingSuc and null until then. While null, the pickers are opened
     * without the "directionalData" extra.
     */
    List<DirectionalMessagesABean.ActivityBean> activityBeans;
    List<DirectionalMessagesABean.CategoryBean> categoryBeans;
    List<DirectionalMessagesABean.GroupBean> groupBeans;
    DirectionalMessagesABean.CircleBean circleBean;
    /**
     * Created lazily on the first WeChat payment from the app id in the server response, then
     * reused.
     */
    private IWXAPI api;
    private final String WX = "wechat";
    private final String APLIPAY = "alipay";
    /**
     * The what value the Alipay thread puts on its Message so mHandler can recognise the payment
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Read by paySuc to choose the SDK. If no known radio button is checked at payment time, the
     * previous value (WeChat at first) is kept.
     */
    String payType= WX;

    @Override
    public int getLayoutId() {
        return R.layout.act_directional_messages;
    }

    @Override
    public DirectionalMessagesAPresenter initPresenter() {
        return new DirectionalMessagesAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("定向发送短信");
    }

    @Override
    public void requestData() {
        getPresenter().getDirectionalMarketing();
    }

    @OnClick({R.id.ll_directional_messages_message_content,//短信内容
            R.id.ll_directional_messages_trading_area,//商圈
            R.id.ll_directional_messages_preference_selection,//品类
            R.id.ll_directional_messages_customer_activity,//客户活跃度
            R.id.ll_directional_messages_select_crowd,//人群
            R.id.but_directional_messages_immediate_payment//支付
    })
    public void onViewClick(View view) {
        // A fresh bundle per click carries the arguments for whichever picker is opened.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_directional_messages_message_content:
                // The chosen template's id lives in the text view's tag, set in onActivityResult.
                // When it is null, the picker opens with no preselected row.
                String selectedSMS = (String) tvDirectionalMessagesMessageContent.getTag();
                if (selectedSMS != null) {
                    bundle.putString(MessageTemplateActivity.SELECTED_ID, selectedSMS);
                }
                gotoActivity(MessageTemplateActivity.class, bundle, SMS_CODE);
                break;
            case R.id.ll_directional_messages_trading_area:
                // OPTIONS tells OptionsActivity which list to show. The trading area passes one
                // circle bean, while the other filters pass their lists cast to Serializable.
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.MULTIPLE_TRADING_AREA);
                if (circleBean != null) {
                    bundle.putSerializable("directionalData", circleBean);
                }
                // The current id is always sent, even when it is still the empty string.
                bundle.putSerializable(MessageTemplateActivity.SELECTED_ID,ciracleState);
                gotoActivity(OptionsActivity.class, bundle, 2);
                break;
            case R.id.ll_directional_messages_preference_selection:
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.PREFERENCE_SELECTION);
                if (categoryBeans != null) {
                    bundle.putSerializable("directionalData", (Serializable) categoryBeans);
                }
                bundle.putSerializable(MessageTemplateActivity.SELECTED_ID,categoryState);
                gotoActivity(OptionsActivity.class, bundle, 3);
                break;
            case R.id.ll_directional_messages_customer_activity:
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.CUSTOMER_ACTIVITY);
                if (activityBeans!=null){
                    bundle.putSerializable("directionalData", (Serializable) activityBeans);
                }
                bundle.putSerializable(MessageTemplateActivity.SELECTED_ID,activityState);
                gotoActivity(OptionsActivity.class, bundle, 4);

                break;
            case R.id.ll_directional_messages_select_crowd:
                bundle.putInt(OptionsActivity.OPTIONS, OptionsActivity.SELECT_CROWD);
                if (groupBeans != null) {
                    bundle.putSerializable("directionalData", (Serializable) groupBeans);
                }
                bundle.putSerializable(MessageTemplateActivity.SELECTED_ID,groupState);
                gotoActivity(OptionsActivity.class, bundle, 5);
                break;

            case R.id.but_directional_messages_immediate_payment:
                // Only the template is required; the four filters may still be empty strings when
                // paying.
                String sms = (String) tvDirectionalMessagesMessageContent.getTag();
                if (sms==null){
                    showToast("请选择短信模板");
                    break;
                }
                // Maps the checked radio button to the pay type that paySuc will later switch on.
                switch (rgDirectionalMessagesOptionPayment.getCheckedRadioButtonId()) {
                    case R.id.rb_directional_messages_wxchat_pay:
                        payType = WX;
                        break;
                    case R.id.rb_directional_messages_alipay:
                        payType = APLIPAY;
                        break;
                }
                // The server's reply arrives in paySuc, which relies on payType being set just
                // above.
                getPresenter().pay(payType,sms,groupState,ciracleState,activityState,categoryState,"sms");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SMS_CODE:
                // A cancelled picker or missing intent leaves the previous template unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    String sms = data.getStringExtra("sms");
                    String smsName = data.getStringExtra("smsName");
                    // An empty id keeps the old tag and text, so an earlier choice is not lost.
                    if (!sms.isEmpty()) {
                        tvDirectionalMessagesMessageContent.setTag(sms);
                        tvDirectionalMessagesMessageContent.setText(smsName);
                        isEdit = true;
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK && data != null) {

                    String area = data.getStringExtra("multipleArea");
                    String id = data.getStringExtra("id");
                    // An empty label resets the trading area to "请选择", while the other three
                    // filters reset to an empty text.
                    if (!area.isEmpty()) {
                        tvDirectionalMessagesTradingArea.setText(area);
                        isEdit = true;
                    }else {
                        tvDirectionalMessagesTradingArea.setText("请选择");
                    }
                    // A null id keeps the previous filter, but an empty id string replaces it and
                    // so clears that filter.
                    if (id!=null){
                        ciracleState = id;
                    }
                    // Every accepted filter result triggers a recount, even if the selection did
                    // not change. The template result does not, because the count depends only on
                    // the four filters.
                    getAmount();
                }
                break;

            case 3:
                if (resultCode == RESULT_OK && data != null) {
                    String preference = data.getStringExtra("preference");// 品类
                    String id = data.getStringExtra("id");
                    if (!preference.isEmpty()) {
                        tvDirectionalMessagesPreferenceSelection.setText(preference);
                        isEdit = true;
                    }else {
                        tvDirectionalMessagesPreferenceSelection.setText("");
                    }
                    if (id!=null){
                        categoryState = id;
                    }
                    getAmount();
                }
                break;
            case 4:
                if (resultCode == RESULT_OK && data != null) {
                    String activity = data.getStringExtra("activity");// 客户活跃度
                    String id = data.getStringExtra("id");
                    if (!activity.isEmpty()) {
                        tvDirectionalMessagesCustomerActivity.setText(activity);
                        isEdit = true;
                    }else {
                        tvDirectionalMessagesCustomerActivity.setText("");
                    }
                    if (id!=null){
                        activityState =id;
                    }
                    getAmount();
                }
                break;
            case 5:
                if (resultCode == RESULT_OK && data != null) {
                    String crowd = data.getStringExtra("crowd");// 人群
                    String id = data.getStringExtra("id");
                    if (!crowd.isEmpty()) {
                        tvDirectionalMessagesSelectCrowd.setText(crowd);
                        isEdit = true;
                    }else {
                        tvDirectionalMessagesSelectCrowd.setText("");
                    }
                    if (id!=null){
                        groupState = id;
                    }
                    getAmount();

                }
                break;

        }


    }
//计算总额和总接收人
    private void getAmount() {
        getPresenter().smsNumAndAmount(groupState,ciracleState,activityState,categoryState);


    }

    /**
     * Builds the dialog once and reuses it. "继续编辑" only dismisses it, and "放弃" finishes the
     * activity.
     */
    private void setBackDialog() {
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
        // Without edits, back behaves normally and no dialog is created.
        if (isEdit) {
            setBackDialog();
            backDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getDirectionalMarketingSuc(DirectionalMessagesABean bean) {
        // Only stores the option data for the pickers; no text view changes until the user picks
        // something.
        circleBean = bean.getCircle();
        activityBeans = bean.getActivity();
        categoryBeans = bean.getCategory();
        groupBeans = bean.getGroup();

    }

    @Override
    public void smsNumAndAmountSuc(NumAndAmount numAndAmount) {
        // Html.fromHtml renders the font tag so that the count appears in colour. For example, num
        // 120 and amount 6.00 show "...共120个" and "¥6.00".
        tvDirectionalMessagesHint.setText(Html.fromHtml("根据您的选择，我们为您筛选出符合条件的共<font color='#FF3901'>"+numAndAmount.getNum()+"</font>个"));
        tvDirectionalMessagesTotal.setText("¥"+numAndAmount.getAmount());

    }

    @Override
    public void paySuc(PayResultBean payResult) {
        // A missing pay_data is treated as a network error, and neither SDK is started.
        if (payResult.getPay_data()==null){
            showToast("网络异常，请重试");
            return;
        }
        // Chooses the SDK by the payType recorded at click time, not by the radio button's current
        // state.
        switch (payType){
            case WX:
                PayResultBean.PayDataBean pay_data = payResult.getPay_data();
                // Registration happens only together with creation, using the app id from this
                // first response.
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(mContext, pay_data.getAppid(), true);
                    api.registerApp(pay_data.getAppid());
                }
                // The request is sent only if WeChat is installed. sendReq gives this activity no
                // direct result; the EventBus subscriber below closes the screen when "支付成功" is
                // posted.
                if (api != null && api.isWXAppInstalled()) {
                    PayReq req = new PayReq();
                    // These fields copy the server's pay data one to one; only packageValue and
                    // extData are fixed here.
                    req.appId = pay_data.getAppid();
                    req.partnerId = pay_data.getPartnerid();
                    req.prepayId = pay_data.getPrepayid();
                    req.nonceStr = pay_data.getNoncestr();
                    req.timeStamp = pay_data.getTimestamp();
                    req.packageValue = "Sign=WXPay";
                    req.sign = pay_data.getSign();
                    req.extData = "app data";
                    // The checkArgs result is only logged, and the request is sent either way.
                    LogUtil.e("wxPay: " + req.checkArgs());
                    api.sendReq(req);
                } else {
                    showToast("用户未安装微信");
                }


                break;

            case APLIPAY:
                // Made final so the anonymous Runnable can capture it.
                final PayResultBean.PayDataBean orderInfo = payResult.getPay_data();
                // payV2 runs on a new thread, and its result map is posted to mHandler, so toasts
                // and navigation happen on the main thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(DirectionalMessagesActivity.this);
                        Map<String, String> result = alipay.payV2(orderInfo.getAlipay_sign_package_str(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
        }


    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(DirectionalMessagesActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        // ResultActivity receives 1 for success and 2 for failure, and this screen
                        // finishes in both cases.
                        bundle.putInt(ResultActivity.RESULT_PAYMENT,1);
                        gotoActivity(ResultActivity.class,bundle);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(DirectionalMessagesActivity.this, "您取消了支付", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DirectionalMessagesActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        bundle.putInt(ResultActivity.RESULT_PAYMENT,2);
                        gotoActivity(ResultActivity.class,bundle);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs on the main thread and closes the screen only for the exact string "支付成功"; every other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(String message) {
        if ("支付成功".equals(message)) {
            finish();
        }

    }

}
