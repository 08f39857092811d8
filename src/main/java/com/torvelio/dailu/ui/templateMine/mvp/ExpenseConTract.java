/*
 * Declares the contract for the expense log. The Presenter takes only a page string, the
 * Repository fetches that page from a string map as a list of ExpenseBean, and the View receives
 * the list.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.ExpenseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.mvp.BaseView;
import com.yang.base.rx.RxObserver;

import java.util.List;
import java.util.Map;

public interface ExpenseConTract {
    interface Repository extends BaseModel{
        void getExpenseLogs(Map<String, String> map, RxObserver<List<ExpenseBean>> observer);

    }
    interface View extends BaseView{
        void getExpenseLogsSuc(List<ExpenseBean> list);
    }
    interface Preseneter extends BasePresenter{
        void getExpenseLogs(String page);

    }

}
