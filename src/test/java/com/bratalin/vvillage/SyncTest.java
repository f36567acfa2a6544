/*
 * Checks how the splash screen syncs data from the local village server into the Room tables: a
 * first launch with its progress dialog, a failed load with its retry dialog, a later launch with
 * cached data that opens the drawer at once, and a launch without network. Each test resets the
 * splash flag and reopens the database handle, so no test sees another's state. Contents are
 * checked through tables(), which counts rows and null fields directly in SQLite rather than
 * through the DAOs.
 */
package com.bratalin.vvillage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bratalin.vvillage.activity.SplashActivity;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.utils.VillageDataUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import static com.bratalin.vvillage.VillageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    /**
     * Every table the sync fills, in the order tables() reports them; a table added to the sync
     * needs adding here or its rows go unchecked.
     */
    private static final String[] TABLES = {"Adverties", "Develop_By", "Parivar_Name", "All_Parivar_Member",
            "Member_Detail", "Study_Category", "Study_Details", "Our_Details", "Gallery", "Important_Number",
            "Village_Family", "News"};
    private RoomDatabaseHelper database;

    @Before
    public void setUp() throws Exception {
        VillageTestSupport.startApp();
        // a new process (no splash flag or database handle of an earlier test); the user allowed accounts
        SplashActivity.dataReady = false;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.GET_ACCOUNTS");
        // Dropping the old handle makes the next getInstance open a new, empty database, and the
        // field keeps that handle for tables() and DAO calls.
        RoomDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
        database = RoomDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Rows of each table, and how many of their fields were left null (a key the JSON lacks). */
    private String tables() {
        StringBuilder text = new StringBuilder();
        for (String table : TABLES) {
            int rows = 0, nulls = 0;
            // Raw SQL through the open helper reads every column, including those no DAO method
            // returns.
            try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM " + table)) {
                for (; cursor.moveToNext(); rows++) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Each null field counts once per column and row, so two rows each missing
                        // three keys report 6 null.
                        nulls += cursor.isNull(i) ? 1 : 0;
                    }
                }
            }
            // A table with no nulls gets no suffix, so a fully filled table reads like
            // Adverties=2.
            text.append(table).append('=').append(rows).append(nulls > 0 ? "(" + nulls + " null)" : "").append(' ');
        }
        return text.toString().trim();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, so tests can assert that no screen opened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsProgressSyncsEveryTableThenOpensDrawer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the stand-in may answer within setup(), so the progress dialog may be gone already
        Dialog progress = ShadowDialog.getLatestDialog();
        // Even if already dismissed, the progress dialog must have been non-cancelable.
        assertFalse(shadowOf(progress).isCancelable());

        // Expected row counts per table in TABLES order, with no null suffix: every field of every
        // synced row was filled.
        String filled = "Adverties=2 Develop_By=1 Parivar_Name=2 All_Parivar_Member=3 Member_Detail=3 Study_Category=2"
                + " Study_Details=2 Our_Details=3 Gallery=2 Important_Number=3 Village_Family=3 News=2";
        // The result is ignored because the next assertion reports any mismatch with the actual
        // counts.
        waitFor(() -> splash.isFinishing() && filled.equals(tables()));
        assertEquals(filled, tables());
        assertFalse(progress.isShowing());
        assertEquals(Drawer_Screen.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // a later load only refreshes the table: no progress dialog, no new drawer screen
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Emptying the table first makes the reload's two rows observable.
        database.advertiseDao().deleteAllAdvertises();
        VillageDataUtils.loadAdvertises(screen);
        // The latest dialog is still the first launch's progress dialog, so the later load showed
        // none.
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertTrue(waitFor(() -> database.advertiseDao().getAdvertises().size() == 2));
        assertNull(next(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void failedFirstLoadClosesProgressAndOffersToRetry() throws Exception {
        // The server is stopped for the step and restarted on the same port even if the step
        // fails, so later tests still reach it.
        VillageTestSupport.whileServerDown(() -> {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // the refused request may come back within setup(): the progress dialog, then the offline one
            assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().size() == 2));
            assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
            Dialog retry = ShadowDialog.getLatestDialog();
            assertTrue(retry.isShowing());
            // The offline dialog's confirm restarts the splash screen to retry.
            retry.findViewById(R.id.tv_haa).performClick();
            assertEquals(SplashActivity.class.getName(), next(splash));
        });
    }

    @Test
    public void laterLaunchOpensDrawerAfterHalfASecondAndRefreshesInBackground() throws Exception {
        Advertisement cached = new Gson().fromJson("{\"id\":\"9\"}", Advertisement.class);
        // With one row cached, the splash is expected to show no dialog and to start nothing at
        // first.
        database.advertiseDao().insertAdvertises(Collections.singletonList(cached));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(next(splash));
        // Advances the main looper's clock by 500 ms; the drawer must not start before then and
        // must have started by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Drawer_Screen.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
        // A count of two means the background refresh replaced the cached row with the sample
        // adverts rather than adding to it.
        assertTrue(waitFor(() -> database.advertiseDao().getAdvertises().size() == 2));
    }

    @Test
    public void withoutNetworkSplashStaysAndHomeOffersToRetry() throws Exception {
        // the app asks getNetworkInfo(type), which clearAllNetworks() leaves as it was
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // Clearing both network types makes the app's check fail for Wi-Fi and mobile.
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The real sleep lets any background request finish, and the idle then runs what it
        // posted, so a stray sync would show up in the counts below.
        Thread.sleep(2000); // time for any request to come back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(next(splash));
        assertFalse(splash.isFinishing());
        // String.join builds the all-empty expectation, e.g. Adverties=0 Develop_By=0 and so on up
        // to News=0.
        assertEquals(String.join("=0 ", TABLES) + "=0", tables());

        Drawer_Screen drawer = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        // The drawer opened with no data is expected to show a no-internet dialog whose confirm
        // returns to the splash.
        Dialog noInternet = ShadowDialog.getLatestDialog();
        assertTrue(noInternet.isShowing());
        noInternet.findViewById(R.id.tv_haa).performClick();
        assertEquals(SplashActivity.class.getName(), next(drawer));
    }
}
