/*
 * showInterstitial calls the listener at once. It passes isSkip false only when
 * preloadInterstitialAd ran after the last show, stop or destroy, then calls onVideoClosed. With
 * no listener set, it only logs.
 */
package com.ltad.core;

import android.app.Activity;
import android.util.Log;

import com.ltad.interstitial.UnityAdListener;

/**
 * Stand-in for the ad SDK: it shows no ad, logs each call (tag "Adunion") and keeps only whether
 * a video is loaded.
 */
public class Adunion {
    public static final int IAD_TYPE_GAMESTART = 1;
    public static final int IAD_TYPE_GAMEPAUSE = 2;
    public static final int IAD_TYPE_GAMEGIFT = 3;
    public static final int IAD_TYPE_GAMEEXIT = 4;
    public static final int LINK_TYPE_MOREGAME = 1;
    public static final int LINK_TYPE_GAMESCORE = 2;

    private static final String TAG = "Adunion";
    private static final Adunion INSTANCE = new Adunion();
    private boolean videoLoaded;
    private UnityAdListener listener;

    public static Adunion getInstance(Activity activity) {
        return INSTANCE;
    }

    public void preloadInterstitialAd() {
        Log.i(TAG, "preloadInterstitialAd");
        videoLoaded = true;
    }

    public void setUnityAdListener(UnityAdListener listener) {
        Log.i(TAG, "setUnityAdListener");
        this.listener = listener;
    }

    public void showInterstitial(String point) {
        Log.i(TAG, "showInterstitial " + point);
        if (listener != null) {
            listener.onVideoCompleted(!videoLoaded);
            videoLoaded = false;
            listener.onVideoClosed();
        }
    }

    public void showInterstitialAd(int type) {
        Log.i(TAG, "showInterstitialAd " + type);
    }

    public void stopLoadingInterstitialAd() {
        Log.i(TAG, "stopLoadingInterstitialAd");
        videoLoaded = false;
    }

    public void preloadBannerAd() {
        Log.i(TAG, "preloadBannerAd");
    }

    public void showBannerAd(int position) {
        Log.i(TAG, "showBannerAd " + position);
    }

    public void closeBannerAd() {
        Log.i(TAG, "closeBannerAd");
    }

    public void linkTo(int type) {
        Log.i(TAG, "linkTo " + type);
    }

    public void destroyInterstitialAd() {
        Log.i(TAG, "destroyInterstitialAd");
        videoLoaded = false;
    }

    public void destroyBannerAd() {
        Log.i(TAG, "destroyBannerAd");
    }
}
