/*
 * Hosts the Cocos2d-x game view and connects its script layer to two ad SDKs, analytics, crash
 * reporting, device information and WeChat login. The public static methods are entry points; they
 * reach the live activity through the static app field, and most of them forward to an instance
 * method. Ad views live in containers that onCreate adds over the game view, so every ad entry
 * point needs onCreate to have run to completion on the task-root instance first. Results go back
 * to the script by posting Cocos2dxJavascriptJavaBridge.evalString calls of window.* functions
 * through runOnGLThread, while view changes are posted through runOnUiThread or the GdtHandler. Ad
 * objects, containers and flags are shared fields that the most recent load of each kind
 * overwrites.
 */
package org.cocos2dx.javascript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lsdl.android.hlppl.R;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.ads.nativ.express2.VideoOption2;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.service.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**
 * The activity is itself the RewardVideoADListener for the GDT rewarded video built in
 * loadGDTRewardAd, which is why onADLoad, onReward, onError and the related callbacks near the end
 * of the class are members of this class.
 */
public class AppActivity extends Cocos2dxActivity implements RewardVideoADListener{
    
    /**
     * The same ID is used to create the IWXAPI and for every registerApp call, including the
     * re-registration done by the refresh broadcast receiver.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID"; //您的应用ID 微信
    /**
     * Set only by regToWx. wxLoginReq dereferences it without a check, so it throws if called
     * before the task-root onCreate has reached regToWx.
     */
    private static IWXAPI api;
   
    /**
     * The instance that the static entry points and the SDK callbacks act on. onCreate points it
     * at the new activity and restores the previous value when the new activity is not the task
     * root.
     */
    private static AppActivity app;

    /**
     * Message codes for GdtHandler. INIT_AD carries loaded native ad data, VIDEO_START swaps the
     * poster for the media view, and UPDATE_PROGRESS re-posts itself with the same ad data.
     */
    private static final int MSG_INIT_AD = 0;
    private static final int MSG_VIDEO_START = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    
    //广点通-插屏
    private static UnifiedInterstitialAD iad;
    
    //穿山甲广告相关
    private static TTAdNative mTTAdNative;
    /**
     * Bottom-centred container shared by the TT native express ad and the GDT express ad. It
     * starts INVISIBLE, and only showBuNative makes it visible.
     */
    private FrameLayout mExpressContainer;
    /**
     * Bottom-centred container shared by the TT banner and the GDT UnifiedBannerView. Each load
     * replaces its children, and only showBannerAd makes it visible.
     */
    private FrameLayout mBannerContainer;
    /**
     * Shared by the TT banner load and the TT native express load, so whichever ad loaded last is
     * the one this field refers to.
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * Kept static so the UI-thread Runnable that calls showRewardVideoAd can reach the ad assigned
     * in the load callback.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Same role as the rewarded field, for full-screen video: the load callback stores the ad,
     * then a UI-thread Runnable shows it.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;

    /**
     * Created by showSplash. hideSplash sets it to GONE and null-checks it, so calling hideSplash
     * before the splash exists does nothing.
     */
    private static ImageView sSplashBgImageView;
    /**
     * Set once onCreate passes the task-root check. showSplash and hideSplash use it as their
     * context and thread, so both need that point of onCreate to have run.
     */
    private static Cocos2dxActivity sCocos2dxActivity;

    //广点通banner
    UnifiedBannerView bv;
    
    //广点通自渲染相关
    private FrameLayout GDTNativeView;
    /**
     * These fields are resolved by findViewById in _initGDTNativeLayout, after GDTNativeView has
     * been added to the content, and are then filled per ad by renderAdUi and initAd.
     */
    private RelativeLayout mADInfoContainer;
    private NativeAdContainer mContainer;
    private ImageView mImagePoster;
    private MediaView mMediaView;
    private NativeUnifiedAD mAdManager;
    private ImageButton mCloseButton;
    /**
     * Scoped to the native_ad_container view, so the mAQuery.id(...) lookups in renderAdUi only
     * search inside the self-rendered ad layout.
     */
    private AQuery mAQuery;
    /**
     * The ad currently bound to the self-rendered layout. onADLoaded replaces it, and the close
     * button destroys it.
     */
    private NativeUnifiedADData mAdData;
    /**
     * Built during field initialisation on the main thread, so its messages are handled on the UI
     * thread. The native load callback posts through it so that view work happens there.
     */
    private GdtHandler mHandlerGDT = new GdtHandler();
    
    /**
     * Static flag for the two-press back exit. exit sets it, and the delayed message to mHandler
     * clears it after 2 seconds.
     */
    private static boolean isExit;
    /**
     * Chooses which view showBuNative reveals. _loadGDTNativeSelf sets it to true, and both
     * express loads set it to false.
     */
    private Boolean isGDTNativeSelf = false;
    /**
     * Kept so onDestroy can unregister the same receiver instance that regToWx registered.
     */
    private BroadcastReceiver wxRefreshReceiver;
    
    //广点通信息流
    private static NativeExpressAD2 mNativeExpressAD2;
    /**
     * The express ad whose view is in mExpressContainer. It is cleared to null after destroy in
     * onAdClosed and at the start of a new load, so one object is never destroyed twice.
     */
    private static NativeExpressADData2 mNativeExpressADData2;
    
    //广点通激励视频
    private static RewardVideoAD rewardVideoAD;



