/*
 * Drives GameActivity through Robolectric and checks start-up, exit, key handling and opening the
 * SDK screen through what the Adunion and Native classes log. launch() and logs() are shared with
 * the other test classes. click() presses a dialog button and drains the main looper, so the
 * listener's work is done before the caller asserts.
 */
package com.welrodex.walkingdead8848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.mysdk.Main;
import com.qualera.FileHelper;

import org.cocos2dx.lib.ShadowNative;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    static final String OWN_RECORD = "/sys/game/com.googleplay.FireStrikeShooterb2";

    /** Starts the game as a phone does from its icon. */
    public static ActivityController<GameActivity> launch() {
        Intent icon = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.googleplay.FireStrikeShooterb2");
        // setup() runs create, start, post-create, resume and visible, so the returned activity is
        // already resumed.
        return Robolectric.buildActivity(GameActivity.class, icon).setup();
    }

    /** What the stand-in behind tag logged, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Clicks a button of the latest dialog, as a player does. */
    static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling runs the work posted to the main looper, including the button's listener, so
        // finish() and the native call have happened on return.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void firstStartMarksOwnOfferRecordAndShowsStartInterstitial() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A null context is accepted because the FileHelper constructor ignores it.
        FileHelper files = new FileHelper(null);
        files.createSDFile(OWN_RECORD);
        // A record written by another game that names this package as the recommended one.
        // Start-up must rewrite its field 3 to "1048575".
        files.writeSDFile("OFFER&ANDcom.other&ANDcom.googleplay.FireStrikeShooterb2&AND1&ANDOther Game", OWN_RECORD);

        GameActivity activity = launch().get();

        assertEquals(GameActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        assertTrue(activity.isResumed());
        // Start-up handed this activity to passActivityInstanceToNative.
        assertSame(activity, ShadowNative.activity);
        assertEquals("1048575", files.readSDFile(OWN_RECORD).split("&AND")[3]);
        // The first start shows only the game-start interstitial, type 1, and makes no other ad
        // call.
        assertEquals(List.of("showInterstitialAd 1"), logs("Adunion"));
    }

    @Test
    public void fifthStartPreloadsVideoInsteadOfStartInterstitial() {
        // DATA.load stores one more start each time, and the preferences persist across activities
        // within a test, so the fifth launch sees the fourth start count.
        for (int i = 0; i < 4; i++) {
            launch().pause().stop().destroy();
        }
        // Clearing here keeps only the fifth launch's calls.
        ShadowLog.clear();
        launch();
        assertTrue(logs("Adunion").contains("preloadInterstitialAd"));
        assertFalse(logs("Adunion").contains("showInterstitialAd 1"));
    }

    @Test
    public void exitDialogExitsOrStays() {
        GameActivity activity = launch().get();
        Native.showQuitDialog();
        // Cancel is pressed first: the dialog text is read from the clicked dialog, native gets
        // BUTTON_NEGATIVE, and the activity must stay alive.
        assertEquals("Do you want to exit Fire Strike Shooter", shadowOf(click(AlertDialog.BUTTON_NEGATIVE)).getMessage());
        assertEquals(List.of("quit result -2"), logs("Native"));
        assertFalse(activity.isFinishing());

        Native.showQuitDialog();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("quit result -1", logs("Native").get(1));
        // Exit tears down both interstitial and banner ads before finish().
        assertTrue(logs("Adunion").containsAll(List.of("destroyInterstitialAd", "destroyBannerAd")));
        assertTrue(activity.isFinishing());

        GameActivity other = launch().get();
        // exit_game finishes the activity directly, with no dialog to click.
        other.exit_game();
        assertTrue(other.isFinishing());
    }

    @Test
    public void volumeUpIsConsumedAndVolumeDownGoesOn() {
        GameActivity activity = launch().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Robolectric's AudioManager keeps stream volumes, so the change the key handler makes can
        // be read back here.
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Volume up is consumed and raises music volume by one. Volume down returns false and
        // leaves the volume as it was, so the event goes on to default handling.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void gotoSdkOpensSdkScreen() {
        GameActivity activity = launch().get();
        activity.goto_sdk();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main.class.getName(), intent.getComponent().getClassName());
        // getFlags() is compared for equality, so FLAG_ACTIVITY_CLEAR_TOP must be the only flag
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }
}
