/*
 * Tests AppActivity's static device, analytics, login and back-key calls against Robolectric's
 * system services. Umeng's MobclickAgent is replaced by ShadowMobclickAgent. Its static event list
 * is cleared before each test, so each assertion sees only that test's events. Several tests first
 * change shadows on the live activity (telephony, connectivity, package meta-data) and then call.
 * The OAID test polls because its answer reaches the script only after other threads and looper
 * work.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import java.security.Permission;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/**
 * instrumentedPackages makes Robolectric instrument the Umeng analytics classes, which is needed
 * before the MobclickAgent shadow can take effect.
 */
@Config(shadows = ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics")
public class DeviceAndSdkTest extends AppActivityTestBase {

    @Before
    public void clearEvents() {
        // The list is static and outlives each test in the same sandbox, so it has to be emptied
        // here.
        ShadowMobclickAgent.events.clear();
    }

    @Test
    public void hideSplashHidesItAndSetSplashInfoStoresType() {
        AppActivity.hideSplash();
        // Child 1 is the splash. Being GONE rather than INVISIBLE, it no longer takes up layout
        // space.
        assertEquals(View.GONE, content().getChildAt(1).getVisibility());
        AppActivity.setSplashInfo("x");
        // The splash type is stored under the key SplashType in the SplashCfg preferences.
        assertEquals("x", activity.getSharedPreferences("SplashCfg", 0).getString("SplashType", null));
    }

    @Test
    public void deviceInfoIsOneSingleQuotedJsonObject() throws Exception {
        // The info is written with single quotes, so it must contain no double quote. Swapping '
        // for " turns it into JSON that JSONObject can parse.
        String info = AppActivity.getDeviceInfo();
        assertFalse(info.contains("\""));
        JSONObject json = new JSONObject(info.replace('\'', '"'));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The resolution is width*height in pixels; for example, a 320 by 470 display gives
        // "320*470".
        assertEquals(dm.widthPixels + "*" + dm.heightPixels, json.getString("resolution"));
        assertEquals(AppActivity.getUUID(), json.getString("udid"));
        assertEquals("hlppl", json.getString("appName"));
        assertEquals("1.0", json.getString("vName"));
        assertEquals("android", json.getString("plat"));
    }

    @Test
    public void uuidStaysAcrossCallsAndRestarts() {
        String uuid = AppActivity.getUUID();
        assertNotNull(uuid);
        assertEquals(uuid, AppActivity.getUUID());
        // Starting a fresh activity runs onCreate again. The id must not change, so it has to come
        // from stored state rather than be made anew on each start.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertEquals(uuid, AppActivity.getUUID());
    }

    @Test
    public void imeiNeedsThePhonePermission() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Slot 0 feeds getIMEI1 and slot 1 feeds getIMEI2.
        shadowOf(tm).setImei(0, "860000000000001");
        shadowOf(tm).setImei(1, "860000000000002");
        assertEquals("860000000000001", AppActivity.getIMEI1(activity));
        assertEquals("860000000000002", AppActivity.getIMEI2(activity));

        // Once the permission is withdrawn, the shadow throws SecurityException on these reads.
        // Both getters must turn that into an empty string.
        shadowOf(tm).setReadPhoneStatePermission(false);
        assertEquals("", AppActivity.getIMEI1(activity));
        assertEquals("", AppActivity.getIMEI2(activity));
    }

    /** A system before API 26, where TelephonyManager has no getImei(int). */
    @Implements(TelephonyManager.class)
    public static class ShadowTelephonyManagerBeforeO extends ShadowTelephonyManager {
        @Implementation
        @Override
        protected String getImei(int slotIndex) {
            // NoSuchMethodError is an Error, not an Exception, so the code under test has to catch
            // it explicitly for the device info to survive.
            throw new NoSuchMethodError("getImei");
        }
    }

    /**
     * Only this test installs the shadow for systems before API 26. The device info must still
     * parse, with both IMEI fields empty.
     */
    @Test
    @Config(shadows = ShadowTelephonyManagerBeforeO.class)
    public void deviceInfoLeavesImeiEmptyBeforeApi26() throws Exception {
        JSONObject json = new JSONObject(AppActivity.getDeviceInfo().replace('\'', '"'));
        assertEquals("", json.getString("imei"));
        assertEquals("", json.getString("imei2"));
    }

    @Test
    public void apnTypeFollowsTheActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // With no active network, the type is none.
        assertEquals("none", AppActivity.getAPNType(activity));
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals("wifi", AppActivity.getAPNType(activity));
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS));
        shadowOf(tm).setIsNetworkRoaming(false);
        // A UMTS mobile network reports 3G only while it is not roaming. The same network reports
        // 2G while roaming.
        assertEquals("3G", AppActivity.getAPNType(activity));
        shadowOf(tm).setIsNetworkRoaming(true);
        assertEquals("2G", AppActivity.getAPNType(activity));
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, 0));
        // Ethernet is neither wifi nor mobile, so the type falls back to none.
        assertEquals("none", AppActivity.getAPNType(activity));
    }

    private static NetworkInfo network(int type, int subType) {
        // Builds a connected, available network of the given type and subtype.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true, true);
    }

    @Test
    public void vibrateVibratesFor100Ms() {
        AppActivity.vibrate();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the duration of the last vibration, which must be 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void oaidIsSentToTheScript() throws Exception {
        AppActivity.getOAID();
        // Sleeps 50 ms and runs the main looper, up to 100 times (about 5 seconds), until a line
        // reaches the script.
        for (int i = 0; i < 100 && script().isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(1, script().size());
        // Exactly one window.reciveOAID call, whose quoted argument may be empty.
        assertTrue(script().get(0).matches("window\\.reciveOAID\\(\".*\"\\);"));
    }

    @Test
    public void analyticsReachUmeng() {
        // dotToUM takes "event|userId". Here it sends event level_up with userId 42, plus the
        // channel from the UMENG_CHANNEL meta-data.
        AppActivity.dotToUM("level_up|42");
        AppActivity.registerUMAppTrack("7");
        AppActivity.loginUMAppTrack("8");
        AppActivity.startLevel("L1");
        AppActivity.finishLevel("L1");
        AppActivity.failLevel("L2");
        // Register and login become __register and __login with a userid map. The level calls send
        // the event id with the level name as the label. The order inside each map string follows
        // that map's own toString.
        assertEquals(Arrays.asList("level_up {channel=YOUR_CHANNEL, userId=42}", "__register {userid=7}",
                "__login {userid=8}", "level_start L1", "level_finish L1", "level_fail L2"),
                ShadowMobclickAgent.events);
    }

    @Test
    public void dotToUmSendsEmptyChannelAsNoneAndNeedsTheBar() {
        // Removes UMENG_CHANNEL from the package's meta-data, so dotToUM finds no channel.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("UMENG_CHANNEL");
        AppActivity.dotToUM("share|5");
        // A missing channel is sent as the literal 无.
        assertEquals(Arrays.asList("share {channel=无, userId=5}"), ShadowMobclickAgent.events);
        try {
            // With no '|' there is no second part, so the index lookup throws
            // ArrayIndexOutOfBoundsException, and the test expects it to escape.
            AppActivity.dotToUM("share");
            fail("dotToUM without '|' has no user id");
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void wxLoginReqReachesWeChatWhichRefusesWithoutTheApp() {
        // No WeChat app exists under Robolectric, so the WeChat SDK logs a sendReq failure. That
        // log proves the request reached the SDK.
        AppActivity.wxLoginReq();
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            refused |= item.msg.startsWith("sendReq failed");
        }
        assertTrue(refused);
    }

    @Test
    public void backWarnsFirstAndEndsTheGameOnASecondPressWithinTwoSeconds() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press returns false, shows the warning toast and leaves the activity running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出游戏", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Advancing the main looper by 2 seconds closes the window, so the next press only warns
        // again and a second toast is shown.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // The exit-refusing manager turns System.exit into an exception the test can catch. The
        // empty checkPermission allows everything else, including setting the previous manager
        // back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // This press comes right after the last one, inside the window, so it finishes the
            // activity and calls System.exit(0).
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second press calls System.exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // finish runs before System.exit, because isFinishing is true even though the exit was
        // stopped.
        assertTrue(activity.isFinishing());
    }
}
