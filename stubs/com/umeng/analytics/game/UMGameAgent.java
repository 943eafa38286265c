// Stand-in for Umeng's game analytics module (not served by any registry). Each level call is
// handed on to the served MobclickAgent as an event whose label names the level.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {

    private static Context context;

    public static void init(Context context) {
        UMGameAgent.context = context.getApplicationContext();
    }

    public static void startLevel(String level) {
        MobclickAgent.onEvent(context, "level_start", level);
    }

    public static void finishLevel(String level) {
        MobclickAgent.onEvent(context, "level_finish", level);
    }

    public static void failLevel(String level) {
        MobclickAgent.onEvent(context, "level_fail", level);
    }
}
