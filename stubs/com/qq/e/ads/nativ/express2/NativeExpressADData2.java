// Stand-in for the GDT ad SDK (not served by any registry): a blank express ad. render() makes its view, a plain placeholder block of the ad's size in dp,
// and answers onRenderSuccess on the main looper.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeExpressADData2 {

    private final Context context;
    private final int width;
    private final int height;
    private AdEventListener listener;
    private View adView;

    NativeExpressADData2(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaEventListener listener) {
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            adView = new View(context);
            adView.setBackgroundColor(Color.rgb(0x1e, 0x88, 0xe5));
            adView.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
            listener.onRenderSuccess();
        });
    }

    public View getAdView() {
        return adView;
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void destroy() {
        adView = null;
    }
}
