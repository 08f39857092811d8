/*
 * Loads pages of expense logs for its view through a new ExpenseModel. A request runs only when
 * isVMNotNull returns true, and it passes the list or the error message to the view without
 * showing a dialog.
 */
package com.torvelio.dailu.ui.templateMine.mvp;

import com.torvelio.dailu.ui.templateMine.bean.ExpenseBean;
import com.yang.base.mvp.SuperPresenter;
import com.yang.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpensePresenter extends SuperPresenter<ExpenseConTract.View, ExpenseConTract.Repository>
        implements ExpenseConTract.Preseneter {
    public ExpensePresenter(ExpenseConTract.View view) {
        setVM(view, new ExpenseModel());
    }

    @Override
    public void getExpenseLogs(String page) {
        if (isVMNotNull()) {
            Map<String, String> map = new HashMap<>();
            map.put("page", page);
            // The page size is fixed here, so callers pass only the page: getExpenseLogs("3")
            // sends page "3" with pagesize "10".
            map.put("pagesize", "10");
            mModel.getExpenseLogs(map, new RxObserver<List<ExpenseBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                }

                @Override
                protected void _onNext(List<ExpenseBean> ExpenseBeen) {
                    mView.getExpenseLogsSuc(ExpenseBeen);
                }

                @Override
                protected void _onError(String msg) {
                    mView.showErrorMsg(msg);
                }
            });
        }
    }
}
