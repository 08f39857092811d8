/*
 * Declares the main screen's view and presenter interfaces: the presenter's versionUpdating result
 * returns through the view's versionUpdatingSuc, alongside login and upload requests.
 */
package com.torvelio.dailu.ui.templateMain.contract;

import com.torvelio.dailu.ui.templateMain.bean.VersionBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

import java.io.File;

public interface MainContract {
    interface View extends BaseView {
        void versionUpdatingSuc(VersionBean bean);

    }

    interface Presenter extends BasePresenter {
        void login(String mobile, String password);

        void oaLogin(String mobile, String password);

        void fileUpload(File file);

        // 版本检测更新
        void versionUpdating();
    }
}
