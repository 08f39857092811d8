/*
 * Checks the old, new and confirmation password fields and, if all checks pass, asks the presenter
 * to change the login password. The presenter reports back through updateLoginPwdSuc, which shows
 * a toast and closes the screen, or through showErrorMsg.
 */
package com.torvelio.dailu.ui.templateMine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.mvp.UpdateLoginPasswordConTract;
import com.torvelio.dailu.ui.templateMine.mvp.UpdateLoginPasswordPresenter;
import com.yang.base.base.BaseActivity;

/**
 * 修改登录密码
 */
public class UpdateLoginPasswordActivity extends BaseActivity<UpdateLoginPasswordPresenter> implements UpdateLoginPasswordConTract.View{

    @BindView(R.id.et_update_password_old)
    EditText etUpdatePasswordOld;
    @BindView(R.id.et_update_password_new)
    EditText et_update_password_new;
    @BindView(R.id.et_update_password_confirm)
    EditText etUpdatePasswordConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.act_update_login_password;
    }

    @Override
    public UpdateLoginPasswordPresenter initPresenter() {
        return new UpdateLoginPasswordPresenter(this);
    }

    @Override
    public void initView() {
        setTitleBar("修改登录密码");
    }

    @Override
    public void requestData() {
    }

    /**
     * The checks run in a fixed order, and each failing check shows one toast and leaves the
     * switch through its break. Only the first problem found is reported.
     */
    @OnClick(R.id.but_update_password_affirm)
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.but_update_password_affirm:
                // Trimming means surrounding spaces are ignored, so " abc " and "abc" count as the
                // same password.
                String oldPwd = etUpdatePasswordOld.getText().toString().trim();
                String newPwd = et_update_password_new.getText().toString().trim();
                String confirmPwd = etUpdatePasswordConfirm.getText().toString().trim();

                if(oldPwd.isEmpty()){
                    showToast("请输入原密码");
                    break;
                }

                if(newPwd.isEmpty()){
                    showToast("请输入新密码");
                    break;
                }

                if(confirmPwd.isEmpty()){
                    showToast("请输入确认密码");
                    break;
                }

                // Rejects a new password equal to the old one before comparing it with the
                // confirmation. Example: old "a1", new "a1" stops here.
                if(oldPwd.equals(newPwd)){
                    showToast("原密码与新密码一致，无需修改");
                    break;
                }

                if(!newPwd.equals(confirmPwd)){
                    showToast("新密码与确认密码不一致，请确认");
                    break;
                }

                // The confirmation is sent as well, although it already equals newPwd at this
                // point.
                getPresenter().updateLoginPwd(oldPwd, newPwd,confirmPwd);
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void updateLoginPwdSuc() {
        showToast("修改成功");
        finish();
    }
}
