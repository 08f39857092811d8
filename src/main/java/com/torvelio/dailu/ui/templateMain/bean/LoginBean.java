package com.torvelio.dailu.ui.templateMain.bean;

/**
 * Login result: the access token that the app saves under the SPUtil key "token".
 */
public class LoginBean {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
