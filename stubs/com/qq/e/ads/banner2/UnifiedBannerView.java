// Stand-in for the GDT ad SDK (not served by any registry): a banner view. loadAD() answers onNoAD for an empty position id; otherwise the view becomes a
// plain placeholder block and is received and exposed, on the main looper.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError.answer(posId, listener::onNoAD, () -> {
            setBackgroundColor(Color.rgb(0x43, 0xa0, 0x47));
            setMinimumHeight(Math.round(50 * getResources().getDisplayMetrics().density));
            listener.onADReceive();
            listener.onADExposure();
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
