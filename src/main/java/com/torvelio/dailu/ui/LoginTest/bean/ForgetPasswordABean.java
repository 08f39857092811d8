/*
 * Declares an empty class; it has no fields, methods or constructors.
 */
package com.torvelio.dailu.ui.LoginTest.bean;

public class ForgetPasswordABean {
}
