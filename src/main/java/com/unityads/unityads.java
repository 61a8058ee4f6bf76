/*
 * show_unityads registers a fresh listener on the shared Adunion before starting the video, so
 * each call replaces the previous caller's callback. The constructor and onResume both preload a
 * video.
 */
package com.unityads;

import android.app.Activity;

import com.ltad.core.Adunion;
import com.ltad.interstitial.UnityAdListener;

import org.cocos2dx.cpp.DATA;

/**
 * Rewarded video: a video watched to the end adds 1 point.
 */
public class unityads {
	private Activity act;

	public unityads(Activity act){
		this.act = act;
		Adunion.getInstance(act).preloadInterstitialAd();
	}
	public void show_unityads(final paycallback pcb){
		Adunion.getInstance(act).setUnityAdListener(new UnityAdListener() {
			@Override
			public void onVideoCompleted(boolean isSkip) {
				if (isSkip) {
					pcb.onfail();
				} else {
					// DATA must already have been constructed, or get_instance() is null here. The
					// point is committed before onsuccess runs.
					DATA.get_instance().set_point(DATA.get_instance().get_point() + 1);
					pcb.onsuccess();
				}
			}
			@Override
			public void onVideoClosed() {
			}
		});
		Adunion.getInstance(act).showInterstitial("1");
	}
	public void onResume(){
		Adunion.getInstance(act).preloadInterstitialAd();
	}
}
