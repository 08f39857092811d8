/*
 * Holds two strings, code_key and code, with a plain getter and setter for each and no checks on
 * the values.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

public class SecurityCodeBean {
  private String code_key;
  private String code;

    public String getCode_key() {
        return code_key;
    }

    public void setCode_key(String code_key) {
        this.code_key = code_key;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
