/*
 * Checks how RxResult.handleResult turns a stream of BaseBean envelopes into RxObserver callbacks.
 * Code 10001 hands on the data, even null; any other code ends in an error carrying the server's
 * message; an IOException ends in a readable network message. The schedulers are swapped for the
 * trampoline once per class and reset afterwards. A Recorder observer logs each callback so the
 * tests can compare the whole sequence.
 */
package com.yang.base.rx;

import com.yang.base.bean.BaseBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * RxResult with RxObserver: what a presenter's observer receives for each kind of answer. The io and
 * main-thread schedulers run in place, so each request has finished when subscribe returns.
 */
public class RxResultTest {

    @BeforeClass
    public static void runInPlace() {
        // The init handler replaces the main-thread scheduler before RxAndroid builds its default
        // one, which needs Android's Looper. The second handler covers each later lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(new Function<Callable<Scheduler>, Scheduler>() {
            @Override
            public Scheduler apply(Callable<Scheduler> scheduler) {
                return Schedulers.trampoline();
            }
        });
        RxAndroidPlugins.setMainThreadSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
        // Without this, work moved to io could still be running when the assertions read the
        // recorder.
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return Schedulers.trampoline();
            }
        });
    }

    @AfterClass
    public static void reset() {
        // Resetting keeps the trampoline from leaking into other test classes in the same JVM.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private static <T> BaseBean<T> bean(String code, String msg, T data) {
        BaseBean<T> bean = new BaseBean<>();
        bean.setCode(code);
        bean.setMsg(msg);
        bean.setData(data);
        return bean;
    }

    /**
     * Records the calls an observer receives, in order.
     */
    private static class Recorder<T> extends RxObserver<T> {
        /**
         * calls keeps the callback order as strings; values keeps each onNext value, null
         * included.
         */
        final List<String> calls = new ArrayList<>();
        final List<T> values = new ArrayList<>();

        @Override
        protected void _onSubscribe(Disposable d) {
            calls.add("subscribe");
        }

        @Override
        protected void _onNext(T t) {
            calls.add("next");
            values.add(t);
        }

        @Override
        protected void _onError(String message) {
            calls.add("error:" + message);
        }
    }

    @Test
    public void successCodeHandsOnTheDataOnly() {
        Recorder<List<String>> observer = new Recorder<>();
        Observable.just(bean("10001", "成功", Arrays.asList("a", "b")))
                .compose(RxResult.<List<String>>handleResult()).subscribe(observer);

        assertEquals(Arrays.asList("subscribe", "next"), observer.calls);
        assertEquals(Collections.singletonList(Arrays.asList("a", "b")), observer.values);
    }

    @Test
    public void otherCodeEndsInOnErrorWithTheServersMessage() {
        Recorder<String> observer = new Recorder<>();
        // The data in a failing envelope never reaches the observer.
        Observable.just(bean("20003", "密码错误", "ignored"))
                .compose(RxResult.<String>handleResult()).subscribe(observer);

        assertEquals(Arrays.asList("subscribe", "error:密码错误"), observer.calls);
    }

    @Test
    public void successWithoutDataStillReachesOnNext() {
        Recorder<List> observer = new Recorder<>();
        Observable.just(RxResultTest.<List>bean("10001", "成功", null))
                .compose(RxResult.<List>handleResult()).subscribe(observer);

        assertEquals(Arrays.asList("subscribe", "next"), observer.calls);
        assertEquals(Collections.singletonList((List) null), observer.values);
    }

    @Test
    public void networkFailureGivesAReadableSentence() {
        Recorder<String> observer = new Recorder<>();
        Observable.<BaseBean<String>>error(new IOException("failed to connect"))
                .compose(RxResult.<String>handleResult()).subscribe(observer);

        // The calls are subscribe plus one error. Only the start of the message is fixed, so any
        // detail after it passes.
        assertEquals(2, observer.calls.size());
        assertTrue(observer.calls.get(1), observer.calls.get(1).startsWith("error:网络连接失败"));
    }
}
