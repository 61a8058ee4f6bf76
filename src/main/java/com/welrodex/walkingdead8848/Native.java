/*
 * Connects the Android activity to the C++ side. The three native methods carry the activity and
 * the result codes into native code. showQuitDialog builds the exit dialog and sends back the
 * button that was pressed through handleQuitResult.
 */
package com.welrodex.walkingdead8848;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.googleplay.FireStrikeShooterb2.R;

/**
 * JNI bridge to the C++ game.
 */
public class Native {
    public static native void passActivityInstanceToNative(Activity activity);

    public static native void handlePaymentResult(int result);

    public static native void handleQuitResult(int result);

    /**
     * Called by the C++ game to ask for the exit dialog on the UI thread.
     */
    public static void showQuitDialog() {
        // The dialog is built on the UI thread, and BaseActivity.get_instance() must already be
        // set by then. It is read again inside the runnable and in each click handler.
        BaseActivity.get_instance().runOnUiThread(new Runnable() {
            public void run()
            {
            	new AlertDialog.Builder(BaseActivity.get_instance())  
                .setTitle(R.string.app_name)  
                .setIcon(R.drawable.icon)  
                .setMessage("Do you want to exit " + BaseActivity.get_instance().getString(R.string.app_name))  
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() 
                {  
                    public void onClick(DialogInterface dialog, int whichButton)  
                    {               	
                    	// whichButton is DialogInterface.BUTTON_POSITIVE (-1) here, so native code
                    	// gets -1 for exit. The cancel handler sends BUTTON_NEGATIVE (-2). Native
                    	// code hears the choice before the ad object is destroyed and the activity
                    	// finishes.
                    	Native.handleQuitResult(whichButton);
                    	BaseActivity.get_instance().get_ltad().onDestroy();
                    	BaseActivity.get_instance().finish();
                    }  
                })  
                .setNegativeButton("cancle", new DialogInterface.OnClickListener() 
                {  
                    public void onClick(DialogInterface dialog, int whichButton)  
                    {    
                    	Native.handleQuitResult(whichButton);
                    }  
                })  
                .show();    	
            }
        });
    }
}
