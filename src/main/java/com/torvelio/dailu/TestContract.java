/*
 * Pairs a view that receives the welfare result list with a presenter that requests it by page
 * number and page size, both passed as strings.
 */
package com.torvelio.dailu;

import com.torvelio.dailu.ui.templateUse.bean.WelfareBean;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;

import java.util.List;

public interface TestContract {
    //    1 创建接口，定义P 和V 的交互
    public  interface View extends BaseView {
        //定义V层有哪些功能需要实现
        public void getWelfareSucc(List<WelfareBean.ResultsBean> resultsBean);
    }
    public  interface Presenter extends BasePresenter {
        //定义P层具体哪些功能
        public void getWelfare(String pageNum, String pageSize);
    }
}
