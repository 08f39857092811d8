/*
 * Empty bean class for the register screen; it holds no data.
 */
package com.torvelio.dailu.ui.RegisterTest.bean;

public class RegisterABean {
}
