/*
 * Drives the business information screen as the Mine tab opens it, and its save checks. It loads
 * the shop from the backend, sets the opening hour on a wheel dialog and picks a trading area on
 * an options screen whose result is handed back. It edits the photo picker by deleting cells and
 * adding a gallery image. pickFromGallery() taps the last picker cell, then the dialog's second
 * item, and returns a file URI as RESULT_OK. save() waits past the compression toasts, and image()
 * writes a small solid PNG to pick.
 */
package com.torvelio.dailu.ui.templateMine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.torvelio.dailu.R;
import com.torvelio.dailu.application.MyApp;
import com.torvelio.dailu.ui.templateMine.activity.BusinessInformationActivity;
import com.yang.base.widgets.photopicker.widgets.PhotoPickerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Business info: load, business hours, trading area, photos and save. */
public class BusinessInformationActivityTest extends MineTestCase {

    private static PhotoPickerView photos(Activity activity) {
        return activity.findViewById(R.id.ppv_business_information_photo);
    }

    private static void deletePhoto(Activity activity, int position) {
        // Positions count cells from the left, which is why the save test deletes 2, then 1, then
        // 0: each earlier position stays valid.
        click(photos(activity).getChildAt(position).findViewById(R.id.base_photo_picker_del));
    }

    /** Taps the picker's add cell, chooses the gallery and hands back this file as the picked image. */
    private void pickFromGallery(Activity activity, File file) {
        PhotoPickerView picker = photos(activity);
        // Relies on the add cell always being the picker's last child.
        click(picker.getChildAt(picker.getChildCount() - 1));
        // The common-items dialog's item at index 1 is the gallery choice, as the
        // ACTION_GET_CONTENT check below confirms.
        click(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_items)).getChildAt(1));
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Passing the request intent back lets the shadow match the result to its request code.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Taps save; Luban may compress on another thread, so this waits for the toast after its own. */
    private static void save(Activity info) throws InterruptedException {
        click(info, R.id.btn_business_information_update);
        // Up to 250 rounds of 20 ms (five seconds) while the toast is either compression message.
        // The loop stops at the first other toast, and returns at once if the toast already
        // differs.
        for (int i = 0; i < 250 && toast().matches("开始压缩图片|压缩完成"); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private File image() throws IOException {
        File file = new File(app.getCacheDir(), "picked.png");
        // A 40 by 30 ARGB_8888 bitmap filled with one colour; PNG is lossless, so the quality of
        // 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void editAndSaveTheShopThenTheMineTabReloads() throws Exception {
        // Tapping the user info row on the Mine tab opens this screen with the seeded shop.
        click(openMineTab().getView().findViewById(R.id.rl_mine_user_info));
        BusinessInformationActivity info = (BusinessInformationActivity) next();
        assertEquals("鹿鸣小馆", text(info, R.id.tv_business_information_store_name));
        assertEquals("王小鹿", text(info, R.id.tv_business_information_principal_name));
        assertEquals("09:00", text(info, R.id.tv_business_information_opening_hours));
        assertEquals("科技园商圈", text(info, R.id.tv_business_information_trading_area));
        // Three seeded photos: the main image and the two side images the save test later counts.
        assertEquals(3, photos(info).getGirdLists().size());

        click(info, R.id.ll_business_information_opening_hours);
        // The wheels and submit are found by tag; hour 8 and minute 30 come out zero-padded as
        // 08:30.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) picker.findViewWithTag("hour")).setValue(8);
        ((WheelView) picker.findViewWithTag("minute")).setValue(30);
        click(picker.findViewWithTag("submit"));
        assertEquals("08:30", text(info, R.id.tv_business_information_opening_hours));

        click(info, R.id.ll_business_information_trading_area);
        Intent ask = shadowOf(app).getNextStartedActivity();
        Activity options = follow(ask);
        assertEquals("选择商圈", text(options, R.id.title_bar_title));
        // Four options; the third row is ticked. Its result is handed to the screen by hand, with
        // the options screen's own code and intent.
        assertEquals(4, rows(options, R.id.tv_options_content));
        click(row(options, R.id.tv_options_content, 2).findViewById(R.id.cb_item_options_text));
        assertTrue(options.isFinishing());
        shadowOf(info).receiveResult(ask, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        assertEquals("蛇口商圈", text(info, R.id.tv_business_information_trading_area));

        deletePhoto(info, 0); // the first side image becomes the main image
        pickFromGallery(info, image());
        // Deleting one cell and adding one keeps three cells: the new main image, the remaining
        // side image and the upload.
        assertEquals(3, photos(info).getGirdLists().size());

        save(info);
        assertEquals("更新商家资料成功", toast());
        assertTrue(info.isFinishing());
        JsonObject business = backend.state().getAsJsonObject("business");
        // The new main image is the file of the former first side image.
        assertEquals("/uploads/business_images/shop1.png", business.get("avatar").getAsString());
        assertEquals("08:30", business.get("start_hours").getAsString());
        // The third option row is saved as circle_id 3.
        assertEquals("3", business.get("circle_id").getAsString());
        assertEquals(2, business.getAsJsonArray("deputy_image").size());
        // The second side image is the upload; its path loses the /uploads/ prefix to resolve
        // under the backend's upload directory.
        String uploaded = business.getAsJsonArray("deputy_image").get(1).getAsString();
        byte[] stored = Files.readAllBytes(backend.uploadDir().resolve(uploaded.substring("/uploads/".length())));
        assertEquals((byte) 0xFF, stored[0]); // compressed to JPEG before the upload
        assertEquals((byte) 0xD8, stored[1]);
        // The app-wide image path follows the saved avatar.
        assertTrue(MyApp.getIMG().endsWith("/uploads/business_images/shop1.png"));
    }

    @Test
    public void saveChecksPhotosAndHours() throws Exception {
        signIn();
        // Blanking the start hours makes that the first failing check while all three photos are
        // still present.
        backend.state().getAsJsonObject("business").addProperty("start_hours", "");
        BusinessInformationActivity info = start(BusinessInformationActivity.class);
        click(info, R.id.btn_business_information_update);
        assertEquals("请选择营业开始时间", toast());

        // These toasts show the checks' order: main image first, then a side image, then the
        // hours; the hours check is reached only with both present.
        deletePhoto(info, 2);
        deletePhoto(info, 1);
        click(info, R.id.btn_business_information_update);
        assertEquals("至少选择一张副图", toast());
        deletePhoto(info, 0);
        click(info, R.id.btn_business_information_update);
        assertEquals("请选择店铺主图", toast());

        pickFromGallery(info, image()); // uploaded first, then the same checks
        save(info);
        assertEquals("至少选择一张副图", toast());
        // A failed save sends nothing, so the backend's blank start hours are untouched.
        assertEquals("", backend.state().getAsJsonObject("business").get("start_hours").getAsString());
    }
}
