/*
 * Hosts a navigation drawer that swaps fragments into a single content frame and decides whether
 * Back returns to the home fragment or closes the screen. onCreate wires the toolbar and drawer
 * toggle, shows HomeFragment and then adds the drawer header. Drawer choices go through
 * onNavigationItemSelected, which either shows a fragment through showFragment or opens a share
 * chooser, and then closes the drawer. onBackPressed first closes an open drawer, then goes back
 * to Home while navigated is set, and finishes the activity only after that.
 */
package com.bratalin.vvillage.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.fragment.AboutUsFragment;
import com.bratalin.vvillage.fragment.HomeFragment;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The fragment last passed to showFragment; the Share branch checks its type to decide whether
     * Back should still return to Home.
     */
    private Fragment fragment;
    private NavigationView navigationView;
    /**
     * True while a fragment other than Home is shown; onBackPressed reads it to send Back to Home
     * instead of finishing.
     */
    private Boolean navigated = false;

    /**
     * Shows respective fragment with respcetive title
     */
    private void showFragment(Fragment fragment, String title) {
        setTitle(title);

        FragmentManager manager = getSupportFragmentManager();
        // popBackStack is asynchronous, so the count stays the same while the loop runs and one
        // pop is queued for each existing entry before the new transaction is committed.
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            manager.popBackStack();
        }
        // replace drops whatever fragment is in nav_contentframe, and the back stack entry is
        // named by the title.
        manager.beginTransaction()
                .replace(R.id.nav_contentframe, fragment)
                .addToBackStack(title)
                .commit();
    }

    private void setupNavHeader() {
        navigationView.inflateHeaderView(R.layout.nav_header_home);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Set to true by default; Home resets it and Share keeps it for the fragment still shown,
        // so only non-Home fragments make Back return to Home.
        navigated = true;
        // Checking the item keeps the drawer highlight in step with the screen being shown.
        item.setChecked(true);
        if (id == R.id.nav_Home) {
            navigated = false;
            fragment = new HomeFragment();
            showFragment(fragment, getString(R.string.Home));
        } else if (id == R.id.nav_ShareApp) {
            navigated = !(fragment instanceof HomeFragment);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "મોટા ઝીંઝુડા ગામની ડિજિટલ ડાયરી માટે આ એપ્લિકેશન ડાઉનલોડ કરો - \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            // createChooser makes the system show its app picker on every share instead of reusing
            // a default app.
            startActivity(Intent.createChooser(intent, "Share App Link"));

        } else if (id == R.id.nav_DevelopBy) {
            fragment = new AboutUsFragment();
            showFragment(fragment, getString(R.string.DevelopBy));
        }
        // The drawer is closed for every item, Share included, and returning true tells the
        // NavigationView the selection was handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        if (navigated) {
            fragment = new HomeFragment();
            showFragment(fragment, getString(R.string.Home));
            // Re-checks the first menu item so the drawer highlight matches the Home fragment now
            // shown; this relies on Home being item 0 of the menu.
            navigationView.getMenu().getItem(0).setChecked(true);
            navigated = false;
            return;
        }
        // Reached only with the drawer closed and Home already shown, so Back leaves the screen.
        finish();
        super.onBackPressed();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Both branches ask for sensor portrait, so a turn to landscape is sent back to
            // portrait while flips between the two portrait directions still follow the sensor.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open or
        // closed.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Storing HomeFragment in the field before showing it means a Share chosen before any
        // other item finds a HomeFragment and leaves navigated false.
        fragment = new HomeFragment();
        showFragment(fragment, getString(R.string.Home));
        setupNavHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
