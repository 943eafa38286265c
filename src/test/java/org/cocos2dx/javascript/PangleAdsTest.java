package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PangleAdsTest extends AppActivityTestBase {

    @Test
    public void bannerLoadsIntoContainerThatShowAndHideToggle() {
        AppActivity.loadBUBanner("945000002");
        idle();
        assertEquals(1, bannerContainer().getChildCount());
        // show sets VISIBLE and hide sets INVISIBLE; the loaded ad view stays in the container
        // both times.
        AppActivity.showBUBanner();
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        AppActivity.hideBUBanner();
        assertEquals(View.INVISIBLE, bannerContainer().getVisibility());
    }

    @Test
    public void expressLoadsIntoContainerThatShowAndHideToggle() {
        AppActivity.loadBUNativeExpress("945000003");
        idle();
        assertEquals(1, expressContainer().getChildCount());
        AppActivity.showBuNativeExpress();
        assertEquals(View.VISIBLE, expressContainer().getVisibility());
        AppActivity.hideBuNativeExpress();
        assertEquals(View.INVISIBLE, expressContainer().getVisibility());
    }

    @Test
    public void fullScreenVideoLoadsPlaysAndCloses() {
        AppActivity.loadBUFull("945000004");
        idle();
        assertEquals(Arrays.asList("window.BUFullVideoLoadSuccess();", "window.BUFullWillVisible();",
                "window.BUFullPlaySuccess();", "window.BUFullDidClose();"), script());
    }

    @Test
    public void rewardVideoLoadsPlaysRewardsAndCloses() {
        AppActivity.loadBUAd("945000001");
        idle();
        // BURewardPlaySuccess is sent twice during one play.
        assertEquals(Arrays.asList("window.BURewardVideoLoadSuccess();", "window.BURewardWillVisible();",
                "window.BURewardPlaySuccess();", "window.BURewardPlaySuccess();",
                "window.BURewardedVideoDidClose();"), script());
    }

    @Test
    public void loadsWithEmptyCodeIdFail() {
        AppActivity.loadBUFull("");
        idle();
        // TTAdNative answers an empty code id with onError, which reaches the script as the fail
        // line.
        assertEquals(Collections.singletonList("window.BUFullDataLoadFail();"), script());

        AppActivity.loadBUAd("");
        idle();
        // script() returns the whole log, so the earlier full-screen failure is still first.
        assertEquals(Arrays.asList("window.BUFullDataLoadFail();", "window.BURewardDataLoadFail();"), script());

        AppActivity.loadBUBanner("945000002");
        idle();
        AppActivity.loadBUBanner("");
        idle();
        // A failed second load leaves the container empty, so the banner loaded just before it is
        // removed.
        assertEquals(0, bannerContainer().getChildCount());
    }
}
