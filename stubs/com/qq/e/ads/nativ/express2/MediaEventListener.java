// Stand-in for the GDT ad SDK (not served by any registry): an express video's callbacks.
package com.qq.e.ads.nativ.express2;

public interface MediaEventListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError();

    void onVideoResume();

    void onVideoCache();
}
