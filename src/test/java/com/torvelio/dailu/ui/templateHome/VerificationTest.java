/*
 * Drives the code verification screens against the test backend, through the camera scanner, the
 * typed-code search and the result page. The helpers read backend state as JSON: order() finds an
 * order by its order_sn, and state() reads that order's "state", so a test can tell whether a
 * confirm reached the backend. scanner() signs in before starting the scanner. scan() feeds a JSON
 * payload to the ZBarView, idles, and requires that a details screen was started. Between lookups,
 * tests edit the backend state directly to reach the used, expired and other-store branches
 * without extra setup.
 */
package com.torvelio.dailu.ui.templateHome;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateHome.activity.ResultActivity;
import com.torvelio.dailu.ui.templateHome.activity.ScanActivity;
import com.torvelio.dailu.ui.templateHome.activity.ScanDetailsActivity;
import com.torvelio.dailu.ui.templateHome.activity.SearchActivity;

import org.junit.Test;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verifying a customer's code by scanning it or by typing it, and the result page after. */
public class VerificationTest extends AppTestCase {

    /**
     * Compares with VISIBLE exactly, so INVISIBLE and GONE both count as hidden; the id must exist
     * in the activity's layout, or getVisibility() is called on null.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Linear search over the backend's orders array, returning the first match or null. Every
     * entry needs an order_sn, since a missing field makes get() return null before getAsString.
     */
    private JsonObject order(String orderSn) {
        for (com.google.gson.JsonElement e : backend.state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (orderSn.equals(o.get("order_sn").getAsString())) return o;
        }
        return null;
    }

    /**
     * Only meant for seeded codes: for an unknown one, order() returns null and this throws.
     */
    private String state(String orderSn) {
        return order(orderSn).get("state").getAsString();
    }

    /**
     * Sign-in comes first because the screens query the backend with the login's token; the last
     * test shows a request without it only toasts a login prompt.
     */
    private ScanActivity scanner() {
        signIn();
        return start(ScanActivity.class);
    }

    /**
     * Builds a one-field JSON payload, e.g. C20240001 becomes {"order_sn":"C20240001"}. The view
     * must accept it, idle() lets the posted work run, and the next started screen must be the
     * details page.
     */
    private Activity scan(ScanActivity scanner, String orderSn) {
        assertTrue(((ZBarView) scanner.findViewById(R.id.zbv_zbarview)).deliverScanResult("{\"order_sn\":\"" + orderSn + "\"}"));
        idle();
        Activity details = next();
        assertEquals(ScanDetailsActivity.class, details.getClass());
        return details;
    }

    @Test
    public void scannedCouponIsVerifiedAndTheResultShowsItsCode() {
        ScanActivity scanner = scanner();
        Activity details = scan(scanner, "C20240001");
        // A C code shows the coupon card with its name, value, dates and description, plus the
        // hint that the coupon will be consumed.
        assertTrue(shown(details, R.id.rl_scan_details_coupons));
        assertEquals("满50减10", text(details, R.id.tv_scan_details_coupons_name));
        assertEquals("¥10 满50元使用", text(details, R.id.tv_scan_details_coupons_value));
        assertEquals("日期：2024-01-01-2099-12-31", text(details, R.id.tv_scan_details_coupons_activity_date));
        assertEquals("说明：周末可用", text(details, R.id.tv_scan_details_coupons_activity_description));
        assertEquals("确认后优惠券将被消费", text(details, R.id.tv_scan_details_affirm_verification_hint));

        // The backend order must already read used when the click returns, before the result
        // screen is inspected.
        click(details, R.id.tv_scan_details_affirm_verification);
        assertEquals("used", state("C20240001"));
        Activity result = next();
        assertEquals(ResultActivity.class, result.getClass());
        assertEquals("核销成功", text(result, R.id.title_bar_title));
        assertEquals(result.getString(R.string.verification_succeed), text(result, R.id.tv_result_icon));
        assertEquals("券码：C20240001", text(result, R.id.tv_result_affirm));
        // A confirm finishes both the details page and the scanner behind it.
        assertTrue(details.isFinishing());
        assertTrue("the scanner closes too", scanner.isFinishing());
        // The result page's code line is tapped to show it is only text: the page stays open.
        click(result, R.id.tv_result_affirm);
        assertFalse("the code shown is no button", result.isFinishing());
    }

