/*
 * Robolectric tests for the family screens: the family grid reached from the contact tile, a
 * family's members in ParivarDetail with its letter side index, and ParivarMemberDetail with its
 * household and ages. setUp clears the family names and re-syncs the sample data, then waits until
 * both names are stored. texts() joins the visible rows with ';' after each, so an empty field
 * still shows as its own slot.
 */
package com.bratalin.vvillage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.activity.ParivarDetail;
import com.bratalin.vvillage.activity.ParivarListActivity;
import com.bratalin.vvillage.activity.ParivarMemberDetail;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.MemberDetail;
import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.bratalin.vvillage.VillageTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family grid, the tapped family's members, a member's details, with the sample data synced. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        VillageTestSupport.startApp();
        RoomDatabaseHelper db = RoomDatabaseHelper.getInstance(app);
        // Clearing first means the wait below is met only once the sync has stored the names
        // again.
        db.parivarNameDao().deleteAllParivarNames();
        VillageDataUtils.syncAndroidData(app);
        assertTrue(waitFor(() -> db.parivarNameDao().getParivarNames().size() == 2));
    }

    private static String texts(AbsListView list, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Example: rows "Dinesh Patel" and "Mahesh Patel" give "Dinesh Patel;Mahesh Patel;".
            shown.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(';');
        }
        return shown.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void familyTileOpensGridThenMembersThenMemberDetails() throws Exception {
        Drawer_Screen home = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        // The contact tile starts ParivarListActivity; its intent is replayed to build that
        // screen.
        home.findViewById(R.id.llytContact).performClick();
        ParivarListActivity families = Robolectric.buildActivity(ParivarListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = families.findViewById(R.id.lvParivar);
        assertEquals("Patel;Shah;", texts(grid, R.id.tvName));
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Intent members = shadowOf(families).getNextStartedActivity();
        ParivarDetail detail = Robolectric.buildActivity(ParivarDetail.class, members).setup().get();
        ListView list = detail.findViewById(R.id.lvMember);
        assertEquals("Dinesh Patel;Mahesh Patel;", texts(list, R.id.tvName));
        // The first member has no mobile number, so its slot is empty before the first ';'.
        assertEquals(";9876500021;", texts(list, R.id.tvMobile));
        // Clicking the second row, Mahesh Patel, starts the member detail screen.
        list.getChildAt(1).performClick();

        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // the row was tapped
        ParivarMemberDetail member = Robolectric.buildActivity(ParivarMemberDetail.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Mahesh Patel", ((TextView) member.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Near Temple", ((TextView) member.findViewById(R.id.tvhomeAddress)).getText().toString());
        ListView household = member.findViewById(R.id.lvMember);
        // The household adapter is set after the screen opens, so the test waits for it before
        // reading rows.
        assertTrue(waitFor(() -> household.getAdapter() != null));
        // The household lists the member first, then the other household member.
        assertEquals("Mahesh Patel;Geeta Patel;", texts(household, R.id.tvName));
        // the screen opens at its top, with the member's name on it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals(0, member.findViewById(R.id.scrollviewMember).getScrollY());
        assertTrue(member.findViewById(R.id.tv_name).getGlobalVisibleRect(new Rect()));
        member.findViewById(R.id.ibtnHomeCall).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The first WhatsApp-number button starts a chooser wrapping an smsto: intent for the
        // member's mobile.
        member.findViewById(R.id.ibtnWhatsAppNo1).performClick();
        Intent chooser = shadowOf(member).getNextStartedActivity();
        assertEquals("smsto:9876500021", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        member.findViewById(R.id.map_location).performClick();
        // The address is URL-encoded in the map query, so its space becomes %20.
        assertEquals("geo:0,0?q=Near%20Temple", shadowOf(member).getNextStartedActivity().getDataString());
    }

    @Test
    public void membersAreSortedIgnoringCaseAndASideLetterScrollsToItsFirstMember() {
        List<ParivarMember> members = new ArrayList<>();
        // Adds 26 members from "Zari" down to "Aari", in reverse order, so the screen has to sort
        // them.
        for (char c = 'Z'; c >= 'A'; c--) {
            members.add(new ParivarMember("9" + c, "9", "", c + "ari", "", "", "", "", "", "", "", "", ""));
        }
        // A lowercase "bhavesh" makes 27 rows and adds its own side letter "b".
        members.add(new ParivarMember("9b", "9", "", "bhavesh", "", "", "", "", "", "", "", "", ""));
        RoomDatabaseHelper.getInstance(app).parivarMemberDao().insertAll(members);
        Intent intent = new Intent(app, ParivarDetail.class).putExtra("id", "9").putExtra("name", "Test");
        ParivarDetail detail = Robolectric.buildActivity(ParivarDetail.class, intent).setup().get();
        ListView list = detail.findViewById(R.id.lvMember);
        // case is ignored in sorting, not in the side letters
        assertTrue(texts(list, R.id.tvName).startsWith("Aari;Bari;bhavesh;Cari;"));
        LinearLayout side = detail.findViewById(R.id.side_index);
        // 27 letters: A and B, then the lowercase b at index 2, then C to Z, with Z at index 26.
        assertEquals(27, side.getChildCount());
        assertEquals("b", ((TextView) side.getChildAt(2)).getText().toString());
        assertEquals("Z", ((TextView) side.getChildAt(26)).getText().toString());
        // Tapping Z scrolls to its first member, row 26; two seconds of looper time let the scroll
        // finish and make the last row visible.
        side.getChildAt(26).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(26, list.getLastVisiblePosition());
    }

    @Test
    public void memberAgesAreWorkedOutFromBirthDates() throws Exception {
        LocalDate today = LocalDate.now();
        // Birth dates one day before and one day after the 30th birthday give 30 and 29; the last
        // two members have no birth date and carry stored ages.
        RoomDatabaseHelper.getInstance(app).memberDetailDao().insertMembers(Arrays.asList(
                member("a", today.minusYears(30).minusDays(1), "1"),
                member("b", today.minusYears(30).plusDays(1), "1"),
                member("c", null, "40"), member("d", null, "0")));
        // KEY_ID "77" matches the household id that member() gives to every inserted member.
        Intent intent = new Intent(app, ParivarMemberDetail.class).putExtra(VillageDataUtils.KEY_ID, "77")
                .putExtra(VillageDataUtils.KEY_NAME, "Test");
        ParivarMemberDetail screen = Robolectric.buildActivity(ParivarMemberDetail.class, intent).setup().get();
        ListView household = screen.findViewById(R.id.lvMember);
        assertTrue(waitFor(() -> household.getAdapter() != null));
        // birthday passed yesterday, birthday tomorrow, stored ages without a birth date
        assertEquals("30;29;40;0;", texts(household, R.id.tvAge));
        // The member with stored age "0" still shows "0" in its text, but its age row is hidden.
        assertEquals(View.GONE, household.getChildAt(3).findViewById(R.id.ll_age).getVisibility());
    }

    private static MemberDetail member(String id, LocalDate birth, String age) {
        // Noon local time keeps the intended day when read back in the same zone; the value is
        // wrapped as "/Date(millis)/", or left empty with no birth date.
        String date = birth == null ? "" : "/Date(" + birth.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + ")/";
        // "77" ties each member to the household opened in the age test; the stored age is the
        // ninth argument.
        return new MemberDetail(id, "77", "Member " + id, "M", "", "", date, "", age, "", "");
    }
}
