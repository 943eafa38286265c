// Stand-in for the Pangle ad SDK (not served by any registry): the SDK's entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in asks for no runtime permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
