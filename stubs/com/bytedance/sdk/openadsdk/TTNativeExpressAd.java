// Stand-in for the Pangle ad SDK (not served by any registry): a banner or express ad. render()
// answers onRenderSuccess with a plain placeholder view of the slot's accepted size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    /**
     * The callback is ignored and never fires, whereas the SDK calls it when the user dismisses
     * the ad.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    public int getInteractionType() {
        return 0;
    }

    public void render() {
        // A height of 0 leaves the height to the ad, which then takes half its width.
        final float width = adSlot.expressWidth;
        final float height = adSlot.expressHeight > 0 ? adSlot.expressHeight : width / 2;
        float density = context.getResources().getDisplayMetrics().density;
        final View view = new View(context);
        view.setBackgroundColor(Color.rgb(0xff, 0xa0, 0x00));
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(width * density), Math.round(height * density)));
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(view, width, height));
    }
}
