package com.welrodex.walkingdead8848;

import android.app.Activity;

/**
 * JNI bridge to the C++ game.
 */
public class Native {
    public static native void passActivityInstanceToNative(Activity activity);

    public static native void handlePaymentResult(int result);

    public static native void handleQuitResult(int result);

    /**
     * Called by the C++ game to ask for the exit dialog (Native$2) on the UI thread.
     */
    public static void showQuitDialog() {
        BaseActivity.get_instance().runOnUiThread(new Native$2());
    }
}
