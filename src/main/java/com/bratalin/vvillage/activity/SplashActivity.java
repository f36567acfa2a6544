/*
 * Entry screen that prepares shared state and decides whether to move on. onCreate asks for a set
 * of permissions when the accounts permission is missing, stores the screen size in
 * VillageDataUtils, opens the Room database into the static database field and reads the cached
 * advertisements. Only when at least one is cached does it set dataReady and, after
 * splashDelayMillis, open Drawer_Screen and finish. If the network is available it also starts the
 * VillageDataUtils loaders, whatever the cache held.
 */
package com.bratalin.vvillage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bratalin.vvillage.Drawer_Screen;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.model.NewsResponse;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {
    /**
     * Static flag set to true only when cached advertisements are found at startup; nothing in
     * this class sets it back to false.
     */
    public static boolean dataReady = false;
    public static RoomDatabaseHelper database;
    /**
     * Public static reference to the most recently created splash, assigned at the start of
     * onCreate.
     */
    public static Activity instance;
    /**
     * Delay in milliseconds between onCreate posting the navigation and Drawer_Screen being
     * opened.
     */
    private static int splashDelayMillis = 500;
    public List<Advertisement> advertisements;

    private void loadNews() {
        JijudaGamApplication.getInstance().createApiService().getNews_List("1", "100").enqueue(new Callback<NewsResponse>() {
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
            }

            public void onFailure(Call<NewsResponse> call, Throwable t) {
            }
        });
    }

    private boolean hasAccountsPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // Request code 101 is the one onRequestPermissionsResult checks. The request does not
        // block, so onCreate carries on without waiting for the user's answer.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        instance = this;
        if (!hasAccountsPermission()) {
            requestPermissions();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        VillageDataUtils.screenWidth = metrics.widthPixels;
        VillageDataUtils.screenHeight = metrics.heightPixels;
        database = RoomDatabaseHelper.getInstance(this);
        this.advertisements = new ArrayList();
        // The empty list created above is replaced by the DAO result; this query runs on the
        // calling thread inside onCreate.
        this.advertisements = database.advertiseDao().getAdvertises();
        // With no cached advertisements nothing here navigates away, so the splash stays on
        // screen.
        if (this.advertisements.size() > 0) {
            dataReady = true;
            new Handler().postDelayed(new Runnable() {
                @SuppressLint({"NewApi"})
                public void run() {
                    Log.e("Time", "SecondComplete");
                    Intent drawerIntent = new Intent(SplashActivity.this.getApplicationContext(), Drawer_Screen.class);
                    drawerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    drawerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    SplashActivity.this.startActivity(drawerIntent);
                    // Finishing removes the splash from the back stack, so pressing back from
                    // Drawer_Screen does not return here.
                    SplashActivity.this.finish();
                }
            }, splashDelayMillis);
        }
        // With no network none of the loaders start; with one they start whether or not navigation
        // was scheduled above.
        if (VillageDataUtils.isNetworkAvailable(this, true)) {
            VillageDataUtils.checkProtectedApps(this);
            VillageDataUtils.loadAdvertises(this);
            new VillageDataUtils.GalleryLoadTask().execute(new String[0]);
            new VillageDataUtils.AndroidDataSyncTask().execute(new String[0]);
            new VillageDataUtils.ImportantNumberLoadTask().execute(new String[0]);
            new VillageDataUtils.VillageFamilyLoadTask().execute(new String[0]);
            new VillageDataUtils.NewsLoadTask().execute(new String[0]);
        }
    }

    /**
     * Results for 101 and 102 are read but not acted on; an interrupted request has none. Other
     * codes go to the superclass.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                int receiveMms = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
                return;

            case 102:
                int storage = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
                return;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
    }
}
