/*
 * Drives each GDT ad type through AppActivity's static load calls. Each test checks either the
 * views placed in the containers or the exact lines sent to the script. Results are read only
 * after idle() has run the main looper. The last test shows that an empty position id produces
 * failure lines only for full-screen and reward ads, and leaves the banner, express and
 * self-render views empty.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.lsdl.android.hlppl.R;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Arrays;

import org.junit.Test;

public class GdtAdsTest extends AppActivityTestBase {

    @Test
    public void bannerLoadsIntoContainerAndASecondLoadReplacesIt() {
        AppActivity.loadGDTBanner("1000000001");
        idle();
        assertEquals(1, bannerContainer().getChildCount());
        View first = bannerContainer().getChildAt(0);
        assertTrue(first instanceof UnifiedBannerView);

        // A second banner load must replace the first, not add to it: there is still one child,
        // and it is a different view.
        AppActivity.loadGDTBanner("1000000002");
        idle();
        assertEquals(1, bannerContainer().getChildCount());
        assertNotSame(first, bannerContainer().getChildAt(0));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        AppActivity.loadGDTFullAd("1000000003");
        idle();
        // The whole load, show and close sequence finishes within one idle, in exactly this order.
        assertEquals(Arrays.asList("window.GDTFullDataLoadSuccess();", "window.GDTFullWillVisible();",
                "window.GDTFullDidClose();"), script());
    }

    @Test
    public void selfRenderFillsLayoutShowsAndClosesByButton() {
        AppActivity.loadGDTNativeSelf("1000000004");
        idle();
        assertEquals("1000000004", ((TextView) activity.findViewById(R.id.text_desc)).getText().toString());

        // showBuNativeExpress also shows the GDT self-render layout, and that layout's close
        // button hides it again.
        AppActivity.showBuNativeExpress();
        assertEquals(View.VISIBLE, gdtNativeView().getVisibility());
        activity.findViewById(R.id.close_button).performClick();
        assertEquals(View.INVISIBLE, gdtNativeView().getVisibility());
    }

    @Test
    public void expressLoadsIntoExpressContainer() {
        AppActivity.loadGDTNative("1000000005");
        idle();
        assertEquals(1, expressContainer().getChildCount());
    }

    @Test
    public void rewardVideoLoadsPlaysRewardsAndCloses() {
        AppActivity.loadGDTRewardAd("1000000006");
        idle();
        assertEquals(Arrays.asList("window.GDTDataLoadSuccess();", "window.GDTVideoLoadSuccess();",
                "window.GDTWillVisible();", "window.GDTDidExposed();", "window.GDTDidPlayFinish();",
                "window.GDTDidRewardEffective();", "window.GDTDidClose();"), script());
    }

    @Test
    public void loadsWithEmptyPositionIdGetNoAd() {
        AppActivity.loadGDTFullAd("");
        AppActivity.loadGDTRewardAd("");
        AppActivity.loadGDTBanner("");
        AppActivity.loadGDTNative("");
        AppActivity.loadGDTNativeSelf("");
        idle();
        // Only full-screen and reward loads send a failure line to the script. Banner, express and
        // self-render loads fail without one.
        assertEquals(Arrays.asList("window.GDTFullDidFailWithError();", "window.GDTDidFailWithError();"), script());
        assertEquals(0, bannerContainer().getChildCount());
        assertEquals(0, expressContainer().getChildCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.text_desc)).getText().toString());
    }
}
