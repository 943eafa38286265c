// Stand-in for the GDT ad SDK (not served by any registry): an express ad's callbacks.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    void onRenderSuccess();

    void onRenderFail();

    void onExposed();

    void onClick();

    void onAdClosed();
}
