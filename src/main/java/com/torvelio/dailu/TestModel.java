/*
 * Model half used by TestPresenter, taking page and per_page as strings plus an RxObserver typed
 * for WelfareBean.
 */
package com.torvelio.dailu;

import com.torvelio.dailu.ui.templateUse.bean.WelfareBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;

public class TestModel implements BaseModel {

    /**
     * 获取最新
     *
     * @param page     页码
     * @param per_page 数据量
     */
    public void getWelfare(String page, String per_page, RxObserver<WelfareBean> observer) {
    }
}
