/*
 * Empty repository implementation of GoodsManageEditSpecialSuggestionAConTract; it makes no calls.
 */
package com.torvelio.dailu.ui.templateGoodsManage.mvp;

public class GoodsManageEditSpecialSuggestionAModel implements GoodsManageEditSpecialSuggestionAConTract.Repository {

}
