/*
 * Adapts an RxJava Observer to three simpler callbacks. Subscriptions are passed on so presenters
 * can track them. The no-data marker from RxResult becomes null, and every error becomes one
 * message string, chosen by the exception type. The public methods are final, so subclasses only
 * see the underscore callbacks.
 */
package com.yang.base.rx;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Desc ：请求观察者，错误统一转成可直接提示给用户的文字
 */

public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public final void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public final void onNext(T t) {
        // RxResult sends NO_DATA for a success without data; the callback gets null instead.
        _onNext(t == RxResult.NO_DATA ? null : t);
    }

    @Override
    public final void onError(Throwable e) {
        String message;
        // Server errors carry a message already meant for display; they are checked first.
        if (e instanceof RxResult.ServerException) {
            message = e.getMessage();
        } else if (e instanceof HttpException) {
            message = "服务器异常（" + ((HttpException) e).code() + "），请稍后重试";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络后重试";
        } else if (e instanceof JsonParseException) {
            message = "数据解析失败";
        } else {
            // Anything else, such as a null-pointer error thrown in a mapper, falls back to its
            // own message.
            message = "请求失败：" + e.getMessage();
        }
        _onError(message);
    }

    @Override
    public final void onComplete() {
    }

    protected abstract void _onSubscribe(Disposable d);

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