    @Test
    public void scannerRejectsForeignCodesAndDetailsShowEachState() {
        ScanActivity scanner = scanner();
        ZBarView camera = scanner.findViewById(R.id.zbv_zbarview);
        // A payload that is not the order JSON is still accepted by the view, but it toasts,
        // starts no screen and leaves the camera spotting.
        assertTrue(camera.deliverScanResult("https://example.com/not-ours"));
        assertEquals("不是本品台商品，请扫描平台二维码", toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue("it scans again", camera.isSpotting());
        // A failure to open the camera is reported only as a toast.
        camera.deliverOpenCameraError();
        assertEquals("打开相机出错", toast());

        scanner = scanner();
        // A G code shows the goods card instead, with store, name and the eight-digit code, and
        // the order hint.
        Activity goods = scan(scanner, "G20240001");
        assertTrue(shown(goods, R.id.ll_scan_details_content));
        assertEquals("鹿鸣小馆", text(goods, R.id.tv_scan_details_coupon_store));
        assertEquals("双人火锅套餐", text(goods, R.id.tv_scan_details_coupon_name));
        assertEquals("券码：86000001", text(goods, R.id.tv_scan_details_coupon_code));
        assertEquals("确认后订单将被消费", text(goods, R.id.tv_scan_details_affirm_verification_hint));

        // Each pair is a code and the hint its details page must show: a used coupon, an expired
        // order and an order of another store. None of them may offer the confirm.
        String[][] invalid = {{"C20240002", "该优惠券已使用"}, {"G20230003", "已过期"}, {"G20240009", "此券码不是本店商品"}};
        camera = scanner.findViewById(R.id.zbv_zbarview);
        for (String[] code : invalid) {
            camera.startSpot(); // back on the scanner, as its onStart does
            Activity details = scan(scanner, code[0]);
            assertEquals(code[1], text(details, R.id.tv_scan_details_affirm_verification_hint));
            assertFalse("no confirm for " + code[0], shown(details, R.id.tv_scan_details_affirm_verification));
        }
        camera.startSpot();
        // An unknown code still opens the details page, but it shows the empty panel instead of
        // the content.
        Activity unknown = scan(scanner, "C99999999");
        assertTrue(shown(unknown, R.id.rl_scan_details_pull_empty));
        assertFalse(shown(unknown, R.id.ll_scan_details_content));
    }

    @Test
    public void searchTogglesItsButtonLooksUpAndVerifiesATypedCode() {
        signIn();
        SearchActivity search = start(SearchActivity.class);
        // Pins the label as the test sees it: 取消 when empty and after typing 8, 搜索 for three
        // spaces. Searching blank text only toasts.
        assertEquals("取消", text(search, R.id.tv_search_btn));
        type(search, R.id.et_search_edit, "8");
        assertEquals("取消", text(search, R.id.tv_search_btn));
        type(search, R.id.et_search_edit, "   ");
        assertEquals("搜索", text(search, R.id.tv_search_btn));
        click(search, R.id.tv_search_btn);
        assertEquals("请输入要搜索的商品", toast());

        type(search, R.id.et_search_edit, "ZZ0000");
        click(search, R.id.tv_search_btn);
        // An unknown code shows the empty panel and hides the hint.
        assertTrue("unknown code", shown(search, R.id.rl_search_pull_empty));
        assertFalse(shown(search, R.id.ll_search_hint));

        type(search, R.id.et_search_edit, "C20240001");
        click(search, R.id.tv_search_btn);
        assertTrue(shown(search, R.id.tv_search_coupons_activity_description));
        assertTrue(shown(search, R.id.tv_search_affirm_verification));
        // The order is marked used directly in the backend, so the repeated lookup sees the used
        // state without any confirm.
        order("C20240001").addProperty("state", "used");
        click(search, R.id.tv_search_btn);
        assertEquals("该优惠券已使用", text(search, R.id.tv_search_affirm_verification_hint));
        assertFalse("a used code has no confirm", shown(search, R.id.tv_search_affirm_verification));
        type(search, R.id.et_search_edit, "86000001");
        click(search, R.id.tv_search_btn);
        // The eight-digit code finds the goods order G20240001, so the coupon card is hidden.
        assertFalse("only the goods card", shown(search, R.id.rl_search_coupons));
        // Blanking the info of coupons entry 2 hides the description on the next lookup of
        // C20240001, which ties that entry to this code in the seed data.
        backend.state().getAsJsonArray("coupons").get(2).getAsJsonObject().addProperty("info", "");
        type(search, R.id.et_search_edit, "C20240001");
        click(search, R.id.tv_search_btn);
        assertFalse("only the coupon card", shown(search, R.id.ll_search_coupon));
        assertFalse("a coupon without a description", shown(search, R.id.tv_search_coupons_activity_description));

        type(search, R.id.et_search_edit, "86000001");
        click(search, R.id.tv_search_btn);
        assertTrue(shown(search, R.id.ll_search_coupon));
        assertFalse(shown(search, R.id.rl_search_pull_empty));
        assertEquals("双人火锅套餐", text(search, R.id.tv_search_coupon_name));
        assertEquals("券码：86000001", text(search, R.id.tv_search_coupon_code));
        assertTrue(shown(search, R.id.tv_search_affirm_verification));

        // Clearing the text withdraws the confirm and resets the button, but a tap on the hidden
        // confirm still runs its handler, which rejects the empty input.
        click(search, R.id.iv_search_delete);
        assertEquals("", text(search, R.id.et_search_edit));
        assertFalse("an edited code is looked up before it is confirmed", shown(search, R.id.tv_search_affirm_verification));
        assertEquals("取消", text(search, R.id.tv_search_btn));
        click(search, R.id.tv_search_affirm_verification);
        assertEquals("请输入要核销的商品", toast());

        // A lookup followed by a confirm marks the goods order used, shows the result with the
        // typed code and finishes the search page.
        type(search, R.id.et_search_edit, "86000001");
        click(search, R.id.tv_search_btn);
        click(search, R.id.tv_search_affirm_verification);
        assertEquals("used", state("G20240001"));
        Activity result = next();
        assertEquals("券码：86000001", text(result, R.id.tv_result_affirm));
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchFailuresToastAndOnlyALookupShowsTheEmptyPanel() {
        signIn();
        SearchActivity search = start(SearchActivity.class);
        // A confirm without a prior lookup sends the typed code as it is; the backend refuses an
        // already verified code with a toast, and the page is left unchanged.
        type(search, R.id.et_search_edit, "C20240002");
        click(search, R.id.tv_search_affirm_verification);
        assertEquals("该券码已核销", toast());
        assertFalse("a failed confirm keeps the page as it was", shown(search, R.id.rl_search_pull_empty));

        backend.reset(); // the login's token is gone
        click(search, R.id.tv_search_btn);
        assertEquals("请先登录", toast());
        // A failed lookup, unlike a failed confirm, shows the empty panel.
        assertTrue(shown(search, R.id.rl_search_pull_empty));

        // With empty text the button reads 取消 and closes the page.
        type(search, R.id.et_search_edit, "");
        click(search, R.id.tv_search_btn);
        assertTrue("取消 closes the page", search.isFinishing());
    }
}