    /**
     * Registers with WeChat now, and again on each refresh broadcast. The receiver is
     * unregistered in onDestroy.
     */
    private void regToWx() {
        // 通过 appid 得到 IWXAPI 这个对象
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该 app 注册到微信
        api.registerApp(APP_ID);

        // 微信刷新时重新注册
        registerReceiver(wxRefreshReceiver = new BroadcastReceiver() {

            // Re-registers through the static api, so the call acts on whichever instance last ran
            // regToWx.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该 app 注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Only sends the auth request with the snsapi_userinfo scope and a fixed state value. It
     * returns nothing, and the login result does not come back through this method.
     */
    public static void wxLoginReq() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //提示 什么功能的授权
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req); //拉起微信
    }

    /**
     * Returns the installed package's versionName, or null if the lookup throws. getDeviceInfo
     * puts this value under both vName and vApp.
     */
    private String getVersionName() {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves the label through its resource ID. When the manifest label is a literal string,
     * labelRes is 0, getString throws, and the method logs the exception and returns null.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The result may be null or empty. dotToUM substitutes 无 in that case, while getDeviceInfo
     * puts the value under pcId unchanged.
     */
    private String getChannel() {
        return com.bytedance.b.a.a_2.a(this);
    }

    /**
     * Vibrates for 100 ms using the app instance as context, so it needs a completed onCreate and
     * the vibrate permission.
     */
    public static void vibrate() {

        Vibrator vibrator = (Vibrator)app.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);

    }

    /**
     * Returns the ANDROID_ID value through the content resolver as is, with no fallback if it is
     * null.
     */
    public static String getAndroidId(Context context) {

        return Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Wraps the text in a new Throwable so CrashReport records it as a caught exception. Its stack
     * trace is therefore this method's call stack, not the code that produced the message.
     */
    public static void sendErrorMsg(String msg) {

        Log.e("bugly", "上报异常");

        Throwable ex = new Throwable(msg);
        CrashReport.postCatchedException(ex);
    }


    /**
     * startLevel, finishLevel and failLevel pass the level name straight to UMGameAgent, so a
     * finish or fail call should use the same name as its start.
     */
    public static void startLevel(String levelName)
    {
        UMGameAgent.startLevel(levelName);
    }
    public static void finishLevel(String levelName)
    {
        UMGameAgent.finishLevel(levelName);
    }
    public static void failLevel(String levelName)
    {
        UMGameAgent.failLevel(levelName);
    }


    /**
     * Any exception or NoSuchMethodError, such as a missing phone-state permission or an API level
     * without getImei(int), leaves the result as the initial empty string.
     */
    public static String getIMEI(Context mContext){
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
            Log.e("获取IMEI", tm.getImei(1) + "||" + tm.getImei(0));
            if (Build.VERSION.SDK_INT < 21) {
                imei = tm.getDeviceId();
            } else {
                // On API 21 and above, getImei is looked up by reflection with no arguments and
                // its result is cast to String.
                imei = (String) tm.getClass().getMethod("getImei").invoke(tm);
            }
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * Reads the IMEI of slot 0 through getImei(int), which exists from API 26. On older devices,
     * or without permission, the catch leaves the result as the empty string.
     */
    public static String getIMEI1(Context mContext){
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getImei(0);
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * Same as getIMEI1 but for slot 1, so a single-SIM device may give an empty or null value
     * here.
     */
    public static String getIMEI2(Context mContext){
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getImei(1);
        } catch (Exception | NoSuchMethodError e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * Scans the network interfaces for the one named wlan0, case-insensitively, and formats its
     * hardware address. An exception or having no wlan0 falls through to the fixed fallback string
     * returned at the end.
     */
    private static String getMacFromHardware() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no readable address returns the empty string right away;
                // it does not fall back to the default address.
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X on a byte prints two uppercase hex digits, and a negative byte is taken
                    // as unsigned. For example, bytes 0x0A and -1 become "0A:FF:" before the
                    // trailing colon is removed.
                    res.append(String.format("%02X:", b));
                }
                if (res.length() > 0) {
                    res.deleteCharAt(res.length() - 1);
                }
                return res.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Returns OpenUDID_manager.getOpenUDID(). onCreate calls OpenUDID_manager.sync(app) before
     * anything else that depends on app, and getDeviceInfo reads the same value under udid.
     */
    public static String getUUID() {
        return OpenUDID_manager.getOpenUDID();
    }

    /**
     * Collects device, app and screen facts into one map and serialises it as JSON. It needs the
     * app instance, and any field may be empty or null when its lookup fails.
     */
    public static String getDeviceInfo() {
        String channel = app.getChannel();
        getAPNType(app);
        String osVersion = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String imei1 = getIMEI1(app);
        String imei2 = getIMEI2(app);
        String versionName = app.getVersionName();
        String appName = getAppName(app);
        String androidId = getAndroidId(app);
        String mac = getMacFromHardware();
        String devId = encrypt(imei1 + mac);
        String udid = OpenUDID_manager.getOpenUDID();
        String manufacturer = Build.MANUFACTURER;

        DisplayMetrics dm = new DisplayMetrics();
        app.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The size comes from the display metrics in pixels. For example, a 1080 × 2340 screen
        // gives "1080*2340".
        String resolution = dm.widthPixels + "*" + dm.heightPixels;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pcId", channel);
        map.put("plat", "android");
        map.put("vOs", osVersion);
        map.put("vName", versionName);
        map.put("vApp", versionName);
        map.put("appName", appName);
        // The package name is a fixed literal, not the value of getPackageName(), so changing the
        // application ID does not change this field.
        map.put("pName", "com.lsdl.android.tnlbq");
        map.put("devId", devId);
        map.put("imei", imei1);
        map.put("imei2", imei2);
        map.put("udid", udid);
        map.put("model", model);
        map.put("brand", brand);
        map.put("facturer", manufacturer);
        map.put("resolution", resolution);
        map.put("androidID", androidId);
        // Every double quote in the JSON, including any inside a value, becomes a single quote.
        // {"plat":"android"} is returned as {'plat':'android'}.
        return new JSONObject(map).toString().replace("\"", "'");
    }

    public static String encrypt(String samples_str) {
        return "";
    }

    /**
     * Gives "none" when there is no active network or the type is neither Wi-Fi nor mobile, and
     * "wifi" for Wi-Fi. A mobile network gives "3G" only for UMTS while not roaming, and "2G" for
     * every other subtype or when roaming.
     */
    public static String getAPNType(Context context){
        String netType = "none";
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if(networkInfo == null){
            return netType;
        }
        int nType = networkInfo.getType();
        if(nType == ConnectivityManager.TYPE_WIFI){
            netType = "wifi";
        }else if(nType == ConnectivityManager.TYPE_MOBILE){
            int subType = networkInfo.getSubtype();
            TelephonyManager telephonyManager =(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if(subType == TelephonyManager.NETWORK_TYPE_UMTS && !telephonyManager.isNetworkRoaming()){
                netType = "3G";
            }else{
                netType = "2G";
            }
        }
        return netType;
    }

    /**
     * Full screen width, with height equal to width divided by 6.4 and rounded. A 1080-pixel width
     * gives 1080 × 169, since 168.75 rounds up.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4F));
    }

    /**
     * Static entry point that forwards to the activity instance, so app must already be set.
     */
    public static void setSplashInfo(String splashType) {
        app.setSplash(splashType);
    }

    /**
     * Writes SplashType into the private SplashCfg preferences. apply updates the in-memory copy
     * at once and writes to disk in the background.
     */
    private void setSplash(String splashType) {
        SharedPreferences.Editor editor = getSharedPreferences("SplashCfg", Context.MODE_PRIVATE).edit();
        editor.putString("SplashType", splashType);
        editor.apply();
        Log.e("存储数据", splashType);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Keeps the display on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // app is pointed at this instance before super.onCreate, so code reached during the base
        // class setup already sees the new activity. The old value is kept so the non-root path
        // can restore it.
        AppActivity rootApp = app;
        app = this;

        super.onCreate(savedInstanceState);

        //整个应用只需要调用一次，应用启动后首次调用处
        OpenUDID_manager.sync(app);


        // When another task already holds the root activity, this copy stops here and app points
        // back at the root. Splash, ads, the WeChat registration and the containers are never set
        // up, and onDestroy skips SDKWrapper for the same reason.
        if (!this.isTaskRoot()) {
            app = rootApp;
            return;
        }

        // SDKWrapper is initialised before the splash and ad setup, and the lifecycle overrides
        // below forward to it from then on.
        SDKWrapper.getInstance().init(this);
        // Must be set before showSplash, which builds and adds its ImageView through this field.
        sCocos2dxActivity = this;
        // The splash is added to the content before the ad containers, so the banner, express and
        // self-rendered containers are drawn above it.
        showSplash();
        UMGameAgent.init(app);
        //穿山甲
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        mExpressContainer  = new FrameLayout(app);
        FrameLayout.LayoutParams expressParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置广告展示在底部居中的位置
        expressParam.bottomMargin = 10;
        // The express container sits centred at the bottom, 10 pixels above the edge, with its
        // size following its child view.
        expressParam.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;

        app.addContentView(mExpressContainer, expressParam);
        // It stays invisible until showBuNative is called, even after an ad view has been added to
        // it.
        mExpressContainer.setVisibility(View.INVISIBLE);

        mBannerContainer  = new FrameLayout(app);
        FrameLayout.LayoutParams bannerParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置广告展示在底部居中的位置
        bannerParam.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;

        app.addContentView(mBannerContainer, bannerParam);
        // The banner container also starts invisible. Loads fill it, but only showBannerAd reveals
        // it.
        mBannerContainer.setVisibility(View.INVISIBLE);


        // Registration happens only on the task-root path, which is why onDestroy unregisters only
        // on that path as well.
        regToWx();


        // Must come after the containers, because it adds GDTNativeView to the content and then
        // resolves child views by ID through the activity.
        _initGDTNativeLayout();

    }



    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // Returned to Cocos2dxActivity as the game's rendering surface, and also handed to
        // SDKWrapper.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper gets both the surface and the activity.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView,this);

        return glSurfaceView;
    }

    /**
     * This and the lifecycle overrides after it forward each event to the SDKWrapper singleton.
     * onStart, onBackPressed, onConfigurationChanged, onSaveInstanceState and
     * onRestoreInstanceState call the wrapper before super; the others call it after.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    /**
     * The task-root check matches onCreate. A non-root copy never registered wxRefreshReceiver,
     * and unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!this.isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
        unregisterReceiver(wxRefreshReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Safe to call from any thread, since the change is posted to the UI thread. The view is set
     * to GONE, so it stops taking layout space, but it is not removed.
     */
    public static void hideSplash() {

        Log.e("test", "hideSplash");
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Stretches the splash drawable to fill the whole content area with FIT_XY, ignoring its
     * aspect ratio.
     */
    private static void showSplash() {

        sSplashBgImageView = new ImageView(sCocos2dxActivity);
        sSplashBgImageView.setImageResource(R.drawable.splash_slogan_with_bg);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // A WindowManager.LayoutParams is used as the plain ViewGroup.LayoutParams for
        // addContentView, with both dimensions MATCH_PARENT.
        ViewGroup.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        sCocos2dxActivity.addContentView(sSplashBgImageView, params);
    }

    /**
     * Asynchronous: it returns at once, and the OAID reaches the script later through
     * window.reciveOAID.
     */
    public static void getOAID(){
        app._getOAID();
    }

    private void _getOAID() {
        UMConfigure.getOaid(app, new OnGetOaidListener() {
            @Override
            public void onGetOaid(final String oaid) {
                System.out.println("友盟OAID " + oaid);
                // The listener's thread is not the GL thread, so the script call is posted there.
                // The OAID is put between double quotes as given, with no escaping.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.reciveOAID(\"" + oaid + "\");");
                    }
                });
            }
        });
    }



    /**
     * Expects "eventId|userId". For example, "level_up|1234" sends event level_up with userId
     * 1234. Input without a | throws ArrayIndexOutOfBoundsException, and any segments after the
     * second are ignored.
     */
    public static void dotToUM(String custMsg){
        //处理返回回来的String
        String[] multiString= custMsg.split("\\|");

        String channel = app.getChannel();
        if (channel == null || channel.isEmpty()){
            channel = "无";
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channel", channel);
        map.put("userId", multiString[1]);

        MobclickAgent.onEventObject(app,multiString[0],map);

        Log.d("dotToUM", multiString[0]);

    }

    /**
     * Sends the __login event with the player ID under the userid key. registerUMAppTrack does the
     * same with __register.
     */
    public static void loginUMAppTrack(String playID)
    {

        //友盟埋点所需要的自定义参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", playID);
        MobclickAgent.onEvent(app,"__login",map);

        Log.d("dotToUM", "友盟登录");
    }

    public static void registerUMAppTrack(String playID)
    {

        //友盟埋点所需要的自定义参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("userid", playID);
        MobclickAgent.onEvent(app,"__register",map);
        Log.d("dotToUM", "友盟注册");
    }

    //穿山甲相关
    private void showBannerAd(){

        // Only changes visibility. Whatever view the last TT or GDT banner load put into the
        // container becomes visible, or nothing if no load succeeded.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mBannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideBannerAd(){

        // INVISIBLE keeps the container's layout space and its ad view, so showBannerAd can reveal
        // the same banner again without a reload.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mBannerContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * These three static wrappers let the banner be loaded, shown and hidden separately. Loading
     * does not show it, and showing does not load it.
     */
    public static void loadBUBanner(String buBannerID){


        System.out.println("穿山甲banner 加载");
        app.loadBannerAd(buBannerID);

    }

    public static void showBUBanner(){


        System.out.println("穿山甲banner 显示");
        app.showBannerAd();

    }

    public static void hideBUBanner(){


        System.out.println("穿山甲banner 隐藏");
        app.hideBannerAd();

    }

    /**
     * Asks for an express banner one seventh as tall as the screen width in dp. For example, 1080
     * pixels at density 3 is 360 dp, giving 360 × 51 after integer division.
     */
    private void loadBannerAd(String buBannerID){

        System.out.println("穿山甲banner 加载"+buBannerID);

        DisplayMetrics dm = new DisplayMetrics();
        app.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels/dm.density);

        Log.e("测试", String.valueOf(width));
        Log.e("测试", String.valueOf(width-100));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(buBannerID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,width/7)
                .setImageAcceptedSize(600,90)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {

                System.out.println("穿山甲banner load error : " + code + ", " + message);

                // A failed load clears the container, so a banner from an earlier load, from
                // either SDK, disappears rather than staying visible.
                mBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0){
                    return;
                }
                mTTAd = ads.get(0);
                // The loaded banner carousels every 30 000 ms, that is 30 seconds, under the SDK's
                // slide interval setting.
                mTTAd.setSlideIntervalTime(30*1000);
                bannerBindAdListener(mTTAd);
                // render is asynchronous. The view is added to the container only in
                // onRenderSuccess, from the listener bound just before.
                mTTAd.render();

            }
        });

    }

