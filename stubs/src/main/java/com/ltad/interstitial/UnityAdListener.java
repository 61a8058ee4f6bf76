package com.ltad.interstitial;

/**
 * Stand-in for the ad SDK's video listener.
 */
public interface UnityAdListener {
    void onVideoCompleted(boolean isSkip);

    void onVideoClosed();
}
