/*
 * A single shared instance passes the Bugly app id and the Umeng key and channel, all read from
 * the package's manifest meta-data, to those SDKs each time init is called.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the SDKs that AppActivity calls and that nothing else starts: Bugly for crash reports and
 * Umeng for analytics. Their keys come from the manifest's meta-data. AppActivity forwards its
 * lifecycle here; none of these SDKs needs it.
 */
public class SDKWrapper {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same object.
     */
    private static final SDKWrapper INSTANCE = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    /**
     * A key that is missing from the meta-data reaches the SDK as null, because Bundle.getString
     * gives null for an absent key. Umeng's preInit runs before its init, with the same key and
     * channel.
     */
    public void init(Context context) {
        Bundle metaData = getMetaData(context);
        // The application context is passed, not the caller's context, so Bugly keeps no reference
        // to an activity.
        CrashReport.initCrashReport(context.getApplicationContext(), metaData.getString("BUGLY_APPID"), false);
        String appKey = metaData.getString("UMENG_APPKEY");
        String channel = metaData.getString("UMENG_CHANNEL");
        UMConfigure.preInit(context, appKey, channel);
        // The last argument is Umeng's push secret, which is left null.
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * Never returns null. A package with no meta-data, or one that the package manager cannot
     * find, gives an empty Bundle, so init's getString calls give null instead of throwing.
     */
    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onStart() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