    private void bannerBindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                System.out.println("穿山甲banner 广告被点击");

            }

            @Override
            public void onAdShow(View view, int type) {

                System.out.println("穿山甲banner 广告展示");

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                System.out.println("穿山甲banner 广告失败");


            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {



                System.out.println("穿山甲banner 渲染成功"+width+"|"+height);

                // Clearing first keeps exactly one banner in the shared container, replacing
                // either an older TT view or a GDT UnifiedBannerView.
                mBannerContainer.removeAllViews();

                mBannerContainer.addView(view);

            }
        });

        // Passes false, so the SDK's default dislike dialog is used. Picking a reason empties the
        // banner container.
        bindDislike(ad, mBannerContainer, false);

        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {

        }
    }

    /**
     * Static wrappers for the TT native express ad. Load, show and hide are separate calls, as
     * with the banner.
     */
    public static void loadBUNativeExpress(String buNativeID){

        System.out.println("穿山甲信息流 加载");
        app.loadBuNativeAD(buNativeID);

    }

    public static void showBuNativeExpress(){
        System.out.println("穿山甲信息流 显示");
        app.showBuNative();
    }
    public static void hideBuNativeExpress(){

        System.out.println("穿山甲信息流 隐藏");
        app.hideBuNative();

    }

    /**
     * The flag is read on the calling thread when this runs, so the latest load of either kind
     * decides which view is revealed.
     */
    private void showBuNative(){


        if(isGDTNativeSelf){
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    GDTNativeView.setVisibility(View.VISIBLE);
                }
            });
        }else{
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    mExpressContainer.setVisibility(View.VISIBLE);
                }
            });
        }

    }
    /**
     * Hides both candidate views whatever the flag holds, so a hide after switching ad kinds still
     * hides the one that was showing.
     */
    private void hideBuNative(){


        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                GDTNativeView.setVisibility(View.INVISIBLE);
                mExpressContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The ad is requested 30 dp narrower than the screen width in dp, for example 330 on a 360 dp
     * screen, and 0 is passed for the height. The rendered size is reported to onRenderSuccess.
     */
    private void loadBuNativeAD(String nativeID){

        System.out.println("穿山甲信息流 加载"+nativeID);
        // Clearing the flag makes a later showBuNative reveal mExpressContainer and not the
        // self-rendered GDT layout.
        isGDTNativeSelf = false;

        DisplayMetrics dm = new DisplayMetrics();
        app.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = (int) (dm.widthPixels/dm.density);

        Log.e("测试", String.valueOf(width));
        Log.e("测试", String.valueOf(width-100));

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(nativeID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width-30,0)
                .build();



        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {

                System.out.println("穿山甲信息流 load error : " + code + ", " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0){
                    return;
                }
                // This overwrites the shared mTTAd, so after a native express load the field no
                // longer refers to any earlier banner ad.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });

    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                System.out.println("穿山甲信息流 广告被点击");

            }

            @Override
            public void onAdShow(View view, int type) {

                System.out.println("穿山甲信息流 广告展示");

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:");
                System.out.println("穿山甲信息流 " + msg + " code:" + code);


            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                System.out.println("穿山甲信息流 渲染成功");


                // The rendered view replaces anything in the shared express container, including a
                // GDT express view from _loadGDTNative.
                mExpressContainer.removeAllViews();

                mExpressContainer.addView(view);

            }
        });

        bindDislike(ad, mExpressContainer, false);

        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {

        }
    }

    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param container the container that holds the ad's view
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void bindDislike(TTNativeExpressAd ad, final ViewGroup container, boolean customStyle) {
        // Only the false path installs a callback. The true path reads the filter words and then
        // does nothing else with them, and the callers here pass false.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }


        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {

                    // Empties whichever container was passed in, which can also remove the other
                    // SDK's view if it had replaced this ad in the same container.
                    container.removeAllViews();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }

    /**
     * Loads a vertical full-screen video and shows it as soon as it loads. There is no separate
     * show call, so the script gets BUFullVideoLoadSuccess right before the ad appears.
     */
    public static void loadBUFull(String buFullID){

        Log.e("穿山甲全屏视频广告参数", buFullID);



        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(buFullID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500,500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        //请求全屏视频广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                Log.e("adError", s);
                Log.e("adError", String.valueOf(code));

                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.BUFullDataLoadFail();");
                    }
                });
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.BUFullVideoLoadSuccess();");
                    }
                });


                // The listener is attached before the show is posted, so onAdShow and the events
                // after it are sent to the script.
                mttFullVideoAd = ttFullScreenVideoAd;

                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BUFullWillVisible();");
                            }
                        });
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BUFullDidClick();");
                            }
                        });
                    }

                    @Override
                    public void onAdClose() {

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BUFullDidClose();");
                            }
                        });
                    }

                    @Override
                    public void onVideoComplete() {

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BUFullPlaySuccess();");
                            }
                        });

                    }

                    @Override
                    public void onSkippedVideo() {
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BUFullClickSkip();");
                            }
                        });
                    }
                });

                // Showing is posted to the UI thread, because the load callback is not guaranteed
                // to run there.
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttFullVideoAd.showFullScreenVideoAd(app);
                    }
                });

            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });

    }

    /**
     * Loads a vertical rewarded video with a fixed reward name, amount, user ID and media extra,
     * then shows it as soon as it loads. Each event is mirrored to a window.BUReward* script
     * function on the GL thread.
     */
    public static void loadBUAd(String buRewardID) {

        Log.e("CSJRewardAD", "穿山甲激励视频请求");
        Log.e("CSJRewardAD", buRewardID);


        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(buRewardID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .setMediaExtra("media_extra")
                .build();
        //请求激励视频广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

                Log.e("adError", String.valueOf(code));
                Log.e("adError", message);

                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.BURewardDataLoadFail();");
                    }
                });

            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告的素材加载完毕
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {


                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.BURewardVideoLoadSuccess();");
                    }
                });


                // The interaction listener has to be set before showRewardVideoAd is posted at the
                // end of this callback, or the events from that show would not reach the script.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BURewardWillVisible();");
                            }
                        });
                    }


                    @Override
                    public void onAdVideoBarClick() {

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BURewardDidClick();");
                            }
                        });
                    }

                    @Override
                    public void onAdClose() {

                        Log.e("穿山甲激励视频验证", "onAdClose");

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BURewardedVideoDidClose();");
                            }
                        });
                    }

                    @Override
                    public void onVideoComplete() {

                        Log.e("穿山甲激励视频验证", "onVideoComplete");
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BURewardPlaySuccess();");
                            }
                        });
                    }

                    @Override
                    public void onVideoError() {

                        Log.e("穿山甲激励视频验证", "onVideoError");

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BURewardPlayError();");
                            }
                        });
                    }

                    // A verified reward posts the same BURewardPlaySuccess call that
                    // onVideoComplete posts, so the script may get that function twice for one
                    // view. A failed verification only logs.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //激励验证结果


                        if (rewardVerify){
                            Log.e("穿山甲激励视频验证", "成功");
                            Log.e("穿山甲激励视频验证", errorMsg);

                            app.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("window.BURewardPlaySuccess();");
                                }
                            });

                        }else {
                            Log.e("穿山甲激励视频验证", "失败");
                            Log.e("穿山甲激励视频验证", errorMsg);
                        }
                    }

                    // A skip posts BURewardPlayError, the same function as onVideoError, so the
                    // script cannot tell a skip from a playback error.
                    @Override
                    public void onSkippedVideo() {

                        Log.e("穿山甲激励视频验证", "onSkippedVideo");

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.BURewardPlayError();");
                            }
                        });
                    }

                });
                // Every download callback is empty; the listener is attached but reports nothing.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }
                });

                // Show on the UI thread, after both listeners are attached.
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mttRewardVideoAd.showRewardVideoAd(app);
                    }
                });

            }
        });
    }


    //广点通banner

    public static void loadGDTBanner(String bannerID){
        Log.e("进入加载广点通banner", bannerID);
        app._loadGDTBanner(bannerID);
    }

    /**
     * Only one GDT banner view exists at a time. The old one is taken out of the shared container
     * and destroyed before a new one is built and loaded.
     */
    private void _loadGDTBanner(String bannerID) {

        if(bv != null){
            mBannerContainer.removeView(bv);
            bv.destroy();
        }

        bv = new UnifiedBannerView(this, bannerID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.e("广点通banner", "onNoAD" + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));

            }

            @Override
            public void onADReceive() {
                Log.e("广点通banner", "onADReceive");
                // On receipt the container is cleared and app.bv is added; app and this are the
                // same instance on the task-root path. A failed load leaves the container as it
                // was.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(app.bv);

            }

            @Override
            public void onADExposure() {
                Log.e("广点通banner", "onADExposure");
            }

            @Override
            public void onADClosed() {
                Log.e("广点通banner", "onADClosed");

            }

            @Override
            public void onADClicked() {
                Log.e("广点通banner", "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Log.e("广点通banner", "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                Log.e("广点通banner", "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                Log.e("广点通banner", "onADCloseOverlay");

            }
        });



        // Loading fills the container but does not make it visible; showBUBanner does that.
        bv.loadAD();

    }



    //广点通全屏广告

    public static void loadGDTFullAd(String iadID){
        // _loadGDTFullAd assigns iad itself and also returns it, so this assignment stores the
        // same object again before the full-screen load starts.
        iad = app._loadGDTFullAd(iadID);
        iad.loadFullScreenAD();
    }

    private UnifiedInterstitialAD _loadGDTFullAd(String iadID) {

       // A leftover interstitial is closed and destroyed before the field is replaced, so two
       // full-screen ads never exist at once.
       if(iad != null){
           iad.close();
           iad.destroy();
           iad = null;
       }


        iad = new UnifiedInterstitialAD(this, iadID,
                new UnifiedInterstitialADListener() {

                    // The media listener is added only for NATIVE_VIDEO, so
                    // GDTFullVideoLoadSuccess and the video error function are sent only for video
                    // interstitials.
                    @Override
                    public void onADReceive() {
                        // 广告数据加载成功回调

                        if (iad.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                            // 视频素材的回调在这里添加
                            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                                @Override
                                public void onVideoInit() {
                                    Log.e("广点通插屏", "onVideoInit");
                                }

                                @Override
                                public void onVideoLoading() {
                                    Log.e("广点通插屏", "onVideoLoading");
                                }

                                @Override
                                public void onVideoReady(long l) {
                                    Log.e("广点通插屏", "onVideoReady, duration = " + l);


                                    app.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Cocos2dxJavascriptJavaBridge.evalString("window.GDTFullVideoLoadSuccess();");
                                        }
                                    });
                                }

                                @Override
                                public void onVideoStart() {
                                    Log.e("广点通插屏", "onVideoStart");
                                }

                                @Override
                                public void onVideoPause() {
                                    Log.e("广点通插屏", "onVideoPause");
                                }

                                @Override
                                public void onVideoComplete() {
                                    Log.e("广点通插屏", "onVideoComplete");
                                }

                                @Override
                                public void onVideoError(AdError adError) {
                                    Log.e("广点通插屏", "onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());


                                    app.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Cocos2dxJavascriptJavaBridge.evalString("window.GDTFullDidFailWithError();");
                                        }
                                    });
                                }

                                @Override
                                public void onVideoPageOpen() {
                                    Log.e("广点通插屏", "onVideoPageOpen");
                                }

                                @Override
                                public void onVideoPageClose() {
                                    Log.e("广点通插屏", "onVideoPageClose");
                                }
                            });
                        }
                    }
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.e("广点通插屏", "onNoAD" + String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                                adError.getErrorCode(), adError.getErrorMsg()));

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.GDTFullDidFailWithError();");
                            }
                        });

                    }

                    @Override
                    public void onADOpened() {
                        //广告打开
                        Log.e("广点通插屏", "onADOpened");
                    }

                    // 插屏广告曝光回调
                    @Override
                    public void onADExposure() {
                        Log.e("广点通插屏", "onADExposure");

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.GDTFullWillVisible();");
                            }
                        });
                    }

                    @Override
                    public void onADClicked() {
                        // Logs the clickUrl entry of getExt when the extras map exists, and an
                        // empty string otherwise.
                        Log.e("广点通插屏", "onADClicked : " + (iad.getExt() != null ? iad.getExt().get("clickUrl") : ""));
                    }

                    @Override
                    public void onADLeftApplication() {
                        Log.e("广点通插屏", "onADLeftApplication");
                    }

                    @Override
                    public void onADClosed() {
                        Log.e("广点通插屏", "onADClosed");
                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.GDTFullDidClose();");
                            }
                        });

                    }

                    // In this code, this is the only place that shows the interstitial: once the
                    // video is cached, the script is told the data loaded and the ad is shown at
                    // once.
                    @Override
                    public void onVideoCached() {
                        Log.e("广点通插屏", "onVideoCached");

                        app.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxJavascriptJavaBridge.evalString("window.GDTFullDataLoadSuccess();");
                            }
                        });

                        iad.showFullScreenAD(app);
                    }
                }

        );

        // The ad returned here has only been constructed; loading starts when the caller calls
        // loadFullScreenAD.
        return iad;
    }

    //广点通自渲染

    public static void loadGDTNativeSelf(String gdtNativeID){
        // Static entry point. The ad is displayed by a later showBuNativeExpress call, which
        // reveals GDTNativeView while isGDTNativeSelf is true.
        Log.e("进入加载广点通信息流自渲染", gdtNativeID);

        app._loadGDTNativeSelf(gdtNativeID);
    }

    /**
     * This sets the flag that makes showBuNative reveal GDTNativeView instead of
     * mExpressContainer, until an express load clears it again.
     */
    private void _loadGDTNativeSelf(String gdtNativeID) {

        isGDTNativeSelf = true;

        mAdManager = new NativeUnifiedAD(this, gdtNativeID,
                new NativeADUnifiedListener() {
                    @Override
                    public void onADLoaded(List<NativeUnifiedADData> ads) {
                        Log.d("广点通信息流", "onADLoaded");
                        // An empty or null list is only logged. The first ad becomes mAdData and
                        // is passed to the UI-thread handler, which renders it.
                        if (null != ads && ads.size() > 0) {
                            Message msg = Message.obtain();
                            msg.what = MSG_INIT_AD;
                            mAdData = ads.get(0);
                            msg.obj = mAdData;
                            mHandlerGDT.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        Log.d("广点通信息流", "onNoAd error code: " + error.getErrorCode() + ", error msg: " + error.getErrorMsg());
                    }
                });

        mAdManager.setVideoPlayPolicy(1);
        mAdManager.setVideoADContainerRender(1);

        // Requests a single ad, so onADLoaded gets at most one usable entry here.
        mAdManager.loadData(1);

    }

    private void _initGDTNativeLayout(){


        // The layout is inflated with no parent and the view with ID root is taken from it. Its
        // layout params come from addContentView below.
        GDTNativeView = LayoutInflater.from(this).inflate(R.layout.activity_native_unified_ad_premovie, null).findViewById(R.id.root);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 10;
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;


        app.addContentView(GDTNativeView,params);

        // These lookups go through the activity, so they work only because GDTNativeView has just
        // been added to the content view.
        mMediaView = findViewById(R.id.gdt_media_view);
        mImagePoster = findViewById(R.id.img_poster);
        mADInfoContainer = findViewById(R.id.ad_info_container);
        mContainer = findViewById(R.id.native_ad_container);


        mAQuery = new AQuery(findViewById(R.id.native_ad_container));
        mCloseButton = findViewById(R.id.close_button);
        // Closing hides both native views and destroys the current ad data. The next self-rendered
        // load assigns a new mAdData.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                app.hideBuNative();

                if (mAdData != null) {
                    mAdData.destroy();
                }

            }
        });


        // Starts hidden, like the other ad containers, until showBuNative reveals it.
        GDTNativeView.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs on the main looper because mHandlerGDT was created on the main thread during field
     * initialisation, so every case here can touch views directly.
     */
    private class GdtHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VIDEO_START:
                    mImagePoster.setVisibility(View.GONE);
                    mMediaView.setVisibility(View.VISIBLE);
                    break;
                // The ad object comes in msg.obj from onADLoaded. initAd binds it to the layout,
                // and the log then reads its eCPM level and video duration.
                case MSG_INIT_AD:
                    NativeUnifiedADData data = (NativeUnifiedADData) msg.obj;
                    Log.d("广点通信息流", String.format(Locale.getDefault(), "(pic_width,pic_height) = (%d , %d)", data.getPictureWidth(), data.getPictureHeight()));
                    initAd(data);
                    Log.d("广点通信息流", "eCPMLevel = " + data.getECPMLevel() + " , videoDuration = " + data.getVideoDuration());
                    break;
                case MSG_UPDATE_PROGRESS:
                    NativeUnifiedADData adData = (NativeUnifiedADData) msg.obj;
                    // Re-posts itself with the same ad data every 500 ms, so once one such message
                    // is sent the loop keeps running through the handler.
                    Message message = mHandlerGDT.obtainMessage(MSG_UPDATE_PROGRESS, adData);
                    mHandlerGDT.sendMessageDelayed(message, 500);
                    break;
            }
        }
    }
    /**
     * Fills the views first, then registers click targets. Two-text ads with one or two images use
     * the poster, other non-video ads use the three-image container, and video ads register no
     * click views.
     */
    private void initAd(NativeUnifiedADData ad) {

        Log.e("广点通信息流", "开始渲染");

        renderAdUi(ad);

        // 注册视图
        List<View> clickViews = new ArrayList<>(); // 可点击的view


        List<View> customViews = new ArrayList<>(); // 自定义的点击区域
        if (ad.getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT || ad.getAdPatternType() == AdPatternType.NATIVE_1IMAGE_2TEXT) {
            clickViews.add(mImagePoster);
        } else if (ad.getAdPatternType() != AdPatternType.NATIVE_VIDEO) {
            clickViews.add(findViewById(R.id.native_3img_ad_container));
        }
        // Binds the ad to mContainer with the chosen click views and an empty custom-view list,
        // which enables the SDK's exposure and click reporting for that container.
        ad.bindAdToView(this, mContainer, null, clickViews, customViews);


        ad.setNativeAdEventListener(new NativeADEventListener() {

            @Override
            public void onADExposed() {
                Log.d("广点通自渲染", "广告曝光");
            }

            @Override
            public void onADClicked() {

                Log.d("广点通自渲染", "广告被点击");


            }

            @Override
            public void onADError(AdError error) {

                Log.d("广点通自渲染", "错误回调 error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());

            }

            @Override
            public void onADStatusChanged() {
                Log.d("广点通自渲染", "广告状态变化");
            }
        });

        if (ad.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            Log.e("广点通信息流", "开始渲染2");
            // This runs inside handleMessage on the same looper, so the VIDEO_START message is
            // handled after initAd returns. The poster is hidden and the media view shown after
            // the video is bound.
            mHandlerGDT.sendEmptyMessage(MSG_VIDEO_START);
            // Video ads autoplay muted. The policy value 0 is passed to the builder unchanged.
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(0)
                    .build();
            ad.bindMediaView(mMediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    Log.d("广点通自渲染", "onVideoInit: ");
                }

                @Override
                public void onVideoLoading() {
                    Log.d("广点通自渲染", "onVideoLoading: ");
                }

                @Override
                public void onVideoReady() {
                    Log.d("广点通自渲染", "onVideoReady: ");
                }

                @Override
                public void onVideoStart() {
                    Log.d("广点通自渲染", "onVideoStart: ");
                }

                @Override
                public void onVideoPause() {
                    Log.d("广点通自渲染", "onVideoPause: ");
                }

                @Override
                public void onVideoResume() {
                    Log.d("广点通自渲染", "onVideoResume: ");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d("广点通自渲染", "onVideoCompleted: ");
                }

                @Override
                public void onVideoError(AdError error) {
                    Log.d("广点通自渲染", "onVideoError: ");
                }

                @Override
                public void onVideoStop() {
                    Log.d("广点通自渲染", "onVideoStop: ");
                }

                @Override
                public void onVideoClicked() {
                    Log.d("广点通自渲染", "onVideoClicked: ");
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    Log.d("广点通自渲染", "onVideoLoaded: ");
                }
            });
        }
    }
      /**
       * Fills the layout by pattern type. Poster types load one image and a description, and
       * NATIVE_3IMAGE reads image list indices 0, 1 and 2, so it needs at least three URLs or get
       * throws.
       */
      private void renderAdUi(NativeUnifiedADData ad) {
        final int patternType = ad.getAdPatternType();
        if (patternType == AdPatternType.NATIVE_2IMAGE_2TEXT
                || patternType == AdPatternType.NATIVE_VIDEO) {
            // Loads the poster with no memory cache but with file caching. The callback sets the
            // bitmap only if the poster is still visible, so a video ad, whose poster becomes
            // GONE, keeps the media view in front.
            mAQuery.id(R.id.img_poster).image(ad.getImgUrl(), false, true, 0, 0, new BitmapAjaxCallback() {
                @Override
                protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                    if (iv.getVisibility() == View.VISIBLE) {
                        iv.setImageBitmap(bm);
                    }
                }
            });
            mAQuery.id(R.id.text_desc).text(ad.getDesc());
        } else if (patternType == AdPatternType.NATIVE_3IMAGE) {
            mAQuery.id(R.id.img_1).image(ad.getImgList().get(0), false, true);
            mAQuery.id(R.id.img_2).image(ad.getImgList().get(1), false, true);
            mAQuery.id(R.id.img_3).image(ad.getImgList().get(2), false, true);
            mAQuery.id(R.id.native_3img_title).text(ad.getTitle());
            mAQuery.id(R.id.native_3img_desc).text(ad.getDesc());
        }
    }

    /**
     * The GDT rewarded video is shown right after loading. rewardVideoAD is never null here
     * because loadGDTRewardAd assigns it before calling loadAD.
     */
    @Override
    public void onADLoad() {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTDataLoadSuccess();");
            }
        });

        rewardVideoAD.showAD();
    }

    @Override
    public void onVideoCached() {

        Log.i("GDT:","onVideoCached");

        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTVideoLoadSuccess();");
            }
        });
    }

    @Override
    public void onADShow() {
        Log.i("GDT:","onADShow");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTWillVisible();");
            }
        });
    }

    @Override
    public void onADExpose() {
        Log.i("GDT:","onADExpose");

        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTDidExposed();");
            }
        });

    }

    /**
     * This is the callback that tells the script the reward is earned. The map argument is not
     * passed on.
     */
    @Override
    public void onReward(Map<String, Object> map) {
        Log.i("GDT:","onReward");

        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTDidRewardEffective();");
            }
        });

    }

    @Override
    public void onADClick() {
        Log.i("GDT:","onADClick");

        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTDidClicked();");
            }
        });

    }

    @Override
    public void onVideoComplete() {
        Log.i("GDT:","onVideoComplete");
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTDidPlayFinish();");
            }
        });

    }

    @Override
    public void onADClose() {
        Log.i("GDT:","onADClose");

        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTDidClose();");
            }
        });

    }

    /**
     * Covers both load and playback failures of the GDT rewarded video; each reaches the script as
     * GDTDidFailWithError.
     */
    @Override
    public void onError(AdError error) {
        Log.e("广点通","激励视频失败" + error.getErrorMsg());

        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.GDTDidFailWithError();");
            }
        });

    }



    /**
     * Each call builds a new RewardVideoAD with the activity as its listener. The callbacks land
     * on the app instance, and onADLoad shows the ad.
     */
    public static void loadGDTRewardAd(String rewardID){

        rewardVideoAD = new RewardVideoAD(app, rewardID, app);
        rewardVideoAD.loadAD();

    }



    public static void loadGDTNative(String nativeADID){

        Log.e("进入加载广点通信息流", nativeADID);

        app._loadGDTNative(nativeADID);

    }

    /**
     * Shows the stored interstitial through the non-full-screen show call if one exists, and
     * otherwise shows a long toast asking for the ad to be loaded first.
     */
    private void showAD() {
        if (iad != null) {
            iad.show();
        } else {
            Toast.makeText(AppActivity.this, "请加载广告后再进行展示 ！ ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Only one ad is requested, at a size of 300 × 300. After the new load starts, the earlier ad's
     * view is removed and its data destroyed and dropped. renderAd then sets the new reference.
     */
    private void _loadGDTNative(String nativeADID) {
        // Clearing the flag makes showBuNative reveal mExpressContainer, where renderAd puts this
        // ad's view.
        isGDTNativeSelf = false;
        mNativeExpressAD2 = new NativeExpressAD2(this, nativeADID, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<NativeExpressADData2> adList) {
                Log.e("广点通信息流", "onLoadSuccess: size " + adList.size());

                renderAd(adList);
            }

            @Override
            public void onNoAD(AdError adError) {

                String msg = String.format("onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());

                Log.e("广点通信息流", "onNoAD: " + msg);

            }
        });

        mNativeExpressAD2.setAdSize(300, 300);
        VideoOption2.Builder builder = new VideoOption2.Builder();
        // Video ads autoplay only on Wi-Fi, muted in the feed and with sound on the detail page.
        // The duration bounds are both 0.
        builder.setAutoPlayPolicy(VideoOption2.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false)
                .setMaxVideoDuration(0)
                .setMinVideoDuration(0);

        mNativeExpressAD2.setVideoOption2(builder.build());

        int count = 1;

        mNativeExpressAD2.loadAd(count);
        if (mNativeExpressADData2 != null) {

            Log.e("广点通信息流", "destroyAD");
            mExpressContainer.removeAllViews();
            mNativeExpressADData2.destroy();
            mNativeExpressADData2 = null;

        }


    }

    /**
     * An empty list does nothing. Otherwise the first ad replaces the container's contents, gets
     * its event and media listeners, and is rendered.
     */
    private void renderAd(List<NativeExpressADData2> adList) {
        if (adList.size() > 0) {
            mExpressContainer.removeAllViews();
            mNativeExpressADData2 = adList.get(0);
            Log.e("广点通信息流",
                    "renderAd:  " + " eCPM level = " + mNativeExpressADData2.getECPMLevel() + "  Video duration: " + mNativeExpressADData2.getVideoDuration());
            // 广告数据对象绑定回调
            mNativeExpressADData2.setAdEventListener(new AdEventListener() {
                @Override
                public void onRenderSuccess() {
                    // 渲染成功后把广告View放入容器
                    Log.e("广点通信息流", "onRenderSuccess: " + String.valueOf(mNativeExpressADData2));
                    // The view is added only if getAdView returns one, so a render that succeeds
                    // without a view leaves the container empty.
                    mExpressContainer.removeAllViews();
                    if (mNativeExpressADData2.getAdView() != null) {
                        mExpressContainer.addView(mNativeExpressADData2.getAdView());
                    }
                }

                @Override
                public void onRenderFail() {
                    // 广告渲染失败

                    Log.e("广点通信息流", "onRenderFail: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onExposed() {
                    // 广告曝光

                    Log.e("广点通信息流", "onExposed: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onClick() {
                    // 广告点击

                    Log.e("广点通信息流", "onClick: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onAdClosed() {

                    Log.e("广点通信息流", "onAdClosed: " + String.valueOf(mNativeExpressADData2));
                    mExpressContainer.removeAllViews();
                    // After close, the ad is destroyed and the field cleared, so the next load
                    // does not destroy it again.
                    mNativeExpressADData2.destroy();
                    mNativeExpressADData2 = null;
                }

            });

            mNativeExpressADData2.setMediaListener(new MediaEventListener() { // 视频广告回调
                @Override
                public void onVideoStart() {
                    Log.e("广点通信息流", "onVideoStart: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoPause() {
                    Log.e("广点通信息流", "onVideoPause: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoComplete() {
                    Log.e("广点通信息流", "onVideoComplete: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoError() {
                    Log.e("广点通信息流", "onVideoError: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoResume() {
                    Log.e("广点通信息流", "onVideoResume: " + String.valueOf(mNativeExpressADData2));
                }

                @Override
                public void onVideoCache() {
                    Log.e("广点通信息流", "onVideoCache: " + String.valueOf(mNativeExpressADData2));
                }

            });
            // 调用render方法后开始渲染广告
            mNativeExpressADData2.render();

        }
    }

    /**
     * The back key always goes to exit and never reaches super.onKeyDown. Every other key gets the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                exit();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * The first press shows a toast and clears the flag 2000 ms later. A second press in that
     * window finishes the activity and ends the process with System.exit(0). Presses at 0 s and
     * 1.5 s quit; presses at 0 s and 2.5 s only show the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出游戏",
                    Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }
     /**
      * Created during field initialisation on the main thread, so the delayed reset runs there.
      * Any message it receives clears isExit.
      */
     Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
     };
}
