// Stand-in for the GDT ad SDK (not served by any registry): a blank self-render image ad. It has no image to fetch, and its title and description are its
// position id.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;

import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {

    private final String posId;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_2IMAGE_2TEXT;
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return posId;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews, List<View> customClickViews) {
    }

    /**
     * Dropped here; the SDK reports exposure and clicks of the bound ad to it.
     */
    public void setNativeAdEventListener(NativeADEventListener listener) {
    }

    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener) {
    }

    public void destroy() {
    }
}
