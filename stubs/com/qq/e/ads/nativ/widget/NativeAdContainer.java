// Stand-in for the GDT ad SDK (not served by any registry): the container that a self-render ad is bound to.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
