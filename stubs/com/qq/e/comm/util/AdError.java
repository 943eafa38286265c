// Stand-in for the GDT ad SDK (not served by any registry): an error that the SDK answers with.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdError {

    /** The code that a load with an empty position id answers with. */
    private static final int ERROR_CODE_POS_ID = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Answers a load on the main looper, as the SDK does: this error for an empty position id, else the ad. */
    public static void answer(String posId, Consumer<AdError> onNoAd, Runnable onLoad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (posId == null || posId.isEmpty()) {
                onNoAd.accept(new AdError(ERROR_CODE_POS_ID, "position id is empty"));
            } else {
                onLoad.run();
            }
        });
    }
}
