/*
 * Drives the goods add and edit form through its UI under Robolectric, and after each save checks
 * the fields the backend state holds for the goods. The form is reached through the tab, list and
 * row helpers of GoodsManageListTest. The private helpers build on one another. addForm and
 * editForm sign in and open the form. startedForResult runs a child screen (category, coupon or
 * special notes), lets a Work callback operate it, and feeds its result back to the form.
 * pickPhoto answers the form's camera or gallery request with a real PNG file. Each test works the
 * form in a user's order and asserts on texts, toasts, dialogs and finishing state.
 */
package com.torvelio.dailu.ui.templateGoodsManage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.indicatorseekbar.IndicatorSeekBar;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageEditActivity;
import com.torvelio.dailu.ui.templateGoodsManage.activity.GoodsManageEditSpecialSuggestionActivity;
import com.torvelio.dailu.ui.templateGoodsManage.activity.IndustryClassificationActivity;
import com.torvelio.dailu.ui.templateGoodsManage.bean.EditGoodsPageBean;
import com.torvelio.dailu.ui.templateMine.activity.CouponsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.torvelio.dailu.ui.templateGoodsManage.GoodsManageListTest.goods;
import static com.torvelio.dailu.ui.templateGoodsManage.GoodsManageListTest.list;
import static com.torvelio.dailu.ui.templateGoodsManage.GoodsManageListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add / edit goods form with its category, coupon and special-notes screens, and its save. */
public class GoodsManageEditTest extends AppTestCase {

    /**
     * Signs in first, then taps the add button on the goods tab and returns the activity that tap
     * started.
     */
    private Activity addForm() {
        signIn();
        click(GoodsManageListTest.goodsTab().findViewById(R.id.rl_plaza_add_goods));
        return next();
    }

    /** The form of a goods the list offers, opened by the row's edit button. */
    private Activity editForm(int tab, int position, int button) {
        signIn();
        click(GoodsManageListTest.goodsTab().findViewById(R.id.rl_plaza_goods_list));
        // tab selects the pager page and position the row within it. button names the edit view to
        // tap, because each list uses its own edit id: the plain one on page 0, the _b one on page
        // 1 and the _c one on page 2.
        click(row(list(next(), tab), position).findViewById(button));
        return next();
    }

    /**
     * Operates a child screen while it is in front; startedForResult calls it once, after starting
     * the screen and before taking its result.
     */
    private interface Work {
        void on(Activity screen);
    }

    /** Opens the screen the form starts for a result, lets the user work it, and hands its result back. */
    private void startedForResult(Activity form, int id, Work work) {
        click(form, id);
        // Read right after the click, so the intent taken is the one that click started and not a
        // later one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity screen = follow(intent);
        work.on(screen);
        // The work has to end by finishing the screen, for example by tapping its confirm view;
        // otherwise there is no result to hand back and this assertion fails.
        assertTrue(screen.isFinishing());
        // Hands the screen's result code and data to the form as a returning activity result, with
        // the original intent as the request.
        shadowOf(form).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Lets the form's posted updates run before the caller reads its views.
        idle();
    }

