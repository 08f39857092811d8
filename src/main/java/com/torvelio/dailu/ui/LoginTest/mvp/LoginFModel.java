/*
 * Repository for the LoginF screen; it adds nothing to BaseModel.
 */
package com.torvelio.dailu.ui.LoginTest.mvp;

public class LoginFModel implements LoginFConTract.Repository{
}
