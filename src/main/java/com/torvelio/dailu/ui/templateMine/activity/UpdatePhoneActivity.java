/*
 * Rebinds the account to a new phone number in two stages on one screen. First an SMS code is
 * requested for the current number and typed in; confirming it reveals the new-number panel. Then
 * a code is requested for the new number, and all codes, keys and the number go to the presenter
 * together. requestedCode records which SMS request was sent last, so getSMSSuc stores the
 * returned key and starts the countdown for that stage. On success the token is removed, every
 * activity is finished and the login screen opens.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.LoginTest.activity.LoginActivity;
import com.torvelio.dailu.ui.templateMine.mvp.SecurityCodeBean;
import com.torvelio.dailu.ui.templateMine.mvp.UpdatePhoneConTract;
import com.torvelio.dailu.ui.templateMine.mvp.UpdatePhonePresenter;
import com.yang.base.base.BaseActivity;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.system.SPUtil;

/**
 * 换绑手机号
 */
public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter> implements UpdatePhoneConTract.View{

    @BindView(R.id.tv_update_phone_old)
    TextView tvUpdatePhoneOld;
    @BindView(R.id.tv_update_phone_get_security_code)
    TextView tvUpdatePhoneGetSecurityCode;
    @BindView(R.id.et_update_phone_security_code)
    EditText etUpdatePhoneSecurityCode;
    @BindView(R.id.ll_update_phone_new)
    LinearLayout llUpdatePhoneNew;
    @BindView(R.id.et_update_phone_new)
    EditText etUpdatePhoneNew;
    @BindView(R.id.tv_update_phone_new_get_security_code)
    TextView tvUpdatePhoneNewGetSecurityCode;
    @BindView(R.id.et_update_phone_new_security_code)
    EditText etUpdatePhoneNewSecurityCode;

    /**
     * The two keys come from getSMSSuc, and oldMobileCode is saved when the first stage is
     * confirmed; all three are sent in the final changeMobile call.
     */
    private String oldMobileCodeKey;
    private String oldMobileCode;
    private String newMobileCodeKey;

    /**
     * Markers for the two SMS stages; requestedCode holds whichever was requested last.
     */
    private final int oldCode=1;
    private final int newCode=2;
    private int requestedCode;

    @Override
    public int getLayoutId() {
        return R.layout.act_update_phone;
    }

    @Override
    public UpdatePhonePresenter initPresenter() {
        return new UpdatePhonePresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("换绑手机号");

        // The current number is read from the application object, not entered by the user.
        tvUpdatePhoneOld.setText(MyApp.getPHONE());
        // The title-bar back button gets the same one-step-back behaviour as the system back key.
        findViewById(R.id.title_bar_back).setOnClickListener(viewClickListener);
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.but_update_phont_affirm,R.id.tv_update_phone_get_security_code,R.id.tv_update_phone_new_get_security_code,R.id.but_update_phone_new_affirm})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_update_phone_get_security_code:
                String oldPhone = MyApp.getPHONE();
                if(oldPhone.isEmpty()){
                    showToast("手机号获取失败，请关掉重试");
                    break;
                }

                requestedCode=this.oldCode;
                // The old-number request sends an empty number and relies on the type string
                // alone.
                getPresenter().getSMS("old_mobile","");
                break;

            case R.id.but_update_phont_affirm:
                // This step reads the number from the text view, while the SMS request above read
                // it from MyApp.
                oldPhone = tvUpdatePhoneOld.getText().toString().trim();
                if(oldPhone.isEmpty()){
                    showToast("手机号获取失败，请关掉重试");
                    break;
                }

                // Only the length is checked, so any 11 characters pass, digits or not.
                if(oldPhone.length()!=11){
                    showToast("手机号格式不正确");
                    break;
                }

                String code = etUpdatePhoneSecurityCode.getText().toString().trim();
                if(code.isEmpty()){
                    showToast("请输入验证码");
                    break;
                }

                // The code is only stored here; it is sent to the server in the final submit.
                oldMobileCode = code;
                llUpdatePhoneNew.setVisibility(View.VISIBLE);
                llUpdatePhoneNew.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.dialog_bottom_anim_enter));
                etUpdatePhoneNew.requestFocus();
                break;

            case R.id.tv_update_phone_new_get_security_code:
                String newPhone = etUpdatePhoneNew.getText().toString().trim();
                if(newPhone.isEmpty()){
                    showToast("手机号不能为空");
                    break;
                }

                if(newPhone.length()!=11){
                    showToast("手机号格式不正确");
                    break;
                }

                requestedCode=this.newCode;
                getPresenter().getSMS("new_mobile",newPhone);
                break;

            case R.id.but_update_phone_new_affirm:
                newPhone = etUpdatePhoneNew.getText().toString().trim();
                // This local String hides the int field newCode, which is why other places write
                // this.newCode.
                String newCode = etUpdatePhoneNewSecurityCode.getText().toString().trim();

                if(newPhone.isEmpty()){
                    showToast("请收入手机号");
                    break;
                }

                if(newPhone.length()!=11){
                    showToast("手机号格式不正确");
                    break;
                }

                if(newCode.isEmpty()){
                    showToast("请输入验证码");
                    break;
                }

                // Sends the stored old-stage key and code together with the new-stage key, code
                // and number.
                getPresenter().changeMobile(oldMobileCodeKey, oldMobileCode,newMobileCodeKey, newCode,newPhone);
                break;
        }
    }

    View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_bar_back:
                    // Closes the second-stage panel first; the screen finishes only when the panel
                    // is already hidden.
                    if(llUpdatePhoneNew.getVisibility()==View.VISIBLE){
                        llUpdatePhoneNew.setVisibility(View.GONE);
                        llUpdatePhoneNew.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.dialog_bottom_anim_exit));
                    }else {
                        finish();
                    }
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        if(llUpdatePhoneNew.getVisibility() == View.VISIBLE){
            llUpdatePhoneNew.setVisibility(View.GONE);
            llUpdatePhoneNew.setAnimation(AnimationUtils.loadAnimation(mContext,R.anim.dialog_bottom_anim_exit));
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reloads the old number from the application after the system restores saved view state.
        tvUpdatePhoneOld.setText(MyApp.getPHONE());
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timers stops further ticks from updating views after the activity is
        // destroyed.
        if(oldTimer != null){
            oldTimer.cancel();
            oldTimer = null;
        }
        if(newTimer != null){
            newTimer.cancel();
            newTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getSMSSuc(SecurityCodeBean bean) {
        // Uses the stage recorded when the request was sent. If two requests overlap, a reply is
        // filed under the stage that was requested last.
        if(requestedCode == this.oldCode){
            oldMobileCodeKey = bean.getCode_key();
            oldTimer.start();
            etUpdatePhoneSecurityCode.requestFocus();

        }else if(requestedCode == this.newCode){
            newMobileCodeKey = bean.getCode_key();
            newTimer.start();
            etUpdatePhoneNewSecurityCode.requestFocus();
        }


    }

    @Override
    public void changeMobileSuc() {
        // Order matters: the token is removed before all activities close and the login screen
        // opens.
        showToast("修改成功,请重新登录");
        SPUtil.remove(mContext,"token");
        ActivityLifecycleManage.getInstance().finishAllActivity();
        gotoActivity(LoginActivity.class);
    }

    /**
     * Counts down 60 seconds in 1-second ticks and keeps the button disabled during that time. The
     * label uses integer division, so 59,998 ms left shows "59秒". onFinish restores the background
     * and text and enables the button again.
     */
    private CountDownTimer oldTimer = new CountDownTimer(60*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvUpdatePhoneGetSecurityCode.setEnabled(false);
            tvUpdatePhoneGetSecurityCode.setBackgroundResource(R.drawable.shape_get_security_code_timer_gray3_bg);
            tvUpdatePhoneGetSecurityCode.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            tvUpdatePhoneGetSecurityCode.setBackgroundResource(R.drawable.shape_get_security_code);
            tvUpdatePhoneGetSecurityCode.setText(R.string.get_security_code);
            tvUpdatePhoneGetSecurityCode.setEnabled(true);
        }
    };

    /**
     * Same countdown as oldTimer, applied to the button that requests a code for the new number.
     */
    private CountDownTimer newTimer = new CountDownTimer(60*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvUpdatePhoneNewGetSecurityCode.setEnabled(false);
            tvUpdatePhoneNewGetSecurityCode.setBackgroundResource(R.drawable.shape_get_security_code_timer_gray3_bg);
            tvUpdatePhoneNewGetSecurityCode.setText(millisUntilFinished/1000+"秒");
        }

        @Override
        public void onFinish() {
            tvUpdatePhoneNewGetSecurityCode.setBackgroundResource(R.drawable.shape_get_security_code);
            tvUpdatePhoneNewGetSecurityCode.setText(R.string.get_security_code);
            tvUpdatePhoneNewGetSecurityCode.setEnabled(true);
        }
    };

}
