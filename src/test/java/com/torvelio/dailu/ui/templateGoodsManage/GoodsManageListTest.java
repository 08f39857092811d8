/*
 * Drives the goods tab of the main screen, the goods list and the shelf-reservation picker through
 * their UI. Each test checks row contents, tab counts and what the backend state holds afterwards.
 * The static helpers are shared with GoodsManageEditTest: goodsTab opens the tab, list selects a
 * pager page and returns its RecyclerView, row binds one row and returns it, and goods finds a
 * goods by id in the backend state. The backend starts with six goods, counted as three on sale,
 * two unsold and one off shelf. Some tests change that state before opening or reloading a screen.
 */
package com.torvelio.dailu.ui.templateGoodsManage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageListActivity;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageSelectPutawayActivity;
import com.torvelio.dailu.ui.templateGoodsManage.fragment.GoodsManageFragment;
import com.torvelio.dailu.ui.templateMain.MainActivity;
import com.yang.base.widgets.RefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods tab and its goods list: tabs with counts, rows per list, paging, edit, delete, shelf reservation. */
public class GoodsManageListTest extends AppTestCase {

    /** The main screen's third tab, as the user opens it. */
    static View goodsTab() {
        MainActivity main = start(MainActivity.class);
        // Taps the third item of the bottom navigation bar, then looks for the goods fragment
        // among the fragment manager's fragments; if none is found the test fails at once.
        click(((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(2));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof GoodsManageFragment) return f.getView();
        throw new AssertionError("no goods tab");
    }

    private Activity openList() {
        signIn();
        click(goodsTab().findViewById(R.id.rl_plaza_goods_list));
        return next();
    }

    /**
     * The tab title includes the count in brackets, as the activity sets it.
     */
    static String tab(Activity a, int i) {
        return ((TabLayout) a.findViewById(R.id.mTabLayout)).getTabAt(i).getText().toString();
    }

    /** The list of pager page i, after the user selects its tab. */
    static RecyclerView list(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.mViewPager);
        // The page is selected and idled first, so its fragment has a view holding the list.
        pager.setCurrentItem(i);
        idle();
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        return f.getView().findViewById(R.id.mRefreshView);
    }

    static View row(RecyclerView rv, int position) {
        // Scrolling makes the RecyclerView lay out the row; for a position that is not laid out,
        // findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }
    static JsonObject goods(String id) {
        // Scans the backend goods array for a matching goods_id string and returns that live
        // element, so changing it changes the backend state; returns null when no goods matches.
        for (JsonElement e : backend.state().getAsJsonArray("goods"))
            if (id.equals(e.getAsJsonObject().get("goods_id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void tabOpensTheListWithCountsRowsAndFreeSlots() {
        signIn();
        View tab = goodsTab();
        assertEquals("商品管理", text(tab, R.id.title_bar_title));
        click(tab.findViewById(R.id.rl_plaza_goods_list));
        Activity list = next();

        assertEquals(GoodsManageListActivity.class, list.getClass());
        // The three tab counts add up to the backend's six goods.
        assertEquals("出售中(3)", tab(list, 0));
        assertEquals("待售商品(2)", tab(list, 1));
        assertEquals("已下架(1)", tab(list, 2));
        // ad_num 6 slots; the cooperative first goods takes none of them.
        RecyclerView on = list(list, 0);
        // 7 rows: the cooperative goods sits on top outside the 6 ad slots, and the slots hold the
        // two other on-sale goods plus 4 free slots, so 1 + 2 + 4 = 7.
        assertEquals(7, on.getAdapter().getItemCount());
        View coop = row(on, 0);
        assertEquals("双人火锅套餐", text(coop, R.id.tvd_item_goods_manage_list_name));
        assertEquals(View.VISIBLE, coop.findViewById(R.id.iv_item_goods_manage_list_cooperation).getVisibility());
        // The cooperative row hides its down block, which the second row shows.
        assertEquals(View.GONE, coop.findViewById(R.id.ll_item_goods_manage_list_down).getVisibility());
        assertEquals("已销1张", text(coop, R.id.tv_item_goods_manage_list_a));
        assertEquals("未销1张", text(coop, R.id.tv_item_goods_manage_list_b));
        assertEquals("总销量:2", text(coop, R.id.tv_item_goods_manage_list_sales));
        assertEquals(View.VISIBLE, coop.findViewById(R.id.tv_item_goods_manage_list_send_coupon).getVisibility());
        View second = row(on, 1);
        assertEquals("招牌奶茶两杯", text(second, R.id.tvd_item_goods_manage_list_name));
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_item_goods_manage_list_down).getVisibility());
        // Row 6, the last one, is a free slot that shows only its add-goods view.
        View free = row(on, 6);
        assertEquals(View.VISIBLE, free.findViewById(R.id.tv_item_goods_manage_list_add_goods).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.rl_item_goods_manage_list_up).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.ll_item_goods_manage_list_down).getVisibility());

        RecyclerView unsold = list(list, 1);
        assertEquals(2, unsold.getAdapter().getItemCount());
        assertEquals("水果拼盘", text(row(unsold, 0), R.id.tv_item_goods_manage_list_name_b));
        RecyclerView off = list(list, 2);
        assertEquals(1, off.getAdapter().getItemCount());
        View c = row(off, 0);
        assertEquals("冬季暖锅套餐", text(c, R.id.tvd_item_goods_manage_list_name));
        assertEquals("已下架", text(c, R.id.tv_item_goods_manage_list_isreserve_c));
        assertEquals(View.GONE, c.findViewById(R.id.tv_item_goods_manage_list_send_coupon).getVisibility());
        // Giving goods 6 a coupon in the backend and refreshing the list brings back the coupon
        // line, so the line follows the data loaded for each row.
        goods("6").addProperty("coupon_id", "2");
        ((RefreshLayout) ((View) off.getParent()).findViewById(R.id.mRefreshLayout)).autoRefresh();
        idle();
        assertEquals("the row shows the coupon line again", View.VISIBLE,
                row(off, 0).findViewById(R.id.tv_item_goods_manage_list_send_coupon).getVisibility());
    }

