package com.torvelio.dailu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelio.dailu.backend.ShopBackend;
import com.yang.base.utils.system.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BiPredicate;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement (stubs/backend), started once on a
 * free port of 127.0.0.1 and reset to its seed before each test. Requests run in place on the
 * calling thread; their answers reach the screens when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String MOBILE = "13800138000";
    protected static final String PASSWORD = "123456";
    protected static ShopBackend backend;
    protected Application app;

    @Before
    public void startBackend() {
        if (backend == null) {
            backend = ShopBackend.start(0);
            System.setProperty("dailu.api.url", backend.url());
        }
        backend.reset();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        forgetFileProviderRoots();
    }

    /**
     * FileProvider keeps its roots in a static cache, which outlives one test's app and its folders;
     * each test's app starts without it, as a new process would.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** The state a finished login leaves: "Login_State" true and the token the backend issued. */
    protected void signIn() {
        SPUtil.put(app, "Login_State", true);
        SPUtil.put(app, "token", backend.issueToken(MOBILE));
    }

    /** Appends copies of row {@code row} of the backend's {@code array} under the ids fromId to toId - 1. */
    protected static void copySeedRow(String array, int row, int fromId, int toId) {
        JsonArray rows = backend.state().getAsJsonArray(array);
        for (int i = fromId; i < toId; i++) {
            JsonObject copy = rows.get(row).getAsJsonObject().deepCopy();
            copy.addProperty("id", String.valueOf(i));
            rows.add(copy);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the app started last, started as Android would start it. */
    protected Activity next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return follow(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> cls =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap; idling lets ButterKnife's click debounce and any posted answer run. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Scrolls down the list a little at a time, counting at each step the shown rows that match. */
    protected static int countWhileScrolling(RecyclerView list, BiPredicate<Integer, View> match) {
        int n = 0;
        for (int step = 0; step < 30; step++) {
            list.scrollBy(0, 100);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (match.test(list.getChildAdapterPosition(row), row)) n++;
            }
        }
        return n;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * A user's pull on a refresh layout: the spinner shows and the layout's refresh listener runs,
     * as when the spinner settles (view animations don't run under Robolectric).
     */
    protected static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        idle();
    }
}
