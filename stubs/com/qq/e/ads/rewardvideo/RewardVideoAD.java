// Stand-in for the GDT ad SDK (not served by any registry): a reward video. loadAD answers onError for an empty position id; otherwise a blank video is
// loaded and cached. Showing it plays nothing, and answers show, exposure, complete, reward and
// close in that order. All on the main looper.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class RewardVideoAD {

    private final String posId;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        AdError.answer(posId, listener::onError, () -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            // Empty here; the SDK's map carries the transaction id.
            listener.onReward(new HashMap<String, Object>());
            listener.onADClose();
        });
    }
}
