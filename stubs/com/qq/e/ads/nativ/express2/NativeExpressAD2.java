// Stand-in for the GDT ad SDK (not served by any registry): loads express ads. loadAd answers onNoAD for an empty position id; otherwise one blank ad of
// the set size, posted to the main looper.
package com.qq.e.ads.nativ.express2;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.List;

public class NativeExpressAD2 {

    private final Context context;
    private final String posId;
    private final AdLoadListener listener;
    private int width;
    private int height;

    public interface AdLoadListener {
        void onLoadSuccess(List<NativeExpressADData2> adList);

        void onNoAD(AdError error);
    }

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVideoOption2(VideoOption2 option) {
    }

    public void loadAd(int count) {
        // One ad; the SDK returns up to count ads.
        AdError.answer(posId, listener::onNoAD,
                () -> listener.onLoadSuccess(Collections.singletonList(new NativeExpressADData2(context, width, height))));
    }
}
