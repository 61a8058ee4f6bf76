/*
 * Checks GameActivity.pay. With enough points it subtracts them and reports 0 to native. With too
 * few it shows a dialog offering a video: cancel reports -1 and shows the failure toast. Points
 * are read back through a fresh DATA load, which checks what was committed rather than what is
 * held in memory.
 */
package com.welrodex.walkingdead8848;

import static com.welrodex.walkingdead8848.GameActivityTest.click;
import static com.welrodex.walkingdead8848.GameActivityTest.launch;
import static com.welrodex.walkingdead8848.GameActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.cocos2dx.cpp.DATA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    static final String FAILED = "Watch Video failed, can not get reward";

    /** Points as the next start reads them. */
    private int storedPoints(GameActivity activity) {
        // A new DATA replaces the shared instance, and load() re-reads the preferences. It also
        // raises the stored start count, which these tests don't check.
        new DATA(activity).load();
        return DATA.get_instance().get_point();
    }

    @Test
    public void enoughPointsPay() {
        GameActivity activity = launch().get();
        // set_point commits, so the stored value starts at 10 before the first payment.
        DATA.get_instance().set_point(10);
        activity.pay(3);
        assertEquals(7, storedPoints(activity));
        assertEquals("success!!!and now you have 7 points!", ShadowToast.getTextOfLatestToast());
        // Paying exactly the remaining 7 points still succeeds and leaves 0.
        activity.pay(7);
        assertEquals(0, storedPoints(activity));
        assertEquals(List.of("payment result 0", "payment result 0"), logs("Native"));
    }

    @Test
    public void tooFewPointsShowDialogAndCancelFails() {
        GameActivity activity = launch().get();
        DATA.get_instance().set_point(2);
        activity.pay(3);
        AlertDialog dialog = click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Your points are insufficient,get this item need 3 points but you have 2 points!", shadowOf(dialog).getMessage());
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("payment result -1"), logs("Native"));
        assertEquals(2, storedPoints(activity));
    }

    @Test
    public void watchedVideoAddsPointUntilNoneIsLoaded() {
        ActivityController<GameActivity> controller = launch();
        GameActivity activity = controller.get();
        activity.pay(1);
        // Accepting plays a video whose completion adds a point. The purchase of 1 is still
        // reported to native as -1.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, storedPoints(activity));
        assertEquals(List.of("payment result -1"), logs("Native"));

        activity.pay(5);
        // The first show used up the loaded video, so this one counts as skipped: no point is
        // added and the failure toast appears.
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, storedPoints(activity));
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        assertEquals(2, logs("Native").size());

        // Pausing and resuming preloads a video again, so the third offer adds a point.
        controller.pause().resume();
        activity.pay(5);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, storedPoints(activity));
    }
}
