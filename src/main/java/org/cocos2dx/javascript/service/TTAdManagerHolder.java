package org.cocos2dx.javascript.service;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Holds the Pangle SDK's ad manager for the activity. */
public class TTAdManagerHolder {

    /**
     * Asks TTAdSdk on every call; nothing is kept here.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
