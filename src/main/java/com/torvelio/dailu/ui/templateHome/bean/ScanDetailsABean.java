/*
 * Has no fields or methods; an instance holds no state.
 */
package com.torvelio.dailu.ui.templateHome.bean;

public class ScanDetailsABean {
}
