package com.torvelio.dailu.ui.templateGoodsManage.bean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class IndustryClassificationABean {
}
