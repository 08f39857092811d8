/*
 * Covers the About screen through MineTestCase's helpers. The platform info fetched when the
 * screen starts supplies the hotline shown on the page and the introduction URL. Without it, the
 * introduction tap only toasts and the hotline confirm dials nothing. The chat test opens the chat
 * SDK's conversation screen twice. It checks that the merchant's mobile number and details go
 * along as intent extras, and that a first-time preference flag is stored as false.
 */
package com.torvelio.dailu.ui.templateMine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.templateMine.activity.AboutActivity;
import com.torvelio.dailu.ui.templateUse.WebViewActivity;
import com.yang.base.utils.system.SPUtil;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** About: platform info, its introduction page, the hotline and the customer-service chat. */
public class AboutActivityTest extends MineTestCase {

    @Test
    public void platformInfoOpensTheIntroductionAndDialsTheHotline() {
        signIn();
        AboutActivity about = start(AboutActivity.class);
        assertEquals("400-800-1234", text(about, R.id.tv_about_telephone));

        // The introduction opens the in-app web view with its title and the fetched URL in the
        // webUrl extra.
        click(about, R.id.tv_about_recommend);
        Activity page = next();
        assertEquals(WebViewActivity.class, page.getClass());
        assertEquals("平台介绍", text(page, R.id.title_bar_title));
        assertEquals("https://www.shop-backend.example/intro.html", page.getIntent().getStringExtra("webUrl"));

        // The hotline asks through the prompt dialog first; its confirm starts ACTION_DIAL with a
        // tel: URI of the shown number.
        click(about, R.id.rl_about_helpline);
        tapDialog(R.id.dlg_prompt_confirm);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void withoutPlatformInfoThereIsNoPageAndNothingToDial() {
        AboutActivity about = start(AboutActivity.class); // not signed in: the request fails
        assertEquals("请先登录", toast());
        // With no URL, the tap toasts instead of starting a page.
        click(about, R.id.tv_about_recommend);
        assertEquals("介绍走丢了，请稍后再试", toast());
        click(about, R.id.rl_about_helpline);
        tapDialog(R.id.dlg_prompt_confirm);
        // With no number, the confirm starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void serviceChatOpensTheChatScreenWithTheMerchantsDetails() {
        // The screens the Mine tab started are cleared, so next() only yields the chat screens
        // this test causes.
        openMineTab();
        shadowOf(app).clearNextStartedActivities();
        AboutActivity about = start(AboutActivity.class);
        for (int tap = 0; tap < 2; tap++) { // the first tap only clears the first-time flag
            click(about, R.id.tv_about_service);
            Activity chat = next();
            assertEquals(MQConversationActivity.class, chat.getClass());
            // The first child of the conversation's content view must read the SDK's UNREACHABLE
            // constant.
            TextView says = (TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(MQManager.UNREACHABLE, says.getText().toString());
            // The customized id and the client map's tel both carry MOBILE, and the map's name
            // carries the principal's name.
            assertEquals(MOBILE, chat.getIntent().getStringExtra(MQIntentBuilder.CUSTOMIZED_ID));
            Map<?, ?> client = (Map<?, ?>) chat.getIntent().getSerializableExtra(MQIntentBuilder.CLIENT_INFO);
            assertEquals("王小鹿", client.get("name"));
            assertEquals(MOBILE, client.get("tel"));
        }
        // The default passed is true, so the assert only passes once false has been stored.
        assertFalse((Boolean) SPUtil.get(app, "isFirstService", true));
    }
}
