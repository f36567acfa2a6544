/*
 * Robolectric test that the app starts with JijudaGamApplication and that SplashActivity copes
 * with an empty permission result. It also checks that Drawer_Screen shows all seven Home tiles,
 * the header title and four drawer menu entries. setUp runs VillageTestSupport.startApp before the
 * test.
 */
package com.bratalin.vvillage;

import android.view.View;
import android.widget.ListView;

import com.bratalin.vvillage.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        VillageTestSupport.startApp();
    }

    @Test
    public void launcherAndDrawerScreenOpenWithHomeTilesAndDrawerEntries() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof JijudaGamApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // an interrupted permission request delivers no results
        splash.onRequestPermissionsResult(101, new String[0], new int[0]);

        Drawer_Screen drawer = Robolectric.buildActivity(Drawer_Screen.class).setup().get();
        // Every tile that starts a directory screen; the other test classes click these ids to
        // reach their screens.
        int[] tiles = {R.id.llytContact, R.id.llytNews, R.id.llytVillageFamily, R.id.llytGallary,
                R.id.llytStudy, R.id.llytImportantInfo, R.id.llytTrustInfo};
        for (int tile : tiles) {
            assertEquals(View.VISIBLE, drawer.findViewById(tile).getVisibility());
        }
        assertEquals(drawer.getString(R.string.app_header), drawer.getSupportActionBar().getTitle().toString());
        // The four drawer rows are the ones DrawerAndAboutTest taps by position: 0 Home, 1 share,
        // 2 rate, 3 About.
        assertEquals(4, ((ListView) drawer.findViewById(R.id.lvDrawerMenu)).getAdapter().getCount());
    }
}
