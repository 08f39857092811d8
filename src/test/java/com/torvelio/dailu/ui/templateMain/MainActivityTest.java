/*
 * Drives the main tab screen: the bottom bar and view pager, the update prompt that the version
 * check raises, and exiting by pressing back twice. shownPrompt() looks through the dialogs
 * Robolectric has seen shown for a PromptDialog that is still showing. The update test serves a
 * small APK from a JDK HttpServer on the loopback address and points the backend's version record
 * at it. It then polls until the app starts an install screen.
 */
package com.torvelio.dailu.ui.templateMain;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.fragment.GoodsManageFragment;
import com.torvelio.dailu.ui.templateHome.fragment.HomeFragment;
import com.torvelio.dailu.ui.templateMine.fragment.MineFragment;
import com.torvelio.dailu.ui.templatePlaza.fragment.PlazaFragment;
import com.yang.base.widgets.dialog.PromptDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main tab screen: its four tabs, the version check and the double back press. */
public class MainActivityTest extends AppTestCase {

    /**
     * Returns the first PromptDialog still showing; dismissed ones count as absent, so null means
     * no prompt is open now.
     */
    private static PromptDialog shownPrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PromptDialog && dialog.isShowing()) return (PromptDialog) dialog;
        }
        return null;
    }

    @Test
    public void fourTabsSwitchTheirFragments() {
        signIn();
        MainActivity main = start(MainActivity.class);
        ViewGroup bar = main.findViewById(R.id.act_main_bnb);
        ViewPager pager = main.findViewById(R.id.act_main_vp);
        // The class order is the tab order: child i of the bar must select page i.
        Class<?>[] tabs = {HomeFragment.class, PlazaFragment.class, GoodsManageFragment.class, MineFragment.class};
        assertEquals(tabs.length, bar.getChildCount());
        assertEquals("version 1 offers no update", null, shownPrompt());

        // Walks from the last tab down to the first. ViewPager starts at item 0, so the first
        // click (tab 3) already moves the pager, and tab 0 is reached last.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(bar.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            // isResumed below only holds if getItem hands back the fragment already attached to
            // the pager, not a fresh one.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertTrue(tabs[i].isInstance(shown));
            assertTrue(shown.isResumed() && shown.getUserVisibleHint());
            // Child 1 of each bar item is its title, which turns selected along with its tab.
            TextView title = (TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1);
            assertTrue(title.isSelected());
        }

        // Raising both the backend's version and the installed versionCode to 2 shows that equal
        // versions raise no prompt; only a newer backend version does.
        backend.setVersion(2, "新增定向营销", "http://127.0.0.1/dailu.apk");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        start(MainActivity.class);
        assertEquals("the installed version 2 offers no update", null, shownPrompt());
    }

    @Test
    public void newerVersionOffersTheUpdateWhoseConfirmDownloadsTheApk() throws Exception {
        byte[] apk = "apk".getBytes();
        // Port 0 lets the system pick a free port, which is read back for the URL; the backlog of
        // 0 takes the system default.
        HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        host.createContext("/dailu.apk", exchange -> {
            // The declared length matches the three-byte body exactly.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        host.start();
        try {
            backend.setVersion(2, "新增定向营销", "http://127.0.0.1:" + host.getAddress().getPort() + "/dailu.apk");
            signIn();
            start(MainActivity.class);
            PromptDialog prompt = shownPrompt();
            assertNotNull(prompt);
            assertEquals("更新提示：新增定向营销",
                    ((TextView) prompt.findViewById(R.id.dlg_prompt_content)).getText().toString());

            // Confirming dismisses the prompt and starts the download.
            click(prompt.findViewById(R.id.dlg_prompt_confirm));
            assertFalse(prompt.isShowing());
            Intent install = null;
            // Up to 100 rounds of 50 ms, about five seconds, idling the main looper each time so
            // that a posted completion can run. The loop ends as soon as any activity is started.
            for (int i = 0; i < 100 && install == null; i++) {
                Thread.sleep(50);
                idle();
                install = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("the downloaded APK is offered to the installer", install);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            // Runs even when an assert fails; 0 stops the server without waiting for open
            // exchanges.
            host.stop(0);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExitsOnceOnlyHints() {
        signIn();
        MainActivity main = start(MainActivity.class);
        // One ACTION_DOWN event is reused for each press; onKeyDown is called directly, so no key
        // dispatch is involved.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("双击退出程序", toast());
        // 2100 ms of looper time puts the second press past the two-second window, so it only
        // hints again. The third press follows with no time passing and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("a press after two seconds only hints again", main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
