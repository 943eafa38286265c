/*
 * Checks the view tree that AppActivity builds when the base class starts it. Also checks that
 * starting a second activity, which is not the task root, leaves the script's static calls acting
 * on the first activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppActivityStartTest extends AppActivityTestBase {

    @Test
    public void startShowsSplashOverGlViewWithAdViewsHidden() {
        ViewGroup content = content();
        // Five children, in the order onCreate adds them. The GL view sits inside a frame, hence
        // the nested getChildAt(0).
        assertEquals(5, content.getChildCount());
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View splash = content.getChildAt(1);
        assertTrue(splash instanceof ImageView);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(View.INVISIBLE, expressContainer().getVisibility());
        assertEquals(View.INVISIBLE, bannerContainer().getVisibility());
        // The GDT layout, found by its id R.id.root, must be the fifth child.
        assertSame(content.getChildAt(4), gdtNativeView());
        assertEquals(View.INVISIBLE, gdtNativeView().getVisibility());
        assertNotNull(AppActivity.getUUID());
    }

    @Test
    public void aSecondNonRootInstanceLeavesTheScriptOnTheRoot() {
        ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
        // The second activity is marked as not the task root before setup, so its onCreate already
        // sees that.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.setup();
        AppActivity.showBuNativeExpress();
        idle();
        // expressContainer reads the first activity's views, so VISIBLE here shows that the static
        // call still reached the root instance.
        assertEquals(View.VISIBLE, expressContainer().getVisibility());
    }
}
