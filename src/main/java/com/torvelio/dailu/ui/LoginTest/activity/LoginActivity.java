/*
 * Login screen that checks the phone and password locally, passes them to the presenter and, on
 * success, saves a login flag and the access token, opens the main screen and closes itself. A
 * forgot-password link opens the reset screen.
 */
package com.torvelio.dailu.ui.LoginTest.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.LoginTest.mvp.LoginAConTract;
import com.torvelio.dailu.ui.LoginTest.mvp.LoginAPresenter;
import com.torvelio.dailu.ui.templateMain.MainActivity;
import com.torvelio.dailu.ui.templateMain.bean.LoginBean;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.system.SPUtil;

public class LoginActivity extends BaseActivity<LoginAPresenter> implements LoginAConTract.View {


    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.title_bar_back)
    ImageView title_bar_back;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public LoginAPresenter initPresenter() {
        return new LoginAPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("登录");
        // Hidden so the title bar offers no back action from login.
        title_bar_back.setVisibility(View.GONE);

        loginPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, so focus moves to the password field once
                // 11 characters are typed. The submit check counts trimmed text instead.
                if (s.length() == 11)
                    loginPwdEdit.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.login_login_text, R.id.login_wjmm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_login_text:
                String phone = loginPhoneEdit.getText().toString().trim();
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                    return;
                } else if (phone.length() != 11) {
                    showToast("手机号格式不正确");
                    return;
                }

                String pwd = loginPwdEdit.getText().toString().trim();
                if (pwd.isEmpty()) {
                    showToast("请输入密码");
                    return;
                }

                // Results come back through loginSuc or showErrorMsg.
                getPresenter().login(phone, pwd);
                break;
            case R.id.login_wjmm:
                // Opens the reset screen without finishing this one, so when the reset screen
                // finishes the user lands back here.
                gotoActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void loginSuc(LoginBean loginBean) {
        // Stores the login flag and the response's access token under the keys Login_State and
        // token.
        SPUtil.put(MyApp.getAppContext(), "Login_State",true);
        SPUtil.put(MyApp.getAppContext(), "token", loginBean.getAccess_token());

        gotoActivity(MainActivity.class);
        // finish() closes the login screen so pressing back from the main screen does not return
        // here.
        finish();

    }
}
