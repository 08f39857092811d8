/*
 * Password-reset screen where the user asks for an SMS code for a phone number, then submits that
 * code with a new password. Taps call the presenter's getSMS and forgetPassword, and results come
 * back through getSMSSuc, forgetPasswordSuc and showErrorMsg. getSMSSuc keeps the returned key,
 * which is sent with the reset, and starts a 60-second countdown on the code label.
 */
package com.torvelio.dailu.ui.LoginTest.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.LoginTest.mvp.ForgetPasswordAConTract;
import com.torvelio.dailu.ui.LoginTest.mvp.ForgetPasswordAPresenter;
import com.torvelio.dailu.ui.templateMine.mvp.SecurityCodeBean;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.InputUtil;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordAPresenter> implements ForgetPasswordAConTract.View {

    @BindView(R.id.forget_pwd_phone_edit)
    EditText forget_pwd_phone_edit;
    @BindView(R.id.forget_pwd_code_text)
    TextView forget_pwd_code_text;
    @BindView(R.id.forget_pwd_code_edit)
    EditText forget_pwd_code_edit;
    @BindView(R.id.forget_pwd_pwd_edit)
    EditText forget_pwd_pwd_edit;
    @BindView(R.id.forget_pwd_qrpwd_edit)
    EditText forget_pwd_qrpwd_edit;

    /**
     * Stays null until an SMS request succeeds, and the commit handler refuses to submit while it
     * is null, so a code must be requested first.
     */
    private String code_key;
    //短信验证码倒计时提示
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms remaining shows as 59秒.
            forget_pwd_code_text.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            // Puts back the label's original prompt once the 60 seconds have run out.
            forget_pwd_code_text.setText("获取动态验证码");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_forget_password;
    }

    @Override
    public ForgetPasswordAPresenter initPresenter() {
        return new ForgetPasswordAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("忘记密码");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.forget_pwd_code_text, R.id.forget_pwd_commit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd_code_text:
                // Only blankness is checked before the SMS request is sent.
                String phoneNum = forget_pwd_phone_edit.getText().toString().trim();
                if (phoneNum.isEmpty()) {
                    showToast("请输入手机号码");
                } else {
                    getPresenter().getSMS(phoneNum);
                }
                break;
            case R.id.forget_pwd_commit:
                InputUtil.hideKeyboard(v);
                String mobile = forget_pwd_phone_edit.getText().toString().trim();
                if (mobile.isEmpty()) {
                    showToast("请输入手机号码");
                    return;
                }
                // The checks run in a fixed order, and the first one that fails shows its toast
                // and returns, so each tap shows only one message.
                if (code_key == null) {
                    showToast("请获取动态验证码");
                    return;
                }
                String code = forget_pwd_code_edit.getText().toString().trim();
                if ("".equals(code)) {
                    showToast("请输入验证码");
                    return;
                }
                String pwd = forget_pwd_pwd_edit.getText().toString().trim();
                String conPwd = forget_pwd_qrpwd_edit.getText().toString().trim();
                if ("".equals(pwd)) {
                    showToast("请输入新密码");
                    return;
                } else if (pwd.length() < 6) {
                    showToast("新密码至少要6位数");
                    return;
                }
                if ("".equals(conPwd)) {
                    showToast("请输入确认密码");
                    return;
                } else if (!pwd.equals(conPwd)) {
                    showToast("新密码与确认密码不一致");
                    return;
                }
                // Reached only when every check passes. The screen closes only when
                // forgetPasswordSuc is called.
                getPresenter().forgetPassword(code_key, code, mobile, pwd, conPwd);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown runs on while the screen is away and stops with it.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Setting the timer to null makes getSMSSuc skip start() if an SMS reply arrives after
            // the screen is destroyed.
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void forgetPasswordSuc() {
        showToast("修改成功");
        // Closes the screen so the user returns to whatever opened it, such as the login screen.
        finish();
    }

    @Override
    public void getSMSSuc(SecurityCodeBean bean) {
        code_key = bean.getCode_key();
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }
}
