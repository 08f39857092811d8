/*
 * Drives the settings screen reached from the mine tab: the phone it shows, logging out, changing
 * the login password and rebinding the phone. Each step is checked through toasts, the next
 * started activity and the test backend's JSON state. The two helpers open the screen and read the
 * backend's first account, and every test starts from openSettings. The rebinding test reads the
 * backend's issued SMS codes with backend.lastSmsCode to step through both verification stages.
 */
package com.torvelio.dailu.ui.templateMine;

import android.app.Activity;
import android.view.View;

import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.LoginTest.activity.LoginActivity;
import com.torvelio.dailu.ui.templateMine.activity.SettingActivity;
import com.torvelio.dailu.ui.templateMine.activity.TerraceMessageDetaileActivity;
import com.torvelio.dailu.ui.templateMine.activity.UpdateLoginPasswordActivity;
import com.torvelio.dailu.ui.templateMine.activity.UpdatePhoneActivity;
import com.torvelio.dailu.ui.templateMine.activity.UpdatePhoneNewActivity;
import com.torvelio.dailu.ui.templateMine.fragment.MineFragment;
import com.yang.base.utils.system.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings: the bound phone, log out, the login password and the bound phone's change. */
public class SettingsTest extends MineTestCase {
    /**
     * The rebinding target has eleven digits starting with 1, the form the backend's sms endpoint
     * requires. It must not belong to an existing account, or the backend refuses it as already
     * bound.
     */
    private static final String NEW_MOBILE = "13900139000";

    /**
     * The cast fails the test if the settings tap starts any other screen.
     */
    private SettingActivity openSettings() {
        MineFragment mine = openMineTab();
        click(mine.getView().findViewById(R.id.tv_mine_setting));
        return (SettingActivity) next();
    }

    /**
     * Tests read the first account of the backend's state as the signed-in one; getAsString throws
     * if that account lacks the key.
     */
    private static String account(String key) {
        return backend.state().getAsJsonArray("accounts").get(0).getAsJsonObject().get(key).getAsString();
    }

    @Test
    public void settingsShowThePhoneAndLogOutLeadsToLogin() {
        SettingActivity settings = openSettings();
        assertEquals("设置", text(settings, R.id.title_bar_title));
        assertEquals(MOBILE, text(settings, R.id.tv_setting_phone));

        click(settings, R.id.but_setting_out_login);
        tapDialog(R.id.dlg_prompt_confirm);
        assertEquals("退出成功", toast());
        assertEquals(LoginActivity.class, next().getClass());
        assertTrue(settings.isFinishing());
        // The true default makes this fail unless the flag was actually written as false. The
        // token check passes whether the token was removed or set empty.
        assertFalse((Boolean) SPUtil.get(app, "Login_State", true));
        assertEquals("", SPUtil.get(app, "token", ""));
    }

    @Test
    public void changeTheLoginPasswordAfterItsChecks() {
        SettingActivity settings = openSettings();
        click(settings, R.id.tv_setting_update_login_password);
        UpdateLoginPasswordActivity change = (UpdateLoginPasswordActivity) next();
        // Each row is the expected toast, then the old, new and confirm passwords. The rows fill
        // one more field at a time, so each click stops at the next check: empty old, empty new,
        // empty confirm, old equal to new, and confirm differing. The last row is a complete form
        // whose old password 111111 is not the account's, which the backend's updatePassword
        // refuses.
        String[][] steps = {{"请输入原密码", "", "", ""}, {"请输入新密码", "111111", "", ""},
                {"请输入确认密码", "111111", "654321", ""}, {"原密码与新密码一致，无需修改", "654321", "654321", "654321"},
                {"新密码与确认密码不一致，请确认", "111111", "654321", "654320"}, {"原密码错误", "111111", "654321", "654321"}};
        for (String[] s : steps) {
            type(change, R.id.et_update_password_old, s[1]);
            type(change, R.id.et_update_password_new, s[2]);
            type(change, R.id.et_update_password_confirm, s[3]);
            click(change, R.id.but_update_password_affirm);
            assertEquals(s[0], toast());
        }
        // None of the refused attempts closes the screen.
        assertFalse(change.isFinishing());
        // Only the old password is retyped; new and confirm still hold 654321 from the last row.
        type(change, R.id.et_update_password_old, PASSWORD);
        click(change, R.id.but_update_password_affirm);
        assertEquals("修改成功", toast());
        assertTrue(change.isFinishing());
        assertEquals("654321", account("password"));
    }

    @Test
    public void changeTheBoundPhoneWithCodesToBothNumbersThenLoginAgain() {
        SettingActivity settings = openSettings();
        click(settings, R.id.rl_setting_update_phone);
        UpdatePhoneActivity change = (UpdatePhoneActivity) next();
        assertEquals(MOBILE, text(change, R.id.tv_update_phone_old));
        click(change, R.id.but_update_phont_affirm);
        // Confirming before asking for a code is refused.
        assertEquals("请输入验证码", toast());

        click(change, R.id.tv_update_phone_get_security_code);
        // The get-code button stays disabled while its countdown runs.
        assertFalse(change.findViewById(R.id.tv_update_phone_get_security_code).isEnabled()); // counting down
        type(change, R.id.et_update_phone_security_code, backend.lastSmsCode(MOBILE));
        click(change, R.id.but_update_phont_affirm);
        View second = change.findViewById(R.id.ll_update_phone_new);
        assertEquals(View.VISIBLE, second.getVisibility());

        String[][] numbers = {{"", "手机号不能为空"}, {"1390013", "手机号格式不正确"}};
        for (String[] n : numbers) {
            type(change, R.id.et_update_phone_new, n[0]);
            click(change, R.id.tv_update_phone_new_get_security_code);
            assertEquals(n[1], toast());
        }
        type(change, R.id.et_update_phone_new, NEW_MOBILE);
        click(change, R.id.tv_update_phone_new_get_security_code);
        String code = backend.lastSmsCode(NEW_MOBILE);
        assertNotNull(code);
        // Types a code that surely differs from the issued one, so the backend's check fails.
        type(change, R.id.et_update_phone_new_security_code, code.equals("000000") ? "111111" : "000000");
        click(change, R.id.but_update_phone_new_affirm);
        assertEquals("验证码错误或已失效", toast());

        // Back leaves the second step for the first instead of closing the screen.
        click(change, R.id.title_bar_back); // back to the first step, then on again
        assertEquals(View.GONE, second.getVisibility());
        assertFalse(change.isFinishing());
        click(change, R.id.but_update_phont_affirm);
        // The right code still works because the backend's changeMobile checks both codes before
        // it consumes either, so the refused attempt left them unused.
        type(change, R.id.et_update_phone_new_security_code, code);
        click(change, R.id.but_update_phone_new_affirm);
        assertEquals("修改成功,请重新登录", toast());
        assertEquals(NEW_MOBILE, account("mobile"));
        // The backend also drops every token of the old number, and the app clears its stored
        // token.
        assertEquals("", SPUtil.get(app, "token", ""));
        assertTrue(settings.isFinishing());
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void screensThatNothingStartsStillOpen() {
        // Both screens are started directly; the test checks only that they build and show their
        // titles.
        Activity[] opened = {start(UpdatePhoneNewActivity.class), start(TerraceMessageDetaileActivity.class)};
        assertEquals("换绑手机号", text(opened[0], R.id.title_bar_title));
        assertEquals("消息详情", text(opened[1], R.id.title_bar_title));
    }
}
