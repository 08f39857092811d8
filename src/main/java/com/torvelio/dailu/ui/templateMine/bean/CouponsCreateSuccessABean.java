/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.torvelio.dailu.ui.templateMine.bean;

public class CouponsCreateSuccessABean{
}
