// Stand-in for the GDT ad SDK (not served by any registry): loads self-render ads. loadData answers onNoAD for an empty position id; otherwise one blank
// image ad, posted to the main looper.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

public class NativeUnifiedAD {

    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setVideoADContainerRender(int render) {
    }

    public void loadData(int count) {
        // One ad; the SDK returns up to count ads.
        AdError.answer(posId, listener::onNoAD,
                () -> listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(posId))));
    }
}
