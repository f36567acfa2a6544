/*
 * Robolectric tests for the directory screens. Each test opens a screen through a Home tile on
 * Drawer_Screen or with an explicit intent, then reads the visible rows and checks texts, sort
 * order, titles and row actions such as the call dialog and WhatsApp. setUp resets the
 * RoomDatabaseHelper singleton, loads the sample data through VillageDataUtils and polls until
 * every table holds its expected count. fromTile and open chain screens by rebuilding each
 * activity from the intent the previous one started.
 */
package com.bratalin.vvillage;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bratalin.vvillage.activity.BlodGroupDetail;
import com.bratalin.vvillage.activity.BloodGroupActivity;
import com.bratalin.vvillage.activity.CommitteMemberActivity;
import com.bratalin.vvillage.activity.FullImageActivity;
import com.bratalin.vvillage.activity.GallaryActivity;
import com.bratalin.vvillage.activity.ImportantNumberActivity;
import com.bratalin.vvillage.activity.NewsDataActivity;
import com.bratalin.vvillage.activity.StudyActivity;
import com.bratalin.vvillage.activity.StudyDetailsActivity;
import com.bratalin.vvillage.activity.SubsidiesActivity;
import com.bratalin.vvillage.activity.VillageFamilyActivity;
import com.bratalin.vvillage.activity.VillageFamilyFullDetails;
import com.bratalin.vvillage.activity.TouchImageView;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.GalleryItem;
import com.bratalin.vvillage.model.ImportantNumber;
import com.bratalin.vvillage.model.NewsItem;
import com.bratalin.vvillage.model.VillageFamily;
import com.bratalin.vvillage.utils.VillageDataUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Village families, important numbers, study, gallery, news, blood groups, committee, subsidies. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryScreensTest {
    private Application app;
    /**
     * The helper instance obtained after the reset in setUp; tests use it to read counts and to
     * insert extra rows before opening a screen.
     */
    private RoomDatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        VillageTestSupport.startApp();
        app = RuntimeEnvironment.getApplication();
        RoomDatabaseHelper.getInstance(app).clearInstance(); // the static instance outlives a test
        db = RoomDatabaseHelper.getInstance(app);
        VillageDataUtils.syncAndroidData(app);
        VillageDataUtils.loadVillageFamily(app);
        VillageDataUtils.loadImportantNumbers(app);
        VillageDataUtils.loadGallery(app);
        VillageDataUtils.loadNews(app);
        // The expected lists in the tests rely on these counts: one details row of status "2", two
        // members of family "1", three important numbers, two gallery items and two news items.
        assertTrue(VillageTestSupport.waitFor(() -> db.ourDetailsDao().getByStatus("2").size() == 1
                && db.villageFamilyDao().getByParivarId("1").size() == 2 && db.importantNumberDao().getAll().size() == 3
                && db.galleryDao().getAll().size() == 2 && db.newsDao().getAll().size() == 2));
    }

    /** Opens the screen that a Home tile starts. */
    private Activity fromTile(int tile, Class<? extends Activity> screen) {
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        // The click only records a started intent; open() then builds the target screen from that
        // intent, so extras set by the tile reach it.
        home.findViewById(tile).performClick();
        return open(home, screen);
    }

    /** Builds the activity of the intent the given activity started last. */
    private Activity open(Activity from, Class<? extends Activity> screen) {
        // Consumes the next recorded intent, so each call sees the intent started after the one
        // read before.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails here if the click started a different screen than expected, instead of failing
        // later on a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static List<String> texts(AdapterView<?> list, int id) {
        // Runs the posted adapter and layout work first; otherwise the list could still have no
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Only the children currently laid out are read, so a list taller than the screen yields
        // just its visible rows.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void tapRow(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // The position is passed as both the position and the id, so a listener that reads either
        // one gets the same row.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static void assertCallDialogOpensFor(View row, int button) {
        row.findViewById(button).performClick();
        // The latest shown dialog is the one the button just opened, because each earlier dialog
        // is dismissed below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
    }

    @Test
    public void villageFamiliesTileShowsFamiliesAndSortedMembersWithCallAndWhatsApp() {
        Activity families = fromTile(R.id.llytVillageFamily, VillageFamilyActivity.class);
        AdapterView<?> grid = families.findViewById(R.id.lvParivar);
        assertEquals(Arrays.asList("Patel", "Shah"), texts(grid, R.id.tvName));
        // Adjacent family cards are tinted with different colour filters, so the first two rows
        // must differ.
        assertNotEquals(grid.getChildAt(0).findViewById(R.id.llytMemberList).getBackground().getColorFilter(),
                grid.getChildAt(1).findViewById(R.id.llytMemberList).getBackground().getColorFilter());

        tapRow(grid, 0);
        Activity members = open(families, VillageFamilyFullDetails.class);
        AdapterView<?> list = members.findViewById(R.id.lvMember);
        assertEquals(Arrays.asList("Dinesh Patel", "Mahesh Patel"), texts(list, R.id.tvName));
        // The title is the tapped family's name followed by " Family".
        assertEquals("Patel Family", members.getTitle().toString());
        assertCallDialogOpensFor(list.getChildAt(0), R.id.ibtnHomeCall);
        // WhatsApp is not installed in this test, so the button opens its Play Store page instead
        // of a chat.
        list.getChildAt(0).findViewById(R.id.ibtnHomeWhatsapp).performClick();
        assertEquals("market://details?id=com.whatsapp",
                shadowOf(members).getNextStartedActivity().getDataString());
    }

    @Test
    public void importantNumbersTileShowsSortedNumbersWithCallAndWhatsApp() {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // With a fake WhatsApp package installed, the button opens a chat intent rather than the
        // store page.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        Activity numbers = fromTile(R.id.llytTrustInfo, ImportantNumberActivity.class);
        AdapterView<?> list = numbers.findViewById(R.id.lvMember);
        assertEquals(Arrays.asList("Ambulance", "Gram Panchayat", "Police Station"), texts(list, R.id.tvName));
        // The numbers follow the name order, not numeric order: 108, then 9876500010, then 100.
        assertEquals(Arrays.asList("108", "9876500010", "100"), texts(list, R.id.tvMobile));

        assertCallDialogOpensFor(list.getChildAt(0), R.id.ibtnHomeCall);
        list.getChildAt(0).findViewById(R.id.ibtnHomeWhatsapp).performClick();
        assertEquals("91108@s.whatsapp.net", shadowOf(numbers).getNextStartedActivity().getStringExtra("jid"));
    }

    @Test
    public void studyTileShowsCategoriesAndTheTappedCategorysEntries() {
        Activity study = fromTile(R.id.llytStudy, StudyActivity.class);
        AdapterView<?> list = study.findViewById(R.id.study_list);
        assertEquals(Arrays.asList("Doctors", "Engineers"), texts(list, R.id.tv_cat));

        // Row 1 is "Engineers", so the details screen lists that category's single entry and takes
        // the category as its title.
        tapRow(list, 1);
        Activity details = open(study, StudyDetailsActivity.class);
        AdapterView<?> entries = details.findViewById(R.id.lvCommitteMember);
        assertEquals(Arrays.asList("Nilesh Shah"), texts(entries, R.id.tvName));
        assertEquals(Arrays.asList("B.E. Civil"), texts(entries, R.id.tvStudy));
        assertEquals("Engineers", details.getTitle().toString());
        assertCallDialogOpensFor(entries.getChildAt(0), R.id.ibtnHomeCall);
    }

    @Test
    public void galleryTileShowsPhotosAndOpensTheTappedOneFullScreen() {
        Activity gallery = fromTile(R.id.llytGallary, GallaryActivity.class);
        AdapterView<?> grid = gallery.findViewById(R.id.gallerygridview);
        assertEquals(Arrays.asList("Temple festival", "School day"), texts(grid, R.id.tvName));

        tapRow(grid, 1);
        Activity full = open(gallery, FullImageActivity.class);
        ViewPager pager = full.findViewById(R.id.autoScrollViewPager);
        // The pager starts at the tapped index, here 1, and the caption shows that item's title.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("School day", ((TextView) full.findViewById(R.id.tvTitle)).getText().toString());
        // Each page holds a TouchImageView, so full-screen images can be zoomed.
        assertTrue(pager.getChildAt(0).findViewById(R.id.imageView) instanceof TouchImageView);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void newsTileShowsMessagesDatesAndImagesAndAnImageOpensFull() {
        // Inserted before the screen opens, so the third item appears after the two synced ones.
        db.newsDao().insert(Arrays.asList(new NewsItem("3", "Health camp", "images/news1.png", null)));
        Activity news = fromTile(R.id.llytNews, NewsDataActivity.class);
        AdapterView<?> grid = news.findViewById(R.id.NewsDataList);
        assertEquals(Arrays.asList("Gram sabha meeting on Sunday at 10 am", "Water supply will be closed on Monday",
                "Health camp"), texts(grid, R.id.tvName));
        // no card covers another, whatever their heights
        for (int i = 1; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            for (int j = 0; j < i; j++) {
                View other = grid.getChildAt(j);
                // Two cards overlap only if they intersect on both axes; strict comparisons let
                // cards whose edges just touch pass.
                assertFalse(card.getLeft() < other.getRight() && other.getLeft() < card.getRight()
                        && card.getTop() < other.getBottom() && other.getTop() < card.getBottom());
            }
        }
        // The first card shows its image area and the second has it removed; the tap below relies
        // on the first card's image.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ll_image).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.ll_image).getVisibility());

        grid.getChildAt(0).findViewById(R.id.NewsImagview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping the image opens a dialog that holds the large image; its close button must
        // dismiss it.
        assertTrue(dialog.isShowing() && dialog.findViewById(R.id.imagenews) != null);
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bloodGroupsIntentShowsGroupsAndTheTappedGroupsMembers() {
        Activity groups = Robolectric.buildActivity(BloodGroupActivity.class,
                new Intent(app, BloodGroupActivity.class)).setup().get();
        AdapterView<?> grid = groups.findViewById(R.id.lvParivar);
        // The grid rows are the BloodGroupList resource array, in the same order.
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.BloodGroupList)), texts(grid, R.id.tvName));

        // Position 2 opens the members of that group, with the group name "B+" as the screen
        // title.
        tapRow(grid, 2);
        Activity members = open(groups, BlodGroupDetail.class);
        AdapterView<?> list = members.findViewById(R.id.lvMember);
        assertEquals(Arrays.asList("Mahesh Patel", "Kiran Shah"), texts(list, R.id.tvName));
        assertEquals("B+", members.getTitle().toString());
        assertCallDialogOpensFor(list.getChildAt(0), R.id.ibtnHomeCall);
    }

    @Test
    public void committeeIntentShowsOurDetailsOfThatStatus() {
        // The status extra selects which details rows are listed, and the title extra becomes the
        // screen title.
        Intent intent = new Intent(app, CommitteMemberActivity.class).putExtra("status", "1").putExtra("title", "Committee");
        Activity committee = Robolectric.buildActivity(CommitteMemberActivity.class, intent).setup().get();
        AdapterView<?> list = committee.findViewById(R.id.lvCommitteMember);
        assertEquals(Arrays.asList("Sarpanch", "Secretary"), texts(list, R.id.tvPost));
        assertEquals(Arrays.asList("Haresh Patel", "Manoj Shah"), texts(list, R.id.tvName));
        assertEquals("Committee", committee.getTitle().toString());
        assertCallDialogOpensFor(list.getChildAt(0), R.id.ibtnCall);
    }

    @Test
    public void subsidiesIntentShowsOurDetailsOfThatStatusForBothKnownTitles() {
        // Both known titles list the same status "2" row; an unknown title lists none, as the
        // later test shows.
        for (int title : new int[]{R.string.Subsidies, R.string.PurposeOrganization}) {
            Intent intent = new Intent(app, SubsidiesActivity.class).putExtra("status", "2").putExtra("title", app.getString(title));
            Activity subsidies = Robolectric.buildActivity(SubsidiesActivity.class, intent).setup().get();
            AdapterView<?> list = subsidies.findViewById(R.id.lvCommitteMember);
            assertEquals(Arrays.asList("Apply at the panchayat office"), texts(list, R.id.tvName));
            assertEquals(app.getString(title), subsidies.getTitle().toString());
            assertCallDialogOpensFor(list.getChildAt(0), R.id.ibtnCall);
        }
    }

    @Test
    public void importantNumbersAndVillageMembersSortByNameIgnoringCase() {
        // A lowercase name shows the sort ignores case: compared by char code, "fire" ('f' is 102)
        // would sort after every capitalised name ('P' is 80).
        db.importantNumberDao().insert(new ArrayList<>(Arrays.asList(new ImportantNumber("9", "fire brigade", "101"))));
        db.villageFamilyDao().insert(new ArrayList<>(Arrays.asList(new VillageFamily("9", "1", "bhavna Patel", ""))));
        Activity numbers = Robolectric.buildActivity(ImportantNumberActivity.class).setup().get();
        // "fire brigade" falls between "Ambulance" and "Gram Panchayat", because 'f' comes before
        // 'g' once case is ignored.
        assertEquals(Arrays.asList("Ambulance", "fire brigade", "Gram Panchayat", "Police Station"),
                texts(numbers.findViewById(R.id.lvMember), R.id.tvName));
        Intent intent = new Intent(app, VillageFamilyFullDetails.class).putExtra("id", "1").putExtra("name", "Patel");
        Activity members = Robolectric.buildActivity(VillageFamilyFullDetails.class, intent).setup().get();
        assertEquals(Arrays.asList("bhavna Patel", "Dinesh Patel", "Mahesh Patel"),
                texts(members.findViewById(R.id.lvMember), R.id.tvName));
    }

    @Test
    public void newsDatesShowDayMonthYearAndTwelveHourTime() {
        TimeZone zone = TimeZone.getDefault();
        // Pins the default zone to UTC so the formatted times are the same on every machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Activity news = Robolectric.buildActivity(NewsDataActivity.class).setup().get();
            // Dates show day-month-year and a 12-hour clock with an AM/PM marker, for example
            // 14-11-2023 10:13 PM.
            assertEquals(Arrays.asList("14-11-2023 10:13 PM", "26-11-2023 12:00 PM"),
                    texts(news.findViewById(R.id.NewsDataList), R.id.time));
        } finally {
            // Restored in finally, so later tests keep the original zone even if the assertion
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void subsidiesWithAnUnknownTitleShowNoRows() {
        Intent intent = new Intent(app, SubsidiesActivity.class).putExtra("status", "2").putExtra("title", "Other");
        Activity subsidies = Robolectric.buildActivity(SubsidiesActivity.class, intent).setup().get();
        // The status matches a row, yet an unknown title gives zero rows, so the title decides
        // whether data is listed.
        assertEquals(0, ((AdapterView<?>) subsidies.findViewById(R.id.lvCommitteMember)).getCount());
        assertEquals("Other", subsidies.getTitle().toString());
    }

    @Test
    public void galleryTitleFollowsThePage() {
        // GallaryActivity is built first so that its static galleryItems list is in place for
        // FullImageActivity.
        Robolectric.buildActivity(GallaryActivity.class).setup();
        Intent intent = new Intent(app, FullImageActivity.class).putExtra("position", 0);
        Activity full = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        TextView title = full.findViewById(R.id.tvTitle);
        // The caption follows the pager: page 0 shows the first item's title, and moving to page 1
        // shows the second's.
        assertEquals("Temple festival", title.getText().toString());
        ((ViewPager) full.findViewById(R.id.autoScrollViewPager)).setCurrentItem(1);
        assertEquals("School day", title.getText().toString());
        // Replaces the first item with one whose second field is null; paging back to it then
        // shows the generic Gallary string as the title.
        GallaryActivity.galleryItems.set(0, new GalleryItem("1", null, "images/gallery1.png", "1"));
        ((ViewPager) full.findViewById(R.id.autoScrollViewPager)).setCurrentItem(0);
        assertEquals(app.getString(R.string.Gallary), title.getText().toString());
    }
}
