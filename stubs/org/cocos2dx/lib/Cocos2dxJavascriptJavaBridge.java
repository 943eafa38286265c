// Stand-in for the Cocos2d-x engine's script bridge: the script engine is not here, so each line
// sent to the script is logged under TAG, where a run shows it and a test reads it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