    @Test
    public void deleteAnUnsoldGoodsAfterItsConfirm() {
        Activity list = openList();
        RecyclerView unsold = list(list, 1);
        click(row(unsold, 1).findViewById(R.id.tv_item_goods_manage_list_delete_b));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除此商品？", text(ask.getWindow().getDecorView(), R.id.dlg_prompt_content));
        // Cancelling the prompt deletes nothing; the backend still holds six goods.
        click(ask.findViewById(R.id.dlg_prompt_cancel));
        assertEquals(6, backend.state().getAsJsonArray("goods").size());

        click(row(unsold, 1).findViewById(R.id.tv_item_goods_manage_list_delete_b));
        // Confirming deletes goods 4, then a result dialog appears with its cancel button hidden,
        // and the list and the tab count each drop by one.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
        assertNull(goods("4"));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("删除商品成功，成功1个", text(done.getWindow().getDecorView(), R.id.dlg_prompt_content));
        assertEquals(View.GONE, done.findViewById(R.id.dlg_prompt_cancel).getVisibility());
        assertEquals(1, unsold.getAdapter().getItemCount());
        assertEquals("待售商品(1)", tab(list, 1));
    }

    @Test
    public void listsPageToTheirEndOrShowEmpty() {
        JsonArray all = backend.state().getAsJsonArray("goods");
        // Removes the off-shelf goods and adds 12 copies of unsold goods 5, with ids 100 to 111,
        // so the unsold list holds 2 + 12 = 14 goods.
        all.remove(goods("6"));
        for (int i = 0; i < 12; i++) {
            JsonObject g = goods("5").deepCopy();
            g.addProperty("goods_id", String.valueOf(100 + i));
            all.add(g);
        }
        Activity list = openList();
        RecyclerView unsold = list(list, 1);
        // The first page holds 10 rows.
        assertEquals(10, unsold.getAdapter().getItemCount());
        // Scrolling to the bottom loads the next page, the remaining 4.
        unsold.scrollBy(0, 10000);
        idle();
        assertEquals(14, unsold.getAdapter().getItemCount());
        // A further scroll finds nothing more.
        unsold.scrollBy(0, 10000);
        idle();
        assertEquals("the end of the list", 14, unsold.getAdapter().getItemCount());
        RecyclerView off = list(list, 2);
        // With no off-shelf goods left, the list is empty and the empty-text view is shown.
        assertEquals(0, off.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) off.getParent().getParent()).findViewById(R.id.pull_empty_tv).getVisibility());
    }

    @Test
    public void reserveAGoodsIntoAFreeSlotThenTheListShowsIt() {
        Activity list = openList();
        RecyclerView on = list(list, 0);
        // The free slot at row 6 opens the picker with goodsNo 7, which comes back as the saved
        // reserve_number.
        click(row(on, 6).findViewById(R.id.tv_item_goods_manage_list_add_goods));
        Intent open = started();
        assertEquals("7", open.getStringExtra("goodsNo"));
        Activity pick = follow(open);
        assertEquals(GoodsManageSelectPutawayActivity.class, pick.getClass());
        assertEquals("待售商品(2)", tab(pick, 0));
        assertEquals("已下架商品(1)", tab(pick, 1));

        // An off-shelf row shows its expired count and hides its state label.
        assertEquals("失效0张", text(row(list(pick, 1), 0), R.id.tv_item_goods_manage_select_putaway_c));
        assertEquals(View.GONE, row(list(pick, 1), 0).findViewById(R.id.v_item_goods_manage_select_putaway_state_text).getVisibility());
        RecyclerView unsold = list(pick, 0);
        // Checks goods 5, opens the date picker and submits its default, which is tomorrow.
        click(row(unsold, 0).findViewById(R.id.cb_item_goods_manage_select_putaway_check));
        click(pick.findViewById(R.id.tv_goods_manage_select_putaway_shelf_time));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit"));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        assertEquals("预约上架时间：" + tomorrow, text(pick, R.id.tv_goods_manage_select_putaway_shelf_time));
        click(pick.findViewById(R.id.tv_goods_manage_select_putaway_affirm));
        // Saving marks goods 5 reserved for tomorrow in slot 7, labels its row, and sets RESULT_OK
        // for the list.
        assertEquals("上架成功", toast());
        JsonObject g = goods("5");
        assertEquals(1, g.get("is_reserve").getAsInt());
        assertEquals(tomorrow, g.get("sale_date").getAsString());
        assertEquals(7, g.get("reserve_number").getAsInt());
        assertEquals("审核中", text(row(unsold, 0), R.id.v_item_goods_manage_select_putaway_state_text));
        assertEquals(View.VISIBLE, row(unsold, 0).findViewById(R.id.v_item_goods_manage_select_putaway_state_text).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());

        // The day comes; back on the list the goods is on sale in its slot.
        g.addProperty("sale_date", LocalDate.now().toString());
        // Delivering the picker's result reloads the list. Goods 5 now fills a slot at row 3,
        // after the cooperative goods and goods 2 and 3, and the list keeps 7 rows.
        shadowOf(list).receiveResult(open, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
        assertEquals(7, on.getAdapter().getItemCount());
        assertEquals("水果拼盘", text(row(on, 3), R.id.tvd_item_goods_manage_list_name));
    }

    @Test
    public void reservationNeedsAGoodsAndSearchesByName() {
        Activity list = openList();
        click(row(list(list, 0), 1).findViewById(R.id.tv_item_goods_manage_list_replace));
        Intent open = started();
        assertEquals("2", open.getStringExtra("goodsNo"));
        Activity pick = follow(open);
        RecyclerView unsold = list(pick, 0);
        // Affirming with nothing checked only shows a toast.
        click(pick, R.id.tv_goods_manage_select_putaway_affirm);
        assertEquals("请选择要替换的商品", toast());
        // The boxes are single-choice: checking row 1 unchecks row 0.
        click(row(unsold, 0).findViewById(R.id.cb_item_goods_manage_select_putaway_check));
        click(row(unsold, 1).findViewById(R.id.cb_item_goods_manage_select_putaway_check));
        assertFalse(((CheckBox) row(unsold, 0).findViewById(R.id.cb_item_goods_manage_select_putaway_check)).isChecked());
        // Unchecking row 1 leaves nothing picked, so affirm shows the toast again.
        click(row(unsold, 1).findViewById(R.id.cb_item_goods_manage_select_putaway_check));
        click(pick, R.id.tv_goods_manage_select_putaway_affirm);
        assertEquals("请选择要替换的商品", toast());

        type(pick, R.id.et_goods_manage_select_search_text, "聚会");
        assertEquals("搜索", text(pick, R.id.tv_goods_manage_select_search_btn));
        // The search button filters the unsold goods by name, leaving one match.
        click(pick, R.id.tv_goods_manage_select_search_btn);
        assertEquals(1, unsold.getAdapter().getItemCount());
        assertEquals("四人聚会套餐", text(row(unsold, 0), R.id.tvd_item_goods_manage_select_putaway_name));
        // Clearing the search restores both rows and turns the button into cancel, which closes
        // the picker without reserving anything.
        click(pick, R.id.iv_goods_manage_select_search_delete);
        assertEquals(2, unsold.getAdapter().getItemCount());
        assertEquals("取消", text(pick, R.id.tv_goods_manage_select_search_btn));
        click(pick, R.id.tv_goods_manage_select_search_btn);
        assertTrue(pick.isFinishing());
        assertNull(goods("4").get("is_reserve"));
    }

    @Test
    public void savingAGoodsFromTheListReloadsTheLists() {
        Activity list = openList();
        RecyclerView on = list(list, 0);
        // Saving from the list's edit button reloads the list, so the on-sale row shows the new
        // title.
        click(row(on, 1).findViewById(R.id.tv_item_goods_manage_list_edit));
        Activity form = next();
        type(form, R.id.et_goods_manage_edit_title, "招牌奶茶三杯");
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("招牌奶茶三杯", text(row(on, 1), R.id.tvd_item_goods_manage_list_name));

        RecyclerView unsold = list(list, 1);
        // Saving an off-shelf goods through the _c edit button creates goods 7, copying its name
        // and image, and leaves goods 6 in drop_off. The reloaded unsold list shows the new goods
        // first, and the tab count becomes 3.
        click(row(list(list, 2), 0).findViewById(R.id.tv_item_goods_manage_list_edit_c));
        click(next(), R.id.but_goods_manage_edit_submit);
        assertEquals("添加商品成功", toast());
        JsonObject g = goods("7");
        assertEquals("the off-shelf goods is saved as a new one", "冬季暖锅套餐", g.get("goods_name").getAsString());
        assertEquals("/uploads/business_goods_images/g6.png", g.get("goods_image_url").getAsString());
        assertEquals("drop_off", goods("6").get("column").getAsString());
        assertEquals(3, unsold.getAdapter().getItemCount());
        assertEquals("冬季暖锅套餐", text(row(unsold, 0), R.id.tv_item_goods_manage_list_name_b));
        assertEquals("待售商品(3)", tab(list, 1));
    }
}
