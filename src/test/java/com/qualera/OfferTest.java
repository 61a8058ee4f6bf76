/*
 * Checks the offer records OFFER_ELEMENT keeps on external storage under /sys/game/<package>. Each
 * record is text fields joined by "&AND": the kind "OFFER", the offering package, the recommended
 * package, a number and a game name. Creating an element writes a record, and re_check calls back
 * once after the recommended game's OFFER_SELF has been built. A record from another offerer gives
 * also_haved, and with the card removed nothing is read or written.
 */
package com.qualera;

import static com.welrodex.walkingdead8848.GameActivityTest.launch;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    static final String OWN = "com.googleplay.FireStrikeShooterb2";
    static final String RECORD = "/sys/game/com.rec";

    /**
     * Collects callback invocations in order, so a test can assert both which method ran and how
     * often.
     */
    private final List<String> calls = new ArrayList<>();
    private final OFFER_CALLBACK callback = new OFFER_CALLBACK() {
        public void callback(String name, String pak_name) {
            calls.add("callback " + name + " " + pak_name);
        }

        public void also_haved(String name, String pak_name) {
            calls.add("also_haved " + name + " " + pak_name);
        }
    };

    private OFFER_ELEMENT element(Activity activity, String package_name) {
        return new OFFER_ELEMENT(activity, new FileHelper(activity), "Fire Strike Shooter", OWN, package_name, "Rec Game", callback);
    }

    @Test
    public void installedRecommendedGameGrantsOnce() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = launch().get();
        FileHelper files = new FileHelper(activity);
        OFFER_ELEMENT element = element(activity, "com.rec");
        // Building the element alone writes the record, with this game as offerer and field 3 set
        // to "1".
        assertEquals("OFFER&AND" + OWN + "&ANDcom.rec&AND1&ANDFire Strike Shooter", files.readSDFile(RECORD));

        // After OFFER_SELF for com.rec, two re_check calls give only one callback and leave field
        // 3 as "4082", so the grant is not repeated.
        new OFFER_SELF(activity, "Rec Game", "com.rec");
        element.re_check();
        element.re_check();
        assertEquals(List.of("callback Rec Game com.rec"), calls);
        assertEquals("4082", files.readSDFile(RECORD).split("&AND")[3]);
    }

    @Test
    public void recordOfAnotherPackageIsAlsoHaved() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity activity = launch().get();
        FileHelper files = new FileHelper(activity);
        files.createSDFile(RECORD);
        // This record names com.other as offerer for com.rec, so the new element reports
        // also_haved instead of the callback.
        files.writeSDFile("OFFER&ANDcom.other&ANDcom.rec&AND1&ANDOther Game", RECORD);
        element(activity, "com.rec");
        assertEquals(List.of("also_haved Rec Game com.rec"), calls);
    }

    @Test
    public void withoutSdNothingIsReadOrWritten() throws Exception {
        // FileHelper ignores the mount state, so the prepared record is still written. The
        // unchanged record and the empty call list then show that the elements do nothing without
        // a card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Activity activity = launch().get();
        FileHelper files = new FileHelper(activity);
        files.createSDFile(RECORD);
        String installed = "OFFER&AND" + OWN + "&ANDcom.rec&AND1048575&ANDFire Strike Shooter";
        files.writeSDFile(installed, RECORD);
        element(activity, "com.rec").re_check();
        element(activity, "com.none");
        assertEquals(List.of(), calls);
        assertEquals(installed, files.readSDFile(RECORD));
        // No record was created for com.none, so reading it gives the missing-file marker.
        assertEquals("NULLFILE", files.readSDFile("/sys/game/com.none"));
    }
}
