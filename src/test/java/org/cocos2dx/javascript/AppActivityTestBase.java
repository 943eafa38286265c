package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lsdl.android.hlppl.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts AppActivity as Robolectric does, and reads what it shows and what it sends the script. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppActivityTestBase {

    protected AppActivity activity;

    @Before
    public void startActivity() {
        // setup takes the activity through create, start and resume. idle then runs what those
        // steps posted to the main looper.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lines sent to the script, in order. */
    protected static List<String> script() {
        List<String> lines = new ArrayList<>();
        // Reads the lines back from Robolectric's log under the bridge's TAG. Anything the script
        // gets without a log line there is not seen.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The content views in the order onCreate adds them: GL frame, splash, express, banner, GDT layout. */
    protected ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    protected FrameLayout expressContainer() {
        return (FrameLayout) content().getChildAt(2);
    }

    protected FrameLayout bannerContainer() {
        return (FrameLayout) content().getChildAt(3);
    }

    protected FrameLayout gdtNativeView() {
        // Found by id, not by position, so this also checks that the GDT layout is in the view
        // tree.
        return activity.findViewById(R.id.root);
    }
}
