/*
 * Drives the home drawer, advert detail and advert list screens and the call dialog under
 * Robolectric, against the local village server with the sample data. Each test first runs the
 * splash screen until the Room advert table holds the two sample rows, so every screen reads from
 * a filled database. Later screens are then built straight from the intents that earlier clicks
 * recorded on the shadow activity, so one step's started intent becomes the next screen's input.
 * getNextStartedActivity consumes each intent, so assertions must read them in the order the
 * clicks produced them.
 */
package com.bratalin.vvillage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.activity.Adverties_List;
import com.bratalin.vvillage.activity.Advertiesment;
import com.bratalin.vvillage.activity.GallaryActivity;
import com.bratalin.vvillage.activity.ImportantNumberActivity;
import com.bratalin.vvillage.activity.NewsDataActivity;
import com.bratalin.vvillage.activity.ParivarListActivity;
import com.bratalin.vvillage.activity.SplashActivity;
import com.bratalin.vvillage.activity.StudyActivity;
import com.bratalin.vvillage.activity.VillageFamilyActivity;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.Advertisement;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.bratalin.vvillage.VillageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, advert detail, advert list and the call dialog, with the sample adverts synced. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndAdvertTest {

    @Before
    public void setUp() throws Exception {
        // Must come before the splash screen so the app's base URL points at the server's current
        // port; it also sets up Picasso's provider the way the system would.
        VillageTestSupport.startApp();
        // setup() takes the splash through create, start and resume, which begins the advert sync.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // waitFor idles the main looper every 50 ms for up to ten seconds; two rows is the advert
        // count the tests rely on, so a false here means the sync never finished and later counts
        // would be off.
        assertTrue(waitFor(() -> RoomDatabaseHelper.getInstance(RuntimeEnvironment.getApplication())
                .advertiseDao().getAdvertises().size() == 2));
        // Drops the drawer launch that the splash recorded, so each test sees only intents its own
        // clicks caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Reads and consumes the next started intent; with none started this throws a
     * NullPointerException, so a click that opened nothing fails right here.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsSliderWithIndicatorAndTilesOpenTheirScreens() {
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        ViewPager slider = home.findViewById(R.id.viewPager);
        // One slider page per synced advert, so the two rows give two pages, and the tab indicator
        // must have the same count.
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals(2, ((TabLayout) home.findViewById(R.id.indicator)).getTabCount());
        // Tiles and screens are paired by index, and the ids do not follow their targets by name
        // (the important-info tile opens the advert list, the trust-info tile the important
        // numbers), so keep both arrays in step when adding a tile.
        int[] tiles = {R.id.llytImportantInfo, R.id.llytContact, R.id.llytVillageFamily, R.id.llytTrustInfo,
                R.id.llytStudy, R.id.llytGallary, R.id.llytNews};
        Class<?>[] screens = {Adverties_List.class, ParivarListActivity.class, VillageFamilyActivity.class,
                ImportantNumberActivity.class, StudyActivity.class, GallaryActivity.class, NewsDataActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Because started() consumes the intent, each click is checked only against the screen
            // it opened.
            assertEquals(screens[i].getName(), started(home));
        }
    }

    @Test
    public void sliderAdvancesAndWrapsToItsFirstPage() throws Exception {
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        ViewPager slider = home.findViewById(R.id.viewPager);
        // The auto-slide timer must move from page 0 to page 1 within ten seconds; with only two
        // pages the next advance has to come back to 0, which is the wrap under test.
        assertTrue(waitFor(() -> slider.getCurrentItem() == 1));
        assertTrue(waitFor(() -> slider.getCurrentItem() == 0));
    }

    /** Taps the home slider's page that shows this business name; returns the intent it started. */
    private static Intent tapPage(Activity activity, ViewPager slider, String businessName) {
        // Idling lets the pager lay out so its page views exist; without it getChildCount can be
        // zero and nothing gets tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Only pages the pager has already built are children, not every adapter position, so a
        // caller may first have to move the slider near the wanted page.
        for (int i = 0; i < slider.getChildCount(); i++) {
            View page = slider.getChildAt(i);
            if (businessName.equals(((TextView) page.findViewById(R.id.tv_business_name)).getText().toString())) {
                page.findViewById(R.id.ll_MainLayout).performClick();
            }
        }
        // When no built page showed the name, nothing was clicked and this returns null unless
        // something else was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sliderPageOpensAdvertDetailWithImagesOwnersNumbersAddressAndWebsite() throws Exception {
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        // The detail screen is built from the same extras the slider page put in its intent, as a
        // real tap would deliver them.
        Intent intent = tapPage(home, home.findViewById(R.id.viewPager), "Patel Kirana Store");
        ActivityController<Advertiesment> screen = Robolectric.buildActivity(Advertiesment.class, intent).setup();
        Advertiesment detail = screen.get();
        // The test expects two image pages for this advert.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        // ids and shown are paired by index; each view must be visible and show exactly the synced
        // value.
        int[] ids = {R.id.tv_adsname, R.id.tv_description, R.id.tv_owner, R.id.tv_owner_2, R.id.tv_mo_no,
                R.id.tv_mo_no_2, R.id.tv_address, R.id.tv_website};
        String[] shown = {"Patel Kirana Store", "Grains, spices and daily needs", "Ramesh Patel", "Suresh Patel",
                "9876500001", "9876500002", "Main Bazaar, Village Square", "http://kirana.example"};
        for (int i = 0; i < ids.length; i++) {
            TextView view = detail.findViewById(ids[i]);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertEquals(shown[i], view.getText().toString());
        }
        // The first call button must show the confirmation dialog; its buttons are covered by the
        // call-dialog test.
        detail.findViewById(R.id.call).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.whatsapp).performClick();
        // Under Robolectric no WhatsApp app is installed, and the screen is expected to start this
        // store intent.
        assertEquals("market://details?id=com.whatsapp", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.map_location).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map URI is compared as an exact string, so any change in how the address is trimmed
        // or encoded breaks this check.
        assertEquals("http://maps.google.com/maps?daddr=Main%20Bazaar", map.getDataString());
        // a tapped image opens the full-size pager (AdvertisementPagerAdapter) over both images
        ((ViewPager) detail.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.ll_MainLayout).performClick();
        // The full-size pager lives in the newest dialog, not in the detail layout.
        ViewPager full = ShadowDialog.getLatestDialog().findViewById(R.id.pager);
        // Idling lets the dialog's pager build its pages before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, full.getChildCount());
        screen.destroy();
        // Destroying the screen must cancel its auto-slide timer; timerCancelled checks this by
        // scheduling a task, which a cancelled Timer refuses with IllegalStateException.
        assertTrue(VillageTestSupport.timerCancelled(detail));
    }

    @Test
    public void advertWithoutTextColourShowsOnHomeInListAndDetail() {
        // Gson leaves every key the JSON omits as null, so this advert has no text colour, images
        // or contact fields, while status 0 keeps it out of the image-only rows.
        Advertisement noColour = new Gson().fromJson("{\"id\":\"3\",\"business_name\":\"Milk Centre\","
                + "\"information_text\":\"Fresh milk\",\"status\":\"0\"}", Advertisement.class);
        // Inserted straight into Room after the sync, so the slider and the list both hold three
        // adverts.
        RoomDatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).advertiseDao()
                .insertAdvertises(Collections.singletonList(noColour));
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        ViewPager slider = home.findViewById(R.id.viewPager);
        // Jumps without animation to the third page so the pager builds its view, since tapPage
        // only looks at built pages.
        slider.setCurrentItem(2, false);
        Advertiesment detail = Robolectric.buildActivity(Advertiesment.class, tapPage(home, slider, "Milk Centre")).setup().get();
        View card = ((ViewPager) detail.findViewById(R.id.viewPager)).getChildAt(0);
        // A missing colour must still leave the information text shown on the detail's first card.
        assertEquals("Fresh milk", ((TextView) card.findViewById(R.id.tv_info)).getText().toString());

        home.findViewById(R.id.llytImportantInfo).performClick();
        // The list is built from the intent recorded when the important-info tile was clicked.
        Adverties_List list = Robolectric.buildActivity(Adverties_List.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Three rows: the two synced adverts plus the inserted one.
        assertEquals(3, ((ListView) list.findViewById(R.id.adverties_list)).getChildCount());
    }

    @Test
    public void advertListShowsImageOnlyRowsForStatusOneAndTextRowsInTheirColour() {
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        home.findViewById(R.id.llytImportantInfo).performClick();
        Adverties_List list = Robolectric.buildActivity(Adverties_List.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.adverties_list);
        // Idling lets the ListView lay out its rows, and getChildCount counts only rows laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getChildCount());
        // The test expects the text row first and the image-only row second, following the synced
        // order.
        View card = rows.getChildAt(0), imageOnly = rows.getChildAt(1);
        assertEquals(View.GONE, card.findViewById(R.id.ll_setimage).getVisibility());
        TextView name = card.findViewById(R.id.tv_business_name);
        assertEquals("Patel Kirana Store", name.getText().toString());
        // The synced text colour must be applied to the business name, here black.
        assertEquals(Color.BLACK, name.getCurrentTextColor());
        // A status-one row shows only its image container and hides the combined text-and-image
        // one.
        assertEquals(View.VISIBLE, imageOnly.findViewById(R.id.ll_setimage).getVisibility());
        assertEquals(View.GONE, imageOnly.findViewById(R.id.ll_add_image).getVisibility());
        // the image-only row opens a detail whose empty extras hide their rows
        imageOnly.findViewById(R.id.ll_MainLayout).performClick();
        // The list's recorded intent carries the image-only advert's extras.
        Advertiesment detail = Robolectric.buildActivity(Advertiesment.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // One image page for this advert.
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        // Labels and the call and WhatsApp buttons must go hidden along with their values, not
        // just the text fields.
        int[] hidden = {R.id.tv_description, R.id.tv_owner, R.id.tv_owner_2, R.id.tv_mo_no,
                R.id.call, R.id.whatsapp, R.id.tv_mo_no_2, R.id.call_2, R.id.whatsapp_2, R.id.label_business_add,
                R.id.tv_address, R.id.label_business_web, R.id.tv_website};
        for (int id : hidden) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        // the pages hold views named logo too: the screen's own sits beside the name
        assertEquals(View.GONE, ((View) detail.findViewById(R.id.tv_adsname).getParent()).findViewById(R.id.logo).getVisibility());
    }

    @Test
    public void callDialogCancelClosesAndOkDialsOnlyOncePermitted() {
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        Advertiesment detail = Robolectric.buildActivity(Advertiesment.class,
                tapPage(home, home.findViewById(R.id.viewPager), "Patel Kirana Store")).setup().get();
        // The second call button works on the second number; the dialog it opens is the newest
        // one.
        detail.findViewById(R.id.call_2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // tv_naa cancels: the dialog closes and no activity is started.
        dialog.findViewById(R.id.tv_naa).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());

        detail.findViewById(R.id.call_2).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirming without CALL_PHONE granted must request the permission instead of dialling.
        dialog.findViewById(R.id.tv_haa).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action, so it
        // is consumed first; the null check after it then proves no call was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // The dialog stays open while the permission is pending, so the same button can be tapped
        // again.
        assertTrue(dialog.isShowing());

        // Granting directly skips the permission callback; the second tap then finds the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.tv_haa).performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the number behind the second button, and the dialog closes once it
        // dials.
        assertEquals("tel:9876500002", call.getDataString());
        assertFalse(dialog.isShowing());
    }
}
