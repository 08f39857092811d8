/*
 * Screen for entering a new phone number and a verification code. Every click first checks that
 * the trimmed number is non-empty and exactly 11 characters; the get-code view then starts a
 * 60-second countdown, and the confirm button checks that the code is non-empty, shows a toast and
 * closes the screen. No request is made: requestData is empty and initPresenter returns null.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

public class UpdatePhoneNewActivity extends BaseActivity {

    @BindView(R.id.et_update_phone_new)
    EditText etUpdatePhoneNew;
    @BindView(R.id.et_update_phone_new_security_code)
    EditText etUpdatePhoneNewSecurityCode;
    @BindView(R.id.tv_update_phone_get_security_code)
    TextView tvUpdatePhoneGetSecurityCode;
    /**
     * Counts down 60000 ms in 1000 ms steps; each tick disables the view and shows whole seconds
     * left, for example 59999 / 1000 = 59 giving "59秒", and onFinish restores the background, text
     * and enabled state.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tvUpdatePhoneGetSecurityCode.setEnabled(false);
            tvUpdatePhoneGetSecurityCode.setBackgroundResource(R.drawable.shape_get_security_code_timer_gray3_bg);
            tvUpdatePhoneGetSecurityCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvUpdatePhoneGetSecurityCode.setBackgroundResource(R.drawable.shape_get_security_code);
            tvUpdatePhoneGetSecurityCode.setText(R.string.get_security_code);
            tvUpdatePhoneGetSecurityCode.setEnabled(true);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_update_phone_new;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("换绑手机号");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.but_update_phont_new_affirm, R.id.tv_update_phone_get_security_code})
    public void onViewClick(View view) {
        String newPhone = etUpdatePhoneNew.getText().toString().trim();
        // This check runs before the id switch, so both targets are blocked until the number
        // passes; only length is tested, so a 10-character entry is rejected while any 11
        // characters pass.
        if (newPhone.isEmpty()) {
            showToast("手机号不能为空");
            return;
        } else if (newPhone.length() != 11) {
            showToast("手机号格式不正确");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_update_phone_get_security_code:
                // The first tick disables this view, so further clicks stop arriving here until
                // onFinish enables it again.
                timer.start();
                break;
            case R.id.but_update_phont_new_affirm:
                if (etUpdatePhoneNewSecurityCode.getText().toString().trim().isEmpty()) {
                    showToast("验证码不能为空");
                    return;
                }
                showToast("确认修改");
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the view after the screen is destroyed.
        timer.cancel();
    }
}
