/*
 * Empty repository implementing GoodsManageFConTract; it makes no calls.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

public class GoodsManageFModel implements GoodsManageFConTract.Repository {

}
