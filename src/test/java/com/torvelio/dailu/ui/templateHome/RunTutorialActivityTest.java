/*
 * Checks the tutorial list against backend state: the first page, a load-more, a refresh after the
 * backend data changes, a refresh after the login is dropped, and a tap that opens the web page.
 * Rows are read both through the adapter's beans and through the item views.
 */
package com.torvelio.dailu.ui.templateHome;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.RunTutorialActivity;
import com.torvelio.dailu.ui.templateHome.bean.RunTutorialABean;
import com.torvelio.dailu.ui.templateUse.WebViewActivity;
import com.yang.base.widgets.RefreshLayout;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The tutorial list: load, load more, refresh, a failed refresh, and a tap opening the page. */
public class RunTutorialActivityTest extends AppTestCase {

    /**
     * Collects titles into a set, so a set smaller than the adapter count means some tutorial
     * appears twice.
     */
    private static Set<String> titles(ListView list) {
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((RunTutorialABean) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** The list reached its end while scrolling. */
    private static void scrollToEnd(RefreshLayout refresh) throws Exception {
        // getDeclaredMethod with setAccessible reaches loadMore whatever its visibility; the idle
        // after it runs the posted load.
        Method loadMore = RefreshLayout.class.getDeclaredMethod("loadMore");
        loadMore.setAccessible(true);
        loadMore.invoke(refresh);
        idle();
    }

    @Test
    public void listLoadsMoreRefreshesAndOpensATutorial() throws Exception {
        signIn();
        RunTutorialActivity a = start(RunTutorialActivity.class);
        ListView list = a.findViewById(R.id.mlistview);
        RefreshLayout refresh = a.findViewById(R.id.mRefreshLayout);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("如何创建第一张优惠券", ((TextView) list.getChildAt(0).findViewById(R.id.run_tutorial_list_item_title)).getText());
        // Row 0 is a video and shows the icon, while row 1 hides it.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_run_tutorial_list_item_video).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_run_tutorial_list_item_video).getVisibility());

        scrollToEnd(refresh);
        assertEquals("no tutorial shows twice", list.getAdapter().getCount(), titles(list).size());
        // Twelve rows after loading more means no new rows were added.
        assertEquals(12, list.getAdapter().getCount());

        // deepCopy gives the new tutorial its own object, so renaming it leaves the first tutorial
        // untouched.
        JsonObject added = backend.state().getAsJsonArray("tutorials").get(0).getAsJsonObject().deepCopy();
        added.addProperty("title", "新教程");
        backend.state().getAsJsonArray("tutorials").add(added);
        // Clearing the first tutorial's video flag lets the refresh show that rows are rebuilt
        // from new data, not kept.
        backend.state().getAsJsonArray("tutorials").get(0).getAsJsonObject().addProperty("is_video", "0");
        refresh.autoRefresh();
        idle();
        assertEquals(13, list.getAdapter().getCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_run_tutorial_list_item_video).getVisibility());
        assertFalse(refresh.isRefreshing());

        backend.reset(); // the login's token is gone: the rows stay, a toast tells why
        refresh.autoRefresh();
        idle();
        assertEquals("请先登录", toast());
        assertEquals(13, list.getAdapter().getCount());
        assertFalse(refresh.isRefreshing());

        // Row 1 opens the detail page of the second tutorial, with a page name and a URL built for
        // that tutorial.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("经营教程详情", web.getStringExtra("webName"));
        assertEquals("https://www.shop-backend.example/tutorials/2.html", web.getStringExtra("webUrl"));
    }
}
