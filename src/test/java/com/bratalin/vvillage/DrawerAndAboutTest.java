/*
 * Robolectric tests for the drawer menu of Drawer_Screen, its back-press handling, the About
 * fragment's contact actions and HomeActivity's NavigationView. openDrawerScreen must run first
 * because it stores the activity that tapDrawerRow and the assertions use. Each helper idles the
 * main looper so that fragment transactions have run before content() reads the fragment in
 * nav_contentframe.
 */
package com.bratalin.vvillage;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.activity.HomeActivity;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.fragment.AboutUsFragment;
import com.bratalin.vvillage.fragment.HomeFragment;
import com.bratalin.vvillage.utils.VillageDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndAboutTest {
    /**
     * Set by openDrawerScreen; tapDrawerRow reads it, so it is null until a test opens the screen.
     */
    private Drawer_Screen drawer;

    @Before
    public void setUp() throws Exception {
        VillageTestSupport.startApp();
    }

    private Drawer_Screen openDrawerScreen() {
        drawer = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        // Lets the first fragment transaction commit, so content() finds the Home fragment right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    private void tapDrawerRow(int position) {
        ListView list = drawer.findViewById(R.id.lvDrawerMenu);
        list.performItemClick(list.getChildAt(position), position, position);
        // Idles after the tap so the fragment replacement or the started intent is in place before
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object content(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_contentframe);
    }

    @Test
    public void drawerEntriesShareRateAndSwitchFragments() throws Exception {
        openDrawerScreen();
        // Captured before switching, so the test can check that the replaced Home fragment's timer
        // was cancelled.
        Object home = content(drawer);
        tapDrawerRow(3);
        assertTrue(content(drawer) instanceof AboutUsFragment);
        assertEquals(drawer.getString(R.string.DevelopBy), drawer.getSupportActionBar().getTitle().toString());
        assertTrue(VillageTestSupport.timerCancelled(home));

        tapDrawerRow(1);
        // The share row starts a chooser that wraps a plain-text ACTION_SEND, whose text ends with
        // this package's store details path.
        Intent chooser = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.bratalin.vvillage"));

        tapDrawerRow(2);
        // The rate row opens the market link for this package directly, with no chooser.
        Intent rate = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.bratalin.vvillage", rate.getDataString());

        tapDrawerRow(0);
        assertTrue(content(drawer) instanceof HomeFragment);
        assertEquals(drawer.getString(R.string.app_header), drawer.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void backClosesDrawerThenExitsOnlyOnSecondPressWithinTwoSeconds() {
        openDrawerScreen();
        DrawerLayout layout = drawer.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before Back is pressed.
        layout.openDrawer(GravityCompat.START, false);
        drawer.onBackPressed();
        for (int frame = 0; frame < 50; frame++) { // the frames a device draws while the drawer slides shut
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each step advances the closing slide after 20 ms of looper time; 50 frames give one
            // second, enough for the drawer to shut.
            layout.computeScroll();
        }
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        // The first Back only closes the drawer, so no exit toast appears yet.
        assertNull(ShadowToast.getLatestToast());

        drawer.onBackPressed();
        assertEquals("Please click Back again to exit", ShadowToast.getTextOfLatestToast());
        // After 2100 ms the two-second window has passed, so the next Back counts as a first press
        // again and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        drawer.onBackPressed();
        assertFalse(drawer.isFinishing());

        // 1500 ms after that press is within the two-second window, so this Back finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        drawer.onBackPressed();
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void aboutShowsDeveloperRecordAndItsActions() throws Exception {
        VillageDataUtils.syncAndroidData(RuntimeEnvironment.getApplication());
        RoomDatabaseHelper db = RoomDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // The About fragment reads the DevelopBy record, so the test waits until the sync has
        // stored it.
        assertTrue(VillageTestSupport.waitFor(() -> db.developByDao().getDevelopBy() != null));
        openDrawerScreen();
        tapDrawerRow(3);
        TextView email = drawer.findViewById(R.id.tv_email);
        assertEquals("9876500050", ((TextView) drawer.findViewById(R.id.tvMobileNo)).getText().toString());
        assertEquals("http://developer.example", ((TextView) drawer.findViewById(R.id.tv_website)).getText().toString());
        assertEquals("info@developer.example", email.getText().toString());

        drawer.findViewById(R.id.ibtnMobileCall).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        // The call button opens a confirmation dialog, recognised by its tv_haa view.
        assertNotNull(call.findViewById(R.id.tv_haa));

        drawer.findViewById(R.id.ibtnWhatsappCall).performClick();
        assertEquals("market://details?id=com.whatsapp", shadowOf(drawer).getNextStartedActivity().getDataString());
        // Without WhatsApp, the button opens its store page and shows a toast.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(drawer.getPackageManager()).installPackage(whatsapp);
        drawer.findViewById(R.id.ibtnWhatsappCall).performClick();
        Intent chat = shadowOf(drawer).getNextStartedActivity();
        assertEquals("com.whatsapp.Conversation", chat.getComponent().getClassName());
        // The jid is "91" followed by the mobile number: "91" + "9876500050".
        assertEquals("919876500050@s.whatsapp.net", chat.getStringExtra("jid"));

        drawer.findViewById(R.id.ibtnEmail).performClick();
        // The email button starts a chooser; the wrapped intent has type message/rfc822 and the
        // address as its first recipient.
        Intent mail = shadowOf(drawer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("info@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // A long press on the address copies it to the clipboard.
        email.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) drawer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("info@developer.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutWithoutRecordHidesTheButtons() {
        // Deleting the record before opening About makes the fragment find none, so all three
        // action buttons are hidden.
        RoomDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).developByDao().deleteAll();
        openDrawerScreen();
        tapDrawerRow(3);
        for (int id : new int[]{R.id.ibtnMobileCall, R.id.ibtnWhatsappCall, R.id.ibtnEmail}) {
            assertEquals(View.GONE, drawer.findViewById(id).getVisibility());
        }
    }

    @Test
    public void homeActivityNavigationViewSwitchesSharesAndBackReturnsHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        NavigationView nav = home.findViewById(R.id.nav_view);
        // Simulates selecting the About item in the navigation menu.
        nav.getMenu().performIdentifierAction(R.id.nav_DevelopBy, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(home) instanceof AboutUsFragment);
        assertEquals(home.getString(R.string.DevelopBy), home.getTitle().toString());

        nav.getMenu().performIdentifierAction(R.id.nav_ShareApp, 0);
        // Share starts a chooser but leaves the About fragment on screen.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.bratalin.vvillage"));

        // Share leaves About on screen, so Back still returns Home
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(home) instanceof HomeFragment);
        assertEquals(home.getString(R.string.Home), home.getTitle().toString());
        // Returning Home also checks the first menu item again.
        assertTrue(nav.getMenu().getItem(0).isChecked());
        assertFalse(home.isFinishing());
        DrawerLayout layout = home.findViewById(R.id.drawer_layout);
        // With the drawer open, Back closes it instead of finishing the activity.
        layout.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        layout.closeDrawer(GravityCompat.START, false);
        // With the drawer closed and Home shown, Back finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
