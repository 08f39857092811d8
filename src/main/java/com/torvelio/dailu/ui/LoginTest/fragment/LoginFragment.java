/*
 * Fragment for the LoginF screen: it builds a LoginFPresenter bound to itself and shows each error
 * message the presenter reports as a toast.
 */
package com.torvelio.dailu.ui.LoginTest.fragment;

import com.torvelio.dailu.ui.LoginTest.mvp.LoginFConTract;
import com.torvelio.dailu.ui.LoginTest.mvp.LoginFPresenter;
import com.yang.base.base.BaseFragment;

public class LoginFragment extends BaseFragment<LoginFConTract.Preseneter> implements LoginFConTract.View {


    /**
     * Passes this fragment as the view so the presenter can call back into it.
     */
    @Override
    public LoginFPresenter initPresenter() {
        return new LoginFPresenter(this);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void requestData() {

    }
}
