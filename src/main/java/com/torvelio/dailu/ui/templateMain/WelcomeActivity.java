/*
 * Splash screen that first asks PermissionPresenter for phone-state, storage and camera
 * permissions and forwards the system's permission result to it. On success it reads the saved
 * login flag and, after a one-second CountDownTimer, moves on to GuideActivity, LoginActivity or
 * MainActivity, finishing itself. On failure it offers to open the app's settings page and exit.
 * onDestroy cancels the timer so it cannot fire after the activity is gone.
 */
package com.torvelio.dailu.ui.templateMain;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.WindowManager;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.LoginTest.activity.LoginActivity;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.permission.PermissionPresenter;
import com.yang.base.permission.PermissionView;
import com.yang.base.swipeBack.ActivityLifecycleManage;
import com.yang.base.utils.system.SPUtil;
import com.yang.base.widgets.dialog.PromptDialog;

public class WelcomeActivity extends BaseActivity implements PermissionView {
    private boolean loginState;
    private CountDownTimer mCountDownTimer;

    /**
     * Besides returning the layout, this sets the window background and turns on full-screen mode.
     */
    @Override
    public int getLayoutId() {
        // 配置Window背景图片
        getWindow().setBackgroundDrawableResource(R.color.trans);
        // 全屏显示
        super.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.act_welcome;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the screen's logic is only the permission flow and the timer.
        return null;
    }

    @Override
    public void initView() {
        // 存储权限，读取手机状态信息
        PermissionPresenter.getInstance().init(this).addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA).requestPermissions(this);
    }

    @Override
    public void requestData() {
    }

    @Override
    protected void onDestroy() {
        // The timer is created only in onAuthSuccess, so it is still null when permissions were
        // refused or the activity closed before that point.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionPresenter decide the outcome and then call this
        // view's onAuthSuccess or onAuthFailure.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onAuthSuccess() {
        // 获取数据
        loginState = (boolean) SPUtil.get(this, "Login_State", false);
        // A 1000 ms total with a 1000 ms interval works as a one-second delay; only onFinish does
        // anything.
        mCountDownTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                // A false login flag leads to the guide. A true flag with an empty token leads to
                // login, and a missing token reads as the default and counts as empty. A true flag
                // with a token leads to the main screen. Every branch finishes this activity so
                // that back does not return to the splash.
                if (loginState) {
                    String token = (String) SPUtil.get(WelcomeActivity.this, "token", "");
                    if (token.isEmpty()) {
                        gotoActivity(LoginActivity.class);
                        finish();
                    } else {
                        // 主页面
                        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Must follow startActivity to apply the enter animation to this switch; 0
                        // means no exit animation.
                        overridePendingTransition(R.anim.act_main_enter_anim, 0);
                        finish();
                    }
                } else {
                    gotoActivity(GuideActivity.class);
                    finish();
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onAuthFailure() {
        PromptDialog dialog = new PromptDialog(mContext, "抱歉，需允许权限才能正常使用APP，是否退出应用并前往设置？");
        // 点击回调
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // 前往设置权限界面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // NEW_TASK starts the settings page in a task separate from this app's activities,
                // and AppExit is called only after startActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(intent);
                ActivityLifecycleManage.getInstance().AppExit(mContext);
            }
        });
        dialog.show();
    }
}
