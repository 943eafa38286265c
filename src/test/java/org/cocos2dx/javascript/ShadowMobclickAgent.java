/*
 * A Robolectric shadow that replaces three MobclickAgent event methods. Each call is appended to a
 * static list as the event id, a space, and the map's or label's string form, for example
 * "level_start L1". The list outlives each test, so callers clear it.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Records the events that reach Umeng's MobclickAgent, each as "id" followed by its values. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {

    static final List<String> events = new ArrayList<>();

    /**
     * onEventObject and the map form of onEvent record the same string shape, so a test cannot
     * tell which of the two was called.
     */
    @Implementation
    protected static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        events.add(eventId + " " + map);
    }

    @Implementation
    protected static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add(eventId + " " + map);
    }

    @Implementation
    protected static void onEvent(Context context, String eventId, String label) {
        events.add(eventId + " " + label);
    }
}
