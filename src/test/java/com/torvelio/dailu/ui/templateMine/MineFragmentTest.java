/*
 * Checks the Mine tab inside the main screen: the merchant summary it loads from the backend, its
 * pull-to-refresh, and the rows and buttons that start other screens. Each test enters through
 * openMineTab, which signs in first, and pops started intents from the application's queue one tap
 * at a time.
 */
package com.torvelio.dailu.ui.templateMine;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.templateMine.activity.AboutActivity;
import com.torvelio.dailu.ui.templateMine.activity.BusinessInformationActivity;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;
import com.torvelio.dailu.ui.templateMine.activity.ExpenseActivity;
import com.torvelio.dailu.ui.templateMine.activity.IssueInvoiceActivity;
import com.torvelio.dailu.ui.templateMine.activity.SettingActivity;
import com.torvelio.dailu.ui.templateMine.activity.TerraceMessageActivity;
import com.torvelio.dailu.ui.templateMine.fragment.MineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: the merchant summary and the entries to its screens. */
public class MineFragmentTest extends MineTestCase {

    @Test
    public void summaryLoadsOnOpenAndOnPullAndAFailureStopsTheSpinner() {
        // Opening the tab loads the summary. The store name goes to tv_mine_name and the phone to
        // the view named for the store, and both phone and name are kept in MyApp.
        View mine = openMineTab().getView();
        assertEquals("个人中心", text(mine, R.id.title_bar_title));
        assertEquals("鹿鸣小馆", text(mine, R.id.tv_mine_name));
        assertEquals(MOBILE, text(mine, R.id.tv_mine_store_name));
        assertEquals(MOBILE, MyApp.getPHONE());
        assertEquals("王小鹿", MyApp.getNAME());

        // Renaming the store in the backend and then pulling proves that the pull reloads the
        // summary and stops the spinner afterwards.
        backend.state().getAsJsonObject("business").addProperty("store_name", "鹿鸣新馆");
        SwipeRefreshLayout spinner = mine.findViewById(R.id.srl_SwipeRefreshLayout);
        pull(spinner);
        assertEquals("鹿鸣新馆", text(mine, R.id.tv_mine_name));
        assertFalse(spinner.isRefreshing());

        // After the reset the stored token no longer works. The failed pull must still stop the
        // spinner and keep the last loaded name.
        backend.reset(); // the token is no longer valid
        pull(spinner);
        assertEquals("请先登录", toast());
        assertFalse(spinner.isRefreshing());
        assertEquals("鹿鸣新馆", text(mine, R.id.tv_mine_name));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MineFragment fragment = openMineTab();
        View mine = fragment.getView();
        RecyclerView functions = mine.findViewById(R.id.tv_mine_function);
        Class<?>[] screens = {ExpenseActivity.class, TerraceMessageActivity.class, IssueInvoiceActivity.class,
                CouponsActivity.class};
        Intent intent = null;
        // Function rows 0 to 3 open these four screens in order; each intent is popped right after
        // its tap, so a missing start fails the class check.
        for (int i = 0; i < screens.length; i++) {
            click(row(functions, i));
            intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // The coupon entry passes 0 under OPTIONSTR, the managing mode. The -1 default makes a
        // missing extra fail the check.
        assertEquals(0, intent.getIntExtra(CouponsActivity.OPTIONSTR, -1)); // managing, not picking
        int[] buttons = {R.id.rl_mine_user_info, R.id.tv_mine_about, R.id.tv_mine_setting};
        Class<?>[] opened = {BusinessInformationActivity.class, AboutActivity.class, SettingActivity.class};
        // The header and the two text buttons map one-to-one to the screens they open.
        for (int i = 0; i < buttons.length; i++) {
            click(mine.findViewById(buttons[i]));
            assertEquals(opened[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
