/*
 * Main activity hosting a navigation drawer beside a content frame that shows one fragment at a
 * time. onCreate builds the toolbar, the drawer toggle and a four-item menu, and shows the home
 * fragment on first creation. A tapped row's visible label is read back and matched against string
 * resources to swap fragments, open a share chooser or open the store page, and then the drawer
 * closes. Back presses close an open drawer first; otherwise a second press within two seconds is
 * needed to leave.
 */
package com.bratalin.vvillage;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bratalin.vvillage.adapter.DrawerAdapter;
import com.bratalin.vvillage.adapter.DrawerItem;
import com.bratalin.vvillage.fragment.AboutUsFragment;
import com.bratalin.vvillage.fragment.HomeFragment;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;

public class Drawer_Screen extends AppCompatActivity {

    private LinearLayout mainLayout, sideLayout;
    private ListView drawerMenuList;
    private DrawerAdapter drawerAdapter;
    public Dialog dialog;

    private static final int MULTIPLE_PERMISSION_REQUEST_CODE = 101;

    /**
     * Set by the first back press and cleared by a delayed task two seconds later; a second press
     * while it is still true exits.
     */
    boolean backPressedOnce = false;

    /**
     * Replaces whatever fragment is in the content frame and sets the toolbar title in the app
     * font across its full length; any exception is printed and not rethrown, so callers never see
     * a failure.
     */
    private void showFragment(Fragment fragment, String actionTitle) {
        try {
            // Clears the shared loadRequired flag before every swap, whichever fragment is shown.
            VillageDataUtils.loadRequired = false;
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_contentframe, fragment).commit();

            SpannableString headerName = new SpannableString(actionTitle);
            headerName.setSpan(new CustomTypefaceSpan(this, VillageDataUtils.FONT_FILE_NAME), 0, headerName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(headerName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDrawerItemSelected(String name) {
        // Matching is on the displayed text, so a label equal to none of the four strings does
        // nothing except close the drawer.
        if (name.equals(getString(R.string.Home))) {
            showFragment(new HomeFragment(), getString(R.string.app_header));
        } else if (name.equals(getString(R.string.ShareApp))) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Add data to the intent, the receiving app will decide
            // what to do with it.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\u0a9c\u0ac0\u0a95\u0ac0\u0aaf\u0abe\u0ab3\u0ac0 \u0a97\u0abe\u0aae\u0aa8\u0ac0 \u0aa1\u0abf\u0a9c\u0abf\u0a9f\u0ab2 \u0aa1\u0abe\u0aaf\u0ab0\u0ac0 \u0aae\u0abe\u0a9f\u0ac7 \u0a86 \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0acb - \nhttps://play.google.com/store/apps/details?id=" + getPackageName());
            // A chooser lets the user pick the receiving app each time instead of using a saved
            // default.
            Intent intent = Intent.createChooser(shareIntent, "Share App Link");
            startActivity(intent);
        } else if (name.equals(getString(R.string.RateUs))) {

            // The market scheme needs an activity that handles it; without one startActivity
            // throws, and the catch below only prints the stack trace.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException e) {
                // No app store on the device.
                e.printStackTrace();
            }
        } else if (name.equals(getString(R.string.DevelopBy))) {
            showFragment(new AboutUsFragment(), getString(R.string.DevelopBy));
        }

        // Runs for every selection, including share and rate, so the drawer is already closed when
        // the user returns from the other app.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
    }

    private void setupDrawerListener() {
        drawerMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The item name is taken from the row's label view, not from the adapter's data by
                // position.
                TextView textView = (TextView) view.findViewById(R.id.tv_itemName);
                String drawerMenuItemName = textView.getText().toString();

                onDrawerItemSelected(drawerMenuItemName);

                // Highlighting happens after the action runs, using the tapped row's position and
                // view.
                drawerAdapter.setSelectedItem(position, view);
            }
        });
    }

    /**
     * Called from both onCreate and onResume, so the views are looked up again and the font is
     * reapplied to the whole main layout on every resume.
     */
    private void bindViews() {
        drawerMenuList = (ListView) findViewById(R.id.lvDrawerMenu);
        mainLayout = (LinearLayout) findViewById(R.id.ll_MainLayout);
        VillageDataUtils.applyFontToViews(mainLayout);
    }

    private boolean hasUsageStatsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void requestUsageStatsPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.PACKAGE_USAGE_STATS}, MULTIPLE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s show the toast
            // twice, because the flag was cleared at 2 s.
            if (backPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.backPressedOnce = true;
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Any change into landscape or portrait requests sensor portrait, so the screen then
        // follows only portrait and reverse portrait.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_screen);

        bindViews();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Both accessibility descriptions use the same resource; syncState sets the toggle icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_header, R.string.app_header);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        // The order here fixes each row's position, which setSelectedItem later receives.
        ArrayList<DrawerItem> arrayList = new ArrayList<>();

        arrayList.add(new DrawerItem(getString(R.string.Home), R.drawable.icon_home));
        arrayList.add(new DrawerItem(getString(R.string.ShareApp), R.drawable.ic_share));
        arrayList.add(new DrawerItem(getString(R.string.RateUs), R.drawable.rateus));
        arrayList.add(new DrawerItem(getString(R.string.DevelopBy), R.drawable.ic_develop_by));


        drawerAdapter = new DrawerAdapter(Drawer_Screen.this, R.layout.row_drawer, arrayList);
        drawerMenuList.setAdapter(drawerAdapter);
        setupDrawerListener();

        hasUsageStatsPermission();


        // A restored activity keeps the fragment the fragment manager brings back, so home is
        // shown only on first creation.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment(), getString(R.string.app_header));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MULTIPLE_PERMISSION_REQUEST_CODE:
                // Any result other than granted asks for the same permission again with the same
                // code, which routes the answer back to this branch.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    requestUsageStatsPermission();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        bindViews();
        super.onResume();
    }

}
