/*
 * Checks that the ad helper GameActivity.get_ltad() returns maps each known view id to exactly one
 * Adunion call and ignores ids it doesn't handle. It does this by reading back what Adunion logged
 * under its tag, in order.
 */
package com.dataeye.plugin;

import static com.welrodex.walkingdead8848.GameActivityTest.launch;
import static com.welrodex.walkingdead8848.GameActivityTest.logs;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.googleplay.FireStrikeShooterb2.R;
import com.ltad.core.Adunion;
import com.welrodex.walkingdead8848.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * A detached view that carries only the id, because linkToClickHandler takes a View while the
     * other handlers take a bare id.
     */
    private View view(GameActivity activity, int id) {
        View view = new View(activity);
        view.setId(id);
        return view;
    }

    @Test
    public void eachIdAsksForItsOwnAdCall() {
        GameActivity activity = launch().get();
        MainActivity ltad = activity.get_ltad();
        // Clearing after launch drops the calls made during start-up, such as the start
        // interstitial, so only the handler calls are compared.
        ShadowLog.clear();
        ltad.interstitialAdClickHandler(R.id.preload_interstitial);
        ltad.interstitialAdClickHandler(R.id.gamestart);
        ltad.interstitialAdClickHandler(R.id.gamepause);
        ltad.interstitialAdClickHandler(R.id.gamegift);
        ltad.interstitialAdClickHandler(R.id.gameexit);
        ltad.interstitialAdClickHandler(R.id.stopLoading);
        ltad.bannerAdClickHandler(R.id.preload_banner);
        ltad.bannerAdClickHandler(R.id.closebanner);
        ltad.show_banner();
        ltad.hide_banner();
        ltad.linkToClickHandler(view(activity, R.id.moregame));
        ltad.linkToClickHandler(view(activity, R.id.gamescore));
        // Order matters here: the closebanner click logs the first "closeBannerAd", show_banner
        // then logs "showBannerAd 0", and hide_banner logs the second "closeBannerAd".
        assertEquals(List.of("preloadInterstitialAd",
                "showInterstitialAd " + Adunion.IAD_TYPE_GAMESTART,
                "showInterstitialAd " + Adunion.IAD_TYPE_GAMEPAUSE,
                "showInterstitialAd " + Adunion.IAD_TYPE_GAMEGIFT,
                "showInterstitialAd " + Adunion.IAD_TYPE_GAMEEXIT,
                "stopLoadingInterstitialAd", "preloadBannerAd", "closeBannerAd", "showBannerAd 0", "closeBannerAd",
                "linkTo " + Adunion.LINK_TYPE_MOREGAME, "linkTo " + Adunion.LINK_TYPE_GAMESCORE), logs("Adunion"));
    }

    @Test
    public void unknownIdAsksForNothing() {
        GameActivity activity = launch().get();
        MainActivity ltad = activity.get_ltad();
        ShadowLog.clear();
        // Each of these ids is valid for another handler, such as moregame for links, and must log
        // nothing when given to the wrong one.
        ltad.interstitialAdClickHandler(R.id.moregame);
        ltad.bannerAdClickHandler(R.id.gamestart);
        ltad.linkToClickHandler(view(activity, R.id.gamestart));
        assertEquals(List.of(), logs("Adunion"));
    }
}
