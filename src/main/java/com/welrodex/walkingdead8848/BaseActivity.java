/*
 * Hosts the Cocos2d-x game and ties it to ads, saved points and the offer record. onCreate hands
 * the activity to native code, stores it in the static instance read by get_instance(), and loads
 * saved data. It then either prepares rewarded video or shows the game-start interstitial,
 * depending on the launch count. pay() spends saved points; when they fall short it offers a video
 * through show_uad. The spend path reports 0 to Native.handlePaymentResult and the dialog
 * callbacks report -1. Dialogs and toasts are posted to the UI thread.
 */
package com.welrodex.walkingdead8848;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dataeye.plugin.MainActivity;
import com.googleplay.FireStrikeShooterb2.R;
import com.qualera.OFFER_SELF;
import com.mysdk.Main;
import com.unityads.paycallback;
import com.unityads.unityads;

import org.cocos2dx.cpp.DATA;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BaseActivity extends Cocos2dxActivity {
    private AudioManager mAudioManager;
    private Boolean mIsActive = false;
    private BroadcastReceiver mHuntBroadcastReceiver;
    private unityads UAD;
    private OFFER_SELF OS;
    private static BaseActivity instance;
    public static BaseActivity get_instance() {
        return instance;
    }
    private MainActivity LTAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Native.passActivityInstanceToNative(this);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        instance = this;
        new DATA(instance);
        LTAD = new MainActivity(instance);
        DATA.get_instance().load();
        int start_nums = DATA.get_instance().get_start_nums();
        // The offer record for this package is checked only when the stored launch count is 0.
        if(start_nums == 0){
        	OS = new OFFER_SELF(this,"Fire Strike Shooter","com.googleplay.FireStrikeShooterb2");
        }
        // The count is raised only in this local, so a stored count of 4 becomes 5 and prepares
        // video, while counts 0 to 3 show the game-start interstitial instead.
        start_nums ++;
        if(start_nums >= 5){
        	// Builds unityads on the UI thread here; show_uad builds it on demand when this path
        	// has not run.
        	instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UAD = new unityads(instance);
                }
            });
        } else {
        	LTAD.interstitialAdClickHandler(R.id.gamestart);
        }
    }
    public MainActivity get_ltad(){
    	return LTAD;
    }
    public void show_uad(paycallback pcb){
    	if(UAD == null)
    		UAD = new unityads(instance);
        UAD.show_unityads(pcb);
    }
    /**
     * Example: a price of 3 with 10 points stores 7, reports 0 and toasts the new total. With 2
     * points the dialog is shown and nothing is spent.
     */
    public void pay(final int price){
    	int mypoint = DATA.get_instance().get_point();
    	if(mypoint >= price){
    		mypoint = DATA.get_instance().get_point() - price;
    		DATA.get_instance().set_point(mypoint);
    		Native.handlePaymentResult(0);
    		show_info("success!!!and now you have " + mypoint + " points!");
    	}
    	else{
    		super.runOnUiThread(new Runnable(){
    			@Override
				public void run(){
    				new AlertDialog.Builder(BaseActivity.get_instance())  
    	            .setTitle("Free Get " + " items, my points: " + DATA.get_instance().get_point() ) 
    	            .setMessage("Your points are insufficient,get this item need " + price + " points but you have " + DATA.get_instance().get_point() + " points!")  
    	            .setPositiveButton("Free watch video to get 1 points", new DialogInterface.OnClickListener() 
    	            {  
    	                // Both video callbacks report -1, and this method adds no points.
    	                public void onClick(DialogInterface dialog,  int whichButton)  
    	                {    
    	                    paycallback pcb = new paycallback(){
    	                    	@Override
    	                    	public void onfail(){
    	                    		Native.handlePaymentResult(-1);
    	                    		BaseActivity.get_instance().show_info("Watch Video failed, can not get reward");
    	                    	}
    	                    	@Override
    	                    	public void onsuccess(){
    	                    		Native.handlePaymentResult(-1);
    	                    	}
    	                    };
    	                    BaseActivity.get_instance().show_uad(pcb);
    	                }  
    	            })  
    	            .setNegativeButton("cancle", new DialogInterface.OnClickListener() 
    	            {  
    	                public void onClick(DialogInterface dialog, int whichButton)  
    	                {    	
    	                	BaseActivity.get_instance().show_info("Watch Video failed, can not get reward");
    	                	Native.handlePaymentResult(-1);
    	                	return;
    	                }  
    	            })  
    	            .show();    
    			}
    		});
    		return;
    	}
    		
    }
    /**
     * Callable from any thread, since the toast is posted to the UI thread.
     */
    public  void show_info(final String info){
    	super.runOnUiThread(new Runnable(){
			@Override
			public void run(){
				Toast.makeText(BaseActivity.get_instance(), info, 5).show();
			}
		});
    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB 5-6-5 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
    @Override
	protected void onDestroy() { 
		// Ads are released before super.onDestroy().
		if(LTAD!=null)
			LTAD.onDestroy();
        super.onDestroy();
	}
    public void goto_sdk(){
    	Intent intent = new Intent();
    	intent.setClass(this, Main.class);
    	// With CLEAR_TOP, if Main is already in the task, the activities above it are finished.
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
    	this.startActivity(intent);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bret = true;
        switch (keyCode)
        {
        // Volume up is handled here: it raises the level one step, shows the system volume UI and
        // consumes the key. Volume down and all other keys go to the parent.
        case  KeyEvent.KEYCODE_VOLUME_UP:
            int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume + 1, AudioManager.FLAG_SHOW_UI); 
            break;
        default:
            bret = super.onKeyDown(keyCode, event);
            break;
        }

        return bret;
    }
    @Override
	protected void onPause() {
		super.onPause();
		mIsActive = false;
	}
	@Override
	protected void onResume() {
		// The video object is resumed before the parent's onResume.
		if(UAD!=null)
			UAD.onResume();
		
		super.onResume();
		mIsActive = true;
	}
    public void exit_game(){
    	super.finish();
    	this.finish();
    }
}
