/*
 * Shows the stored phone number and offers three actions: changing the login password, changing
 * the phone, and logging out after confirmation. No presenter is used, so initPresenter returns
 * null and requestData does nothing. Logging out clears the saved login flag and token, opens the
 * login screen, and finishes every activity tracked by ActivityLifecycleManage.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.LoginTest.activity.LoginActivity;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widgets.dialog.PromptDialog;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_setting_phone)
    TextView tvSettingPhone;

    /**
     * Request code passed along when opening the phone change screen.
     */
    private final int UPDATE_PHONE= 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("设置");
        // The phone number is read from MyApp at each call, not stored in this activity.
        tvSettingPhone.setText(MyApp.getPHONE());
    }

    @Override
    public void requestData() {

    }

    /**
     * Reads the phone number from MyApp again instead of relying on restored view state.
     */
    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        tvSettingPhone.setText(MyApp.getPHONE());
    }

    @OnClick({R.id.tv_setting_update_login_password,R.id.rl_setting_update_phone,R.id.but_setting_out_login})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_update_login_password:
                gotoActivity(UpdateLoginPasswordActivity.class);
                break;
            case R.id.rl_setting_update_phone:
                gotoActivity(UpdatePhoneActivity.class,UPDATE_PHONE);
                break;
            case R.id.but_setting_out_login:
                // The dialog is a local variable captured by its own listener, which dismisses it
                // on either button.
                PromptDialog dialog = new PromptDialog(mContext, "确定退出该账号吗？");
                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // The login flag and token are cleared first. Then the login screen is
                        // opened and all tracked activities are finished.
                        SPUtil.put(SettingActivity.this,"Login_State",false);
                        SPUtil.remove(SettingActivity.this,"token");
                        gotoActivity(LoginActivity.class);
                        ActivityLifecycleManage.getInstance().finishAllActivity();
                        showToast("退出成功");
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }
}
