/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.torvelio.dailu.ui.templatePlaza.bean;

public class PlazaCreateActivitiesABean {

}
