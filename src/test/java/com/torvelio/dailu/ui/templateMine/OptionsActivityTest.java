/*
 * Exercises the options picker in several-choice mode through the targeted-coupon screen that
 * starts it. Ticked circles return as comma-joined ids and names, and the caller shows the names.
 * Reopening the picker shows the earlier choices ticked. The picker's result is handed back to the
 * caller by hand, as the framework's delivery is not run here.
 */
package com.torvelio.dailu.ui.templateMine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.OrienteerCouponActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The options picker in its several-choice modes, as the targeted-coupon screen uses it. */
public class OptionsActivityTest extends MineTestCase {

    /**
     * Returns a row's check box, with the row scrolled into view first.
     */
    private static CheckBox box(Activity options, int position) {
        return row(options, R.id.tv_options_content, position).findViewById(R.id.cb_item_options_text);
    }

    @Test
    public void severalChoicesGoBackAndComeCheckedNextTime() {
        JsonArray circles = backend.state().getAsJsonArray("circles");
        // Adds circles with ids 5 to 24, each a copy of circles[3], and lists every new id as
        // nearby to circles[0]. The 23 rows are the shop's circle plus 22 nearby ones: two from
        // the seed and twenty added.
        for (int i = 5; i < 25; i++) { // a list longer than the screen
            JsonObject c = circles.get(3).getAsJsonObject().deepCopy();
            c.addProperty("id", String.valueOf(i));
            circles.add(c);
            circles.get(0).getAsJsonObject().getAsJsonArray("nearby").add(String.valueOf(i));
        }
        signIn();
        OrienteerCouponActivity caller = start(OrienteerCouponActivity.class);
        click(caller, R.id.ll_orienteer_coupon_trading_area);
        Intent ask = shadowOf(app).getNextStartedActivity();
        Activity options = follow(ask);
        assertEquals("选择商圈", text(options, R.id.title_bar_title));
        assertEquals(23, rows(options, R.id.tv_options_content)); // the shop's circle, then those nearby
        assertEquals("科技园商圈", box(options, 0).getText().toString());
        // Ticking rows 0 and 2 returns ids 1 and 3 in list order, with the names joined the same
        // way.
        click(box(options, 0));
        click(box(options, 2));
        click(options, R.id.but_options_submit);
        assertTrue(options.isFinishing());
        Intent result = shadowOf(options).getResultIntent();
        assertEquals("1,3", result.getStringExtra("id"));
        assertEquals("科技园商圈,蛇口商圈", result.getStringExtra("multipleArea"));
        shadowOf(caller).receiveResult(ask, shadowOf(options).getResultCode(), result);
        assertEquals("科技园商圈,蛇口商圈", text(caller, R.id.tv_orienteer_coupon_trading_area));

        // Reopening passes the earlier choice back, so row 2 starts ticked, and row 0 is then
        // unticked.
        click(caller, R.id.ll_orienteer_coupon_trading_area);
        options = follow(shadowOf(app).getNextStartedActivity());
        assertTrue(box(options, 2).isChecked());
        click(box(options, 0)); // unchecked
        RecyclerView list = options.findViewById(R.id.tv_options_content);
        // The check given to countWhileScrolling flags any row except position 2 that shows a
        // tick, so a recycled view carrying a stale tick would raise the count above 0.
        assertEquals("reused rows show no tick of another", 0, countWhileScrolling(list, (position, row) ->
                position != 2 && ((CheckBox) row.findViewById(R.id.cb_item_options_text)).isChecked()));
        assertFalse("an unticked row stays unticked", box(options, 0).isChecked());
        click(options, R.id.but_options_submit);
        // Only id 3 remains, since row 0 was unticked.
        assertEquals("3", shadowOf(options).getResultIntent().getStringExtra("id"));
    }
}
