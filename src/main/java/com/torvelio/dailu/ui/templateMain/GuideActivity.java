/*
 * First-run guide screen with no presenter and no data to load. It shows act_guide, and a click on
 * the start view opens login and finishes this screen, so pressing back from login does not return
 * here.
 */
package com.torvelio.dailu.ui.templateMain;

import android.view.View;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.LoginTest.activity.LoginActivity;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;

/**
 * 引导页：WelcomeActivity opens it while "Login_State" is not true; its button leads on to login.
 */
public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(LoginActivity.class);
                finish();
            }
        });
    }

    @Override
    public void requestData() {
    }
}
