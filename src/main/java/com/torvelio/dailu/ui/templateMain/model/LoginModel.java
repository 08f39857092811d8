/*
 * Serves as the data source for the main-screen presenter. versionUpdating asks the shared Api
 * service for the latest version, passes the stream through RxResult.handleResult, and subscribes
 * the caller's RxObserver. That observer then receives either the VersionBean or an error message.
 */
package com.torvelio.dailu.ui.templateMain.model;

import com.torvelio.dailu.api.Api;
import com.torvelio.dailu.ui.templateMain.bean.LoginBean;
import com.torvelio.dailu.ui.templateMain.bean.VersionBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxResult;
import com.yang.base.utils.check.CheckUtil;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

public class LoginModel implements BaseModel {

    public void oaLogin(String account, String pwd, RxObserver<LoginBean> observer){
    }

    public void uploadAvatar(File headFile, RxObserver<LoginBean> observer){
    }

    public void fileUpload(File file, RxObserver observer){
    }

    /**
     * Returns at once without a value; the outcome reaches the caller only through the observer's
     * callbacks.
     */
    public void versionUpdating(RxObserver<VersionBean> observer) {
        Api.getInstance().mApiService.versionUpdating().compose(RxResult.handleResult()).subscribe(observer);
    }

    /**
     * 按键的ASCII顺序拼接非空参数，并在末尾附加reqKey
     */
    private String getAsciiSort(Map<String, String> map) {
        StringBuffer result = new StringBuffer();
        Map<String, String> newMap = new TreeMap<>(map);
        for (String key : newMap.keySet()) {
            if(CheckUtil.isEmpty(key) || CheckUtil.isEmpty(newMap.get(key))){
                continue;
            }
            if(result.length() > 0){
                result.append("&");
            }
            result.append(key).append("=").append(newMap.get(key));
        }
        return result.append("&reqKey=YOUR_REQ_KEY").toString();
    }

}
