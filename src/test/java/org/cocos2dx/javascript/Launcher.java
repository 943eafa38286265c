package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app: AppActivity under Robolectric, with Robolectric's log printed. Then each entry of
 * -Dcalls ("method" or "method:argument", split on ';') calls that public static method of
 * AppActivity as the game script does, runs the main looper and prints what the call returns.
 * Run as: mvn -q test -Dtest=Launcher -Dcalls="getDeviceInfo;loadBUAd:945000001;hideSplash"
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // Prints Robolectric's log, including the lines sent to the script.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.trim().isEmpty()) {
                continue;
            }
            // Splits at the first colon only, so an argument may itself contain colons.
            String[] parts = call.trim().split(":", 2);
            Method method = find(parts[0]);
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Each Context parameter gets the activity. Every other parameter gets the
                // argument as a String, or an empty string without one.
                args[i] = Context.class.isAssignableFrom(types[i]) ? activity : (parts.length > 1 ? parts[1] : "");
            }
            Object result = method.invoke(null, args);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println(parts[0] + " returned: " + result);
        }
    }

    private static Method find(String name) {
        for (Method method : AppActivity.class.getMethods()) {
            // The first public static method with that name wins. Overloads are not told apart.
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        throw new IllegalArgumentException("AppActivity has no public static method " + name);
    }
}
