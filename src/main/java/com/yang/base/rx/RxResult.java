/*
 * Provides the transformer that unwraps the API envelope. It throws a ServerException for any code
 * other than the success code, emits the data or a no-data marker, runs the request on the io
 * scheduler and delivers results on the main thread. It is meant to be paired with RxObserver,
 * which turns the marker back into null and the exception into a message.
 */
package com.yang.base.rx;

import com.yang.base.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc ：统一处理接口返回：请求在 io 线程执行、结果回到主线程，成功时只把 data 交给观察者
 */

public final class RxResult {

    /**
     * 成功返回包号，与 App 的 PacketNo.NO_10001 相同
     */
    static final String SUCCESS_CODE = "10001";

    /**
     * RxJava 2 不允许发送 null：成功但没有 data 时发送此标记，RxObserver 收到后以 null 回调 _onNext
     */
    static final Object NO_DATA = new Object();

    private RxResult() {
    }

    /**
     * Used through compose() on a request Observable, which then emits only the payload type.
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> handleResult() {
        return new ObservableTransformer<BaseBean<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
                return upstream.map(new Function<BaseBean<T>, T>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public T apply(BaseBean<T> bean) {
                        // A null code also fails this check and becomes a ServerException.
                        if (!SUCCESS_CODE.equals(bean.getCode()))
                            throw new ServerException(bean.getCode(), bean.getMsg());
                        // The unchecked cast lets the marker travel through a stream typed as T;
                        // only RxObserver's identity check recognises it.
                        return bean.getData() != null ? bean.getData() : (T) NO_DATA;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 非成功包号：消息即服务器返回的 msg
     */
    static final class ServerException extends RuntimeException {

        ServerException(String code, String msg) {
            // When the server gives no msg, the message falls back to a generic text that includes
            // the code.
            super(msg != null ? msg : "请求失败（" + code + "）");
        }
    }
}
