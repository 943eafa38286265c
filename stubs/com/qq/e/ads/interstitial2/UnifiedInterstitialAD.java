// Stand-in for the GDT ad SDK (not served by any registry): a full-screen interstitial. A load answers onNoAD for an empty position id; otherwise a blank
// image ad is received and cached. Showing it opens, exposes and closes it. All on the main looper.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class UnifiedInterstitialAD {

    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        AdError.answer(posId, listener::onNoAD, () -> {
            listener.onADReceive();
            listener.onVideoCached();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show();
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }

    public void close() {
    }

    public void destroy() {
    }
}