    /** The user adds a photo: the camera writes it where asked (item 0), the gallery hands back a picked file (item 1). */
    private void pickPhoto(Activity form, int item) throws Exception {
        GridView grid = form.findViewById(R.id.ppv_goods_manage_edit_photo_picker);
        // Taps the grid's last child, which is the add cell after any photos already in the grid.
        click(grid.getChildAt(grid.getChildCount() - 1));
        // The chooser dialog lists its options in dialog_common_items, and item is the index of
        // the option tapped.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_items)).getChildAt(item));
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        // A 64×48 bitmap filled with one colour gives the form a decodable image to load.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file;
        if (item == 0) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The camera result carries no data, so the image has to sit at the path the form
            // asked for: the last segment of the EXTRA_OUTPUT uri, in the external cache dir.
            file = new File(app.getExternalCacheDir(), out.getLastPathSegment());
        } else {
            assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
            // For the gallery any readable file will do, because its uri goes back as the result
            // data.
            file = new File(app.getCacheDir(), "picked.png");
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera answer has null data and the gallery answer carries the file uri; both use
        // RESULT_OK.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, item == 0 ? null : new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /**
     * Opens the category screen, taps group menu and then child content, and confirms with the
     * title bar's right text.
     */
    private void chooseCategory(Activity form, int menu, int content) {
        startedForResult(form, R.id.ll_goods_manage_edit_goods_class, screen -> {
            assertEquals(IndustryClassificationActivity.class, screen.getClass());
            click(row(screen.findViewById(R.id.rv_industry_classification_menu), menu).findViewById(R.id.tv_item_text));
            click(row(screen.findViewById(R.id.rv_industry_classification_content), content).findViewById(R.id.tv_item_text));
            click(screen, R.id.title_bar_right_tv);
        });
    }

    @Test
    public void addAGoodsWithAPickedPhotoAndACategory() throws Exception {
        Activity form = addForm();
        assertEquals(GoodsManageEditActivity.class, form.getClass());
        assertEquals("添加商品", text(form, R.id.title_bar_title));
        // A new goods starts with a stock of 2 and a bargain amount of 1.
        assertEquals("2", text(form, R.id.et_goods_manage_edit_repertory));
        assertEquals("1元", text(form, R.id.tv_goods_manage_edit_select_bargain_amount));
        type(form, R.id.et_goods_manage_add_title, "周末双人下午茶");
        // The counter shows the typed length over a cap of 30: the title typed has 7 characters,
        // giving 7/30.
        assertEquals("7/30", text(form, R.id.tv_goods_manage_add_text_count));
        pickPhoto(form, 1);
        // The child is tapped before its group, so the child picked belongs to the group shown
        // then. Picking group 1 afterwards resets the choice, and the form gets group 1's first
        // child.
        startedForResult(form, R.id.ll_goods_manage_edit_goods_class, screen -> {
            click(row(screen.findViewById(R.id.rv_industry_classification_content), 2).findViewById(R.id.tv_item_text));
            click(row(screen.findViewById(R.id.rv_industry_classification_menu), 1).findViewById(R.id.tv_item_text));
            click(screen, R.id.title_bar_right_tv);
        });
        assertEquals("a new group starts at its first child", "休闲娱乐-KTV", text(form, R.id.tv_goods_manage_edit_goods_class));
        // Reopening the screen and choosing group 1, child 1 replaces the first choice.
        chooseCategory(form, 1, 1);
        assertEquals("休闲娱乐-桌游", text(form, R.id.tv_goods_manage_edit_goods_class));
        type(form, R.id.et_goods_manage_edit_store_price, "88");
        // The now-price line follows the store price as it is typed, with a currency sign in
        // front.
        assertEquals("¥88", text(form, R.id.tv_goods_manage_edit_now_price));

        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("添加商品成功", toast());
        assertTrue(form.isFinishing());
        JsonObject g = goods("7");
        assertEquals("周末双人下午茶", g.get("goods_name").getAsString());
        // The stored category id comes from the second choice, not the first.
        assertEquals("22", g.get("category_id").getAsString());
        assertEquals("88", g.get("store_price").getAsString());
        // The default bargain amount is saved as a decimal string, so 1 becomes 1.0.
        assertEquals("1.0", g.get("cut_price").getAsString());
        assertEquals("2", g.get("day_stock").getAsString());
        // With no coupon linked, 0 is saved.
        assertEquals("0", g.get("coupon_id").getAsString());
        // 4 is the validity the notes screen sends for a new goods, as
        // specialNotesKeepTheirBoxesInStep also shows.
        assertEquals("4", g.get("use_exp_date").getAsString());
        // A new goods goes into the unsold column.
        assertEquals("unsold", g.get("column").getAsString());
        String image = g.get("goods_image_url").getAsString();
        // The backend names the uploaded file, so only the directory prefix is fixed.
        assertTrue(image, image.startsWith("/uploads/business_goods_images/"));
        // The stored path, minus its /uploads/ prefix, is resolved in the backend's upload
        // directory to read the bytes that were uploaded.
        byte[] bytes = Files.readAllBytes(backend.uploadDir().resolve(image.substring("/uploads/".length())));
        // The PNG that was picked arrives as JPEG: its first two bytes are the JPEG start-of-image
        // marker, FF D8.
        assertEquals("the compressed JPEG", (byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }

    @Test
    public void editAGoodsLinksACouponWritesNotesAndSaves() {
        // Row 1 of the on-sale list is goods 2. Its edit button opens the form filled with the
        // saved values.
        Activity form = editForm(0, 1, R.id.tv_item_goods_manage_list_edit);
        assertEquals("编辑商品", text(form, R.id.title_bar_title));
        assertEquals("招牌奶茶两杯", text(form, R.id.et_goods_manage_edit_title));
        assertEquals("餐饮美食-甜品饮品", text(form, R.id.tv_goods_manage_edit_goods_class));
        assertEquals("¥30", text(form, R.id.tv_goods_manage_edit_now_price));
        // A saved bargain amount shows one decimal place, unlike the new-goods default of 1元.
        assertEquals("5.0元", text(form, R.id.tv_goods_manage_edit_select_bargain_amount));
        assertEquals("50", text(form, R.id.et_goods_manage_edit_repertory));
        // The notes line reads as edited because the goods already has notes saved.
        assertEquals("已编辑", text(form, R.id.tv_goods_manage_edit_special_suggestion));

        startedForResult(form, R.id.ll_goods_manage_edit_coupons, screen -> {
            assertEquals(CouponsActivity.class, screen.getClass());
            RecyclerView coupons = list(screen, 0);
            int i = 0;
            while (!"无门槛5元券".equals(text(row(coupons, i), R.id.tv_item_coupons_name))) i++;
            click(row(coupons, i).findViewById(R.id.rl_item_coupons_head));
        });
        assertEquals("无门槛5元券", text(form, R.id.tv_goods_manage_edit_coupons));

        // The description is a panel inside the same activity, not a separate screen; while it is
        // open, its title replaces the form's title.
        click(form, R.id.ll_goods_manage_edit_describe);
        assertEquals("商品描述", text(form, R.id.title_bar_title));
        type(form, R.id.et_goods_manage_edit_goods_describe, "两杯任选口味");
        click(form, R.id.but_goods_manage_edit_goods_describe_complete);
        // Completing hides the panel and marks the description line as edited.
        assertEquals(View.GONE, form.findViewById(R.id.rl_goods_manage_edit_goods_describe).getVisibility());
        assertEquals("已编辑", text(form, R.id.tv_goods_manage_edit_describe));

        startedForResult(form, R.id.ll_goods_manage_edit_special_suggestion, screen -> {
            assertEquals(GoodsManageEditSpecialSuggestionActivity.class, screen.getClass());
            // The notes open with the business's opening hour, the goods's saved validity and the
            // no-booking box checked.
            assertEquals("09:00", text(screen, R.id.tv_goods_edit_special_suggestion_opening_hours));
            assertEquals("7天", text(screen, R.id.tv_goods_edit_special_suggestion_select_indate));
            assertTrue(((CheckBox) screen.findViewById(R.id.cb_goods_edit_special_suggestion_no_booking)).isChecked());
            click(screen, R.id.ll_goods_edit_special_suggestion_select_indate);
            Dialog validity = ShadowDialog.getLatestDialog();
            GridView grid = validity.findViewById(R.id.gv_dialog_goods_edit_select_indate);
            // Selects the validity option at index 2, which shows as 30天 once the dialog's affirm
            // is tapped.
            grid.performItemClick(grid.getChildAt(2), 2, 2);
            click(validity.findViewById(R.id.tv_dialog_goods_edit_select_indate_affirm));
            assertEquals("30天", text(screen, R.id.tv_goods_edit_special_suggestion_select_indate));
            type(screen, R.id.et_goods_edit_special_suggestion_reservation_date, "2");
            // Typing a booking lead time unchecks no-booking, keeping the box in step with the
            // field.
            assertFalse(((CheckBox) screen.findViewById(R.id.cb_goods_edit_special_suggestion_no_booking)).isChecked());
            click(screen, R.id.ll_goods_edit_special_suggestion_no_reception_date);
            Dialog days = ShadowDialog.getLatestDialog();
            GridView week = days.findViewById(R.id.gv_dialog_goods_no_reception_date_indate);
            // Child 6 (Sunday) is tapped before child 5 (Saturday), yet the text lists Saturday
            // first, so the order follows the grid and not the taps.
            click(week.getChildAt(6).findViewById(R.id.cb_item_no_reception_date_text));
            click(week.getChildAt(5).findViewById(R.id.cb_item_no_reception_date_text));
            click(days.findViewById(R.id.tv_dialog_goods_edit_no_reception_date_affirm));
            assertEquals("星期六,星期日", text(screen, R.id.tv_goods_edit_special_suggestion_no_date));
            // Picking days unchecks the no-date box.
            assertFalse(((CheckBox) screen.findViewById(R.id.cb_goods_edit_special_suggestion_no_date)).isChecked());
            type(screen, R.id.et_goods_edit_special_suggestion_again_hour, "24");
            type(screen, R.id.et_goods_edit_special_suggestion_matters_need_attention, "节假日通用");
            click(screen, R.id.but_goods_edit_special_suggestion_complete);
        });

        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("修改商品成功", toast());
        assertTrue(form.isFinishing());
        JsonObject g = goods("2");
        assertEquals("2", g.get("coupon_id").getAsString());
        assertEquals("两杯任选口味", g.get("info").getAsString());
        // The validity picked at index 2 is stored by its option id, 3.
        assertEquals("3", g.get("use_exp_date").getAsString());
        assertEquals("2", g.get("reservation_date").getAsString());
        assertEquals("星期六,星期日", g.get("no_date").getAsString());
        assertEquals("24", g.get("again_hour").getAsString());
        assertEquals("节假日通用", g.get("notice").getAsString());
        // No photo was touched, so the saved image url stays as it was.
        assertEquals("/uploads/business_goods_images/g2.png", g.get("goods_image_url").getAsString());
        // Editing updates the goods in place; the backend still holds six goods.
        assertEquals(6, backend.state().getAsJsonArray("goods").size());
    }

    @Test
    public void stockAndBargainStayInTheirRange() {
        Activity form = addForm();
        View minus = form.findViewById(R.id.iv_goods_manage_edit_minus_repertory);
        // Stock steps by one, and minus is disabled at the floor of 2.
        click(form, R.id.iv_goods_manage_edit_add_repertory);
        assertEquals("3", text(form, R.id.et_goods_manage_edit_repertory));
        assertTrue(minus.isEnabled());
        click(minus);
        assertEquals("2", text(form, R.id.et_goods_manage_edit_repertory));
        assertFalse(minus.isEnabled());
        // A typed value below 2 is put back to 2, with a toast.
        type(form, R.id.et_goods_manage_edit_repertory, "1");
        assertEquals("2", text(form, R.id.et_goods_manage_edit_repertory));
        assertEquals("库存数不能小于2件", toast());

        click(form, R.id.ll_goods_manage_edit_select_bargain_amount);
        Dialog bargain = ShadowDialog.getLatestDialog();
        assertTrue(bargain.isShowing());
        // The dialog shows its upper limit of 20, which the input below is clamped to.
        assertEquals("¥20", text(bargain.getWindow().getDecorView(), R.id.tv_dialog_select_bargain_amount_max));
        TextView input = bargain.findViewById(R.id.et_dialog_select_bargain_input_bargain_amount);
        IndicatorSeekBar seek = bargain.findViewById(R.id.isb_dialog_select_bargain_amount);
        // 30 is over the limit, so the input is rewritten to 20 and a toast appears.
        input.setText("30");
        assertEquals("砍价金额最多最大只能设置20哦！", toast());
        assertEquals("20", input.getText().toString());
        // An in-range input moves the seek bar to the same value.
        input.setText("8.5");
        assertEquals(8.5f, seek.getProgressFloat(), 0);
        // A lone point parses as empty, and an empty input puts the bar back to its minimum of 1.
        input.setText(".");
        assertEquals("a lone point counts as empty", 1f, seek.getProgressFloat(), 0);
        // Affirm copies the bar's value into the form, shown as 1.0元.
        click(bargain.findViewById(R.id.tv_dialog_select_bargain_amount_affirm));
        assertEquals("1.0元", text(form, R.id.tv_goods_manage_edit_select_bargain_amount));
        // Reopening shows the same dialog, so the earlier bargain, input and seek references still
        // reach live views.
        click(form, R.id.ll_goods_manage_edit_select_bargain_amount);
        input.setText("8.5");
        click(bargain.findViewById(R.id.tv_dialog_select_bargain_amount_affirm));
        assertFalse(bargain.isShowing());
        assertEquals("8.5元", text(form, R.id.tv_goods_manage_edit_select_bargain_amount));

        click(form, R.id.ll_goods_manage_edit_select_bargain_amount);
        // 0 is below the minimum, so the bar is clamped to 1 with a toast.
        input.setText("0");
        assertEquals("砍价金额最多最小只能设置1哦！", toast());
        assertEquals(1f, seek.getProgressFloat(), 0);
        // Cancel puts the bar back to the last affirmed amount, 8.5.
        click(bargain.findViewById(R.id.tv_dialog_select_bargain_amount_cancel));
        assertEquals("cancel keeps the amount", 8.5f, seek.getProgressFloat(), 0);
    }

    @Test
    public void submitChecksEachFieldWithItsToast() throws Exception {
        Activity form = addForm();
        // Each submit stops at the first missing field, in this order: category, main photo, store
        // price, title.
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("请选择商品分类", toast());
        chooseCategory(form, 0, 0);
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("请选择商品主图", toast());
        pickPhoto(form, 1);
        GridView photos = form.findViewById(R.id.ppv_goods_manage_edit_photo_picker);
        // Deleting the only photo leaves the form without one again, so the photo check fails once
        // more.
        click(photos.getChildAt(0).findViewById(R.id.base_photo_picker_del));
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("a removed photo is gone", "请选择商品主图", toast());
        // The camera path (item 0) is the second way to supply the photo.
        pickPhoto(form, 0);
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("请输入门店售价", toast());
        type(form, R.id.et_goods_manage_edit_store_price, "20");
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("请输入商品标题", toast());
        // Nothing was saved: the form stays open and the backend keeps its six goods.
        assertFalse(form.isFinishing());
        assertEquals(6, backend.state().getAsJsonArray("goods").size());
    }

    @Test
    public void leavingTheFormAsksFirst() {
        Activity form = addForm();
        click(form, R.id.ll_goods_manage_edit_describe);
        // With the description panel open, the title bar's back button closes only the panel and
        // restores the form's title.
        click(form, R.id.title_bar_back);
        assertEquals(View.GONE, form.findViewById(R.id.rl_goods_manage_edit_goods_describe).getVisibility());
        assertEquals("添加商品", text(form, R.id.title_bar_title));
        click(form, R.id.ll_goods_manage_edit_describe);
        // The system back key closes the panel in the same way.
        form.onBackPressed();
        assertEquals(View.GONE, form.findViewById(R.id.rl_goods_manage_edit_goods_describe).getVisibility());

        // With no panel open, back asks before leaving, and the cancel button keeps the user
        // editing.
        form.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("放弃刚才的编辑？", text(ask.getWindow().getDecorView(), R.id.dlg_prompt_content));
        assertEquals("继续编辑", text(ask.getWindow().getDecorView(), R.id.dlg_prompt_cancel));
        click(ask.findViewById(R.id.dlg_prompt_cancel));
        assertFalse(form.isFinishing());
        click(form, R.id.title_bar_back);
        // Confirming in the prompt finishes the form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));
        assertTrue(form.isFinishing());
    }

    @Test
    public void noCouponAndAFailedCouponPick() {
        // Row 1 of the unsold list is goods 4, which is linked to coupon 2; it is opened with that
        // list's _b edit button.
        Activity form = editForm(1, 1, R.id.tv_item_goods_manage_list_edit_b);
        assertEquals("无门槛5元券", text(form, R.id.tv_goods_manage_edit_coupons));
        click(form, R.id.ll_goods_manage_edit_coupons);
        Intent coupons = shadowOf(app).getNextStartedActivity();
        // The coupon screen is started with OPTIONSTR set to 1 and the current coupon id as
        // selectId.
        assertEquals(1, coupons.getIntExtra(CouponsActivity.OPTIONSTR, 0));
        assertEquals("2", coupons.getStringExtra("selectId"));
        // An OK result without data counts as a failed pick: a toast appears and the coupon shown
        // stays.
        shadowOf(form).receiveResult(coupons, Activity.RESULT_OK, new Intent());
        assertEquals("选取优惠券异常，请重试", toast());
        assertEquals("无门槛5元券", text(form, R.id.tv_goods_manage_edit_coupons));

        // The no-coupon box clears the coupon line, and saving then stores coupon_id 0.
        click(form, R.id.cb_goods_manage_edit_no_coupons);
        assertEquals("", text(form, R.id.tv_goods_manage_edit_coupons));
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("修改商品成功", toast());
        assertEquals("0", goods("4").get("coupon_id").getAsString());
    }

    @Test
    public void specialNotesKeepTheirBoxesInStep() {
        Activity form = addForm();
        startedForResult(form, R.id.ll_goods_manage_edit_special_suggestion, screen -> {
            // A new goods starts at 90天, with both the no-booking and no-date boxes checked.
            assertEquals("90天", text(screen, R.id.tv_goods_edit_special_suggestion_select_indate));
            CheckBox noBooking = screen.findViewById(R.id.cb_goods_edit_special_suggestion_no_booking);
            CheckBox noDate = screen.findViewById(R.id.cb_goods_edit_special_suggestion_no_date);
            assertTrue(noBooking.isChecked() && noDate.isChecked());
            // Unchecking no-booking is refused while no lead time is typed, so the box stays
            // checked.
            click(noBooking);
            assertTrue("no time typed: still no booking", noBooking.isChecked());
            type(screen, R.id.et_goods_edit_special_suggestion_reservation_date, "3");
            // Once a time is typed, checking no-booking again clears the field.
            click(noBooking);
            assertEquals("", text(screen, R.id.et_goods_edit_special_suggestion_reservation_date));
            // Picking Monday (child 0) fills the no-date text, and checking no-date afterwards
            // clears it.
            click(screen, R.id.ll_goods_edit_special_suggestion_no_reception_date);
            Dialog days = ShadowDialog.getLatestDialog();
            click(((GridView) days.findViewById(R.id.gv_dialog_goods_no_reception_date_indate)).getChildAt(0)
                    .findViewById(R.id.cb_item_no_reception_date_text));
            click(days.findViewById(R.id.tv_dialog_goods_edit_no_reception_date_affirm));
            assertEquals("星期一", text(screen, R.id.tv_goods_edit_special_suggestion_no_date));
            click(noDate);
            assertEquals("", text(screen, R.id.tv_goods_edit_special_suggestion_no_date));
            // An empty again-hour does not stop the screen from completing.
            type(screen, R.id.et_goods_edit_special_suggestion_again_hour, "");
            click(screen, R.id.but_goods_edit_special_suggestion_complete);
            Intent result = shadowOf(screen).getResultIntent();
            // The result sends 0 for no booking, 4 as the default validity id and an empty
            // no-date.
            assertEquals("0", result.getStringExtra("reservationDate"));
            assertEquals("4", result.getStringExtra("useExpDate"));
            assertEquals("", result.getStringExtra("noDate"));
        });
        assertEquals("已编辑", text(form, R.id.tv_goods_manage_edit_special_suggestion));
    }

    @Test
    public void savedNoReceptionDaysStayPicked() {
        // Row 2 of the on-sale list is goods 3, saved with Saturday and Sunday as no-reception
        // days.
        Activity form = editForm(0, 2, R.id.tv_item_goods_manage_list_edit);
        startedForResult(form, R.id.ll_goods_manage_edit_special_suggestion, screen -> {
            assertEquals("星期六,星期日", text(screen, R.id.tv_goods_edit_special_suggestion_no_date));
            click(screen, R.id.ll_goods_edit_special_suggestion_no_reception_date);
            Dialog days = ShadowDialog.getLatestDialog();
            GridView week = days.findViewById(R.id.gv_dialog_goods_no_reception_date_indate);
            // The saved days are checked again when the picker opens, so adding Monday keeps them.
            assertTrue(((CheckBox) week.getChildAt(6).findViewById(R.id.cb_item_no_reception_date_text)).isChecked());
            click(week.getChildAt(0).findViewById(R.id.cb_item_no_reception_date_text));
            click(days.findViewById(R.id.tv_dialog_goods_edit_no_reception_date_affirm));
            assertEquals("星期一,星期六,星期日", text(screen, R.id.tv_goods_edit_special_suggestion_no_date));
            click(screen, R.id.but_goods_edit_special_suggestion_complete);
        });
        click(form, R.id.but_goods_manage_edit_submit);
        assertEquals("星期一,星期六,星期日", goods("3").get("no_date").getAsString());
    }

    @Test
    public void screensWithoutTheirDataSaySo() {
        signIn();
        Bundle extras = new Bundle();
        // With typeCode 2 and a goods id the backend does not have, the form shows a not-found
        // toast.
        extras.putInt("typeCode", 2);
        extras.putString("goodsId", "99");
        start(GoodsManageEditActivity.class, extras);
        assertEquals("商品不存在", toast());
        // With no goods id at all, the form shows the generic data-exception string.
        extras.remove("goodsId");
        start(GoodsManageEditActivity.class, extras);
        assertEquals(app.getString(R.string.data_exception), toast());

        extras = new Bundle();
        // A group whose category list is empty leaves no child to confirm, so the screen toasts
        // and stays open.
        extras.putSerializable("data", new Gson().fromJson("[{\"name\":\"其他\",\"category\":[]}]",
                new TypeToken<ArrayList<EditGoodsPageBean.CategoryBeanX>>() {
                }.getType()));
        Activity classes = start(IndustryClassificationActivity.class, extras);
        click(classes, R.id.title_bar_right_tv);
        assertEquals("请选择二级分类！若没有，请先去后台增加。", toast());
        assertFalse(classes.isFinishing());

        // A goods without a saved validity: the notes open and send the last option.
        extras = new Bundle();
        extras.putSerializable("reserveTimeBean", new Gson().fromJson("[{\"id\":\"1\",\"name\":\"7天\"},{\"id\":\"2\",\"name\":\"30天\"}]",
                new TypeToken<ArrayList<EditGoodsPageBean.ReserveTimeBean>>() {
                }.getType()));
        extras.putSerializable("business", new Gson().fromJson("{\"start_hours\":\"09:00\"}", EditGoodsPageBean.BusinessBean.class));
        Activity notes = start(GoodsManageEditSpecialSuggestionActivity.class, extras);
        click(notes, R.id.but_goods_edit_special_suggestion_complete);
        // The two options have ids 1 and 2, so the last one sends 2.
        assertEquals("2", shadowOf(notes).getResultIntent().getStringExtra("useExpDate"));
    }
}
