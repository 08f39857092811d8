/*
 * Start-up code that initialises the Meiqia customer-service SDK and keeps four user strings
 * (phone, name, image, account) in static fields. These fields live as long as the process and are
 * lost when it ends, since nothing here saves them.
 */
package com.torvelio.dailu.application;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.yang.base.base.BaseApp;
import com.yang.base.utils.log.LogUtil;

public class MyApp extends BaseApp {

    private static String PHONE;
    private static String NAME;
    private static String IMG;
    private static String ACCOUNT;

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug logging is switched on inside initMeiqiaSDK and switched off here only after it
        // returns, so only the init call runs with SDK logging enabled.
        initMeiqiaSDK();
        MQManager.setDebugMode(false);

    }

    private void initMeiqiaSDK() {
        MQManager.setDebugMode(true);// 开启后会打印日志

        String appKey = "YOUR_MEIQIA_APP_KEY";


        // Success and failure are both only logged, and a failure neither stops start-up nor
        // retries.
        MQConfig.init(this, appKey, new OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                // 初始化成功
                LogUtil.e("init success");

            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.e("int failure" + " message = " + message);
                // 初始化失败
            }
        });
    }

    public static String getPHONE() {
        return PHONE;
    }

    public static void setPHONE(String PHONE) {
        MyApp.PHONE = PHONE;
    }

    public static String getNAME() {
        return NAME;
    }

    public static void setNAME(String NAME) {
        MyApp.NAME = NAME;
    }

    public static String getIMG() {
        return IMG;
    }

    public static void setIMG(String IMG) {
        MyApp.IMG = IMG;
    }

    public static String getACCOUNT() {
        return ACCOUNT;
    }

    public static void setACCOUNT(String ACCOUNT) {
        MyApp.ACCOUNT = ACCOUNT;
    }
}
