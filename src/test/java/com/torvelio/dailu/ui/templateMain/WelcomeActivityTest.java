/*
 * Drives the welcome screen from its permission request to its delayed route. answer() first
 * checks that the request went out as the permission screen, then answers every requested
 * permission alike. When granting, it also grants them on the shadow application.
 * routeAfterOneSecond() requires that nothing starts before the main looper's clock moves one
 * second, then returns the started screen. The tests cover a first start leading to the guide,
 * start-ups with the permissions already granted, and a refusal that offers the settings.
 */
package com.torvelio.dailu.ui.templateMain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.torvelio.dailu.AppTestCase;
import com.torvelio.dailu.R;
import com.torvelio.dailu.ui.LoginTest.activity.LoginActivity;
import com.yang.base.utils.system.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start: the four permissions, then the route after one second. */
public class WelcomeActivityTest extends AppTestCase {
    /**
     * Only the length is compared with the request, not the names or their order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private WelcomeActivity launch() {
        return start(WelcomeActivity.class);
    }

    /** What the system does after the user answers the permission request. */
    private void answer(Activity activity, boolean grant) {
        // The request itself goes out as a started screen of the system's permission controller.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(app).getNextStartedActivity().getAction());
        // The permissions are read from the last request, so the results array always matches what
        // was asked, in the same order.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Granted on the application before the callback, so a permission check made inside
        // onRequestPermissionsResult sees them.
        if (grant) shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                asked, results);
    }

    private Activity routeAfterOneSecond(Activity welcome) {
        // peek leaves the intent in place, so the next() call below still returns it.
        assertNull("the route waits one second", shadowOf(app).peekNextStartedActivity());
        // Exactly one second of looper time, enough to fire a one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(welcome.isFinishing());
        return next();
    }

    @Test
    public void firstStartAsksThePermissionsThenGuideLeadsToLogin() {
        WelcomeActivity welcome = launch();
        assertEquals(PERMISSIONS.length, shadowOf(welcome).getLastRequestedPermission().requestedPermissions.length);

        answer(welcome, true);
        Activity guide = routeAfterOneSecond(welcome);
        assertEquals(GuideActivity.class, guide.getClass());
        // The guide's start button leads to the login screen.
        click(guide, R.id.tv_guide_start);
        assertEquals(LoginActivity.class, next().getClass());
    }

    @Test
    public void grantedPermissionsRouteByLoginStateAndToken() {
        // Granting everything up front means no request screen is started to get in the way of the
        // route.
        shadowOf(app).grantPermissions(PERMISSIONS);
        // The stored login flag on its own still routes to login; only after signIn() does the
        // route reach the main screen.
        SPUtil.put(app, "Login_State", true);
        assertEquals(LoginActivity.class, routeAfterOneSecond(launch()).getClass());

        signIn();
        assertEquals(MainActivity.class, routeAfterOneSecond(launch()).getClass());
    }

    @Test
    public void refusedPermissionOffersTheSettingsAndExits() {
        WelcomeActivity welcome = launch();
        answer(welcome, false);

        // Two seconds, past the one-second route, still start nothing; only the prompt is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("no route without the permissions", shadowOf(app).getNextStartedActivity());
        // Confirming the latest dialog opens this package's app details settings and finishes the
        // welcome screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_prompt_confirm));

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        assertTrue(welcome.isFinishing());
    }
}
