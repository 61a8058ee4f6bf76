package org.cocos2dx.lib;

import android.app.Activity;
import android.util.Log;

import com.welrodex.walkingdead8848.Native;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native library (the C++ game): it keeps the activity it is handed and
 * logs the results it gets (tag "Native").
 */
@Implements(Native.class)
public class ShadowNative {
    public static Activity activity;

    @Implementation
    protected static void passActivityInstanceToNative(Activity act) {
        activity = act;
    }

    @Implementation
    protected static void handlePaymentResult(int result) {
        Log.i("Native", "payment result " + result);
    }

    @Implementation
    protected static void handleQuitResult(int result) {
        Log.i("Native", "quit result " + result);
    }
}
