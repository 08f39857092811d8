package com.torvelio.dailu.ui.templateGoodsManage.mvp;

/**
 * Describe: 行业分类-activity=Model
 */

public class IndustryClassificationAModel implements IndustryClassificationAConTract.Repository {
}
