/*
 * Opens the main screen signed in and works on the home tab's view, found among the main screen's
 * fragments. It checks the store summary, a pull-to-refresh after the backend data changes and
 * after it is reset, and which activity each entry and marketing tile starts.
 */
package com.torvelio.dailu.ui.templateHome;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.DataVerticalHorizontalActivity;
import com.torvelio.dailu.ui.templateHome.activity.DirectionalMessagesActivity;
import com.torvelio.dailu.ui.templateHome.activity.OrienteerCouponActivity;
import com.torvelio.dailu.ui.templateHome.activity.RunTutorialActivity;
import com.torvelio.dailu.ui.templateHome.activity.ScanActivity;
import com.torvelio.dailu.ui.templateHome.activity.SearchActivity;
import com.torvelio.dailu.ui.templateHome.fragment.HomeFragment;
import com.torvelio.dailu.ui.templateMain.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the store summary, its pull-to-refresh, and what each entry opens. */
public class HomeFragmentTest extends AppTestCase {

    /**
     * Returns the view of the first HomeFragment the main screen holds, and fails the test if
     * there is none.
     */
    private View home() {
        signIn();
        MainActivity main = start(MainActivity.class);
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return f.getView();
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void summaryShowsOnOpenAndAgainOnPullToRefresh() throws Exception {
        View home = home();
        assertEquals("鹿鸣小馆", text(home, R.id.tv_home_store_name));
        // The store name also fills the title bar.
        assertEquals("鹿鸣小馆", text(home, R.id.title_bar_title));
        assertEquals("科技园南路88号1楼", text(home, R.id.tv_home_store_address));
        assertTrue(text(home, R.id.tv_home_total).matches("为您累计节省广告费 \\d+\\.\\d\\d 元"));

        // Changing the stored address in the backend shows whether a pull really reloads the
        // summary.
        backend.state().getAsJsonObject("business").addProperty("address", "海岸城2楼");
        SwipeRefreshLayout refresh = home.findViewById(R.id.srl_home_SwipeRefreshLayout);
        pull(refresh);
        assertEquals("海岸城2楼", text(home, R.id.tv_home_store_address));
        assertFalse("the spinner stops", refresh.isRefreshing());

        backend.reset(); // the login's token is gone
        pull(refresh);
        assertEquals("请先登录", toast());
        // After the reset the pull ends in the sign-in toast, and the spinner must still stop.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void entriesAndMarketingTilesOpenTheirScreens() {
        View home = home();
        int[] ids = {R.id.tv_home_search, R.id.tv_home_validation_scans, R.id.tv_home_Lose_code_verification,
                R.id.home_data_vertical_horizontal, R.id.home_recommended_operating};
        Class<?>[] screens = {SearchActivity.class, ScanActivity.class, SearchActivity.class,
                DataVerticalHorizontalActivity.class, RunTutorialActivity.class};
        // Each click is matched by popping the next started intent, so every assertion sees only
        // that click's start; search and lost-code verification both open SearchActivity.
        for (int i = 0; i < ids.length; i++) {
            click(home.findViewById(ids[i]));
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        GridView tiles = home.findViewById(R.id.gvs_marketing_center);
        assertEquals("定向优惠券", text(tiles.getChildAt(0), R.id.tv_marketing_center_name));
        assertEquals("发送短信服务", text(tiles.getChildAt(1), R.id.tv_marketing_center_hint));
        Class<?>[] marketing = {OrienteerCouponActivity.class, DirectionalMessagesActivity.class};
        for (int i = 0; i < 2; i++) {
            // Tiles are clicked through the grid's item click, which reaches its item listener as
            // a tap on the cell would.
            tiles.performItemClick(tiles.getChildAt(i), i, i);
            assertEquals(marketing[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
