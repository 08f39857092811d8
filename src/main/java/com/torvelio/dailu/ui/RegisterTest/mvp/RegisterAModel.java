/*
 * Repository for the register screen, adding nothing to BaseModel.
 */
package com.torvelio.dailu.ui.RegisterTest.mvp;

public class RegisterAModel implements RegisterAConTract.Repository {

}
