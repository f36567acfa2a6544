/*
 * Static helpers for an Android app. They download lists from a Retrofit API service and copy them
 * into Room tables, show custom dialogs, check connectivity and permissions, apply an asset font
 * to view trees and compute periods between two Joda DateTimes. All helpers share static state
 * declared at the end of the class: one database reference, one currentDialog slot that every
 * dialog method overwrites, and a status string per loader that its response handler sets from the
 * server flag. loadAdvertises drives the splash flow. While SplashActivity.dataReady is false it
 * shows a progress dialog. Success opens Drawer_Screen; failure shows the offline dialog, whose OK
 * starts SplashActivity again. The nested AsyncTask classes only start the other loaders from the
 * application context.
 */
package com.bratalin.vvillage.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.Drawer_Screen;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.model.AdvertisementResponse;
import com.bratalin.vvillage.model.DeveloperInfo;
import com.bratalin.vvillage.model.FamilyName;
import com.bratalin.vvillage.model.GalleryItem;
import com.bratalin.vvillage.model.GalleryResponse;
import com.bratalin.vvillage.model.ImportantNumber;
import com.bratalin.vvillage.model.ImportantNumberResponse;
import com.bratalin.vvillage.model.MemberDetail;
import com.bratalin.vvillage.model.NewsItem;
import com.bratalin.vvillage.model.NewsResponse;
import com.bratalin.vvillage.model.OurDetails;
import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.model.StudyCategory;
import com.bratalin.vvillage.model.StudyDetails;
import com.bratalin.vvillage.model.VillageDetailResponse;
import com.bratalin.vvillage.model.VillageFamily;
import com.bratalin.vvillage.model.VillageFamilyResponse;
import com.bratalin.vvillage.activity.SplashActivity;
import com.bratalin.vvillage.database.RoomDatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every member is static, so callers use the class name directly and share one copy of its fields.
 */
public class VillageDataUtils {
    /**
     * Day-month-year pattern: two-digit day and month and a four-digit year, separated by hyphens.
     */
    private static SimpleDateFormat DATE_FORMAT_DMY = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Builds a new Typeface from the font/SHRUTI.TTF asset on each call, using the application
     * context, which must already be available.
     */
    public static Typeface getFontTypeface() {
        return Typeface.createFromAsset(JijudaGamApplication.getAppContext().getAssets(), "font/SHRUTI.TTF");
    }

    /**
     * Takes an Activity because a successful first load starts Drawer_Screen and finishes this
     * activity. enqueue returns at once, so the returned string is whatever lastAdvertiseStatus
     * held beforehand: empty before any response, otherwise the previous response's flag.
     */
    public static String loadAdvertises(final Activity activity) {

        // The callbacks read the shared database field when the response arrives, not this local
        // assignment.
        database = RoomDatabaseHelper.getInstance(activity);

        loadRequired = true;
        // The progress dialog only appears during the first load; later refreshes run without UI.
        if (!SplashActivity.dataReady) {
            showProgressDialog(activity);
        }

        // Sends the same two string arguments that every other loader in this class passes to its
        // endpoint.
        JijudaGamApplication.getInstance().createApiService().getAdvertise_List("1", "100").enqueue(new Callback<AdvertisementResponse>() {
            @Override
            public void onResponse(Call<AdvertisementResponse> call, retrofit2.Response<AdvertisementResponse> response) {
                try {
                    // If the body is null, as with an error response, this line throws a
                    // NullPointerException. The catch below then routes it to onFailure, so the
                    // splash flow still ends in the offline dialog.
                    lastAdvertiseStatus = response.body().getFlag().toString();

                    // Only a "true" flag replaces the cached rows. On any other flag, or a
                    // failure, the table keeps its previous contents and onFailure runs.
                    if (response.body().getFlag().equals("true")) {
                        // The old rows are deleted before the new list is inserted, so the table
                        // ends up holding exactly this response's data.
                        List<Advertisement> data = response.body().getData();
                        database.advertiseDao().deleteAllAdvertises();
                        database.advertiseDao().insertAdvertises(data);
                        // Checked again here so that only the first successful response navigates
                        // away from the splash screen.
                        if (!SplashActivity.dataReady) {
                            dismissDialog();
                            // Later calls only refresh the table.
                            SplashActivity.dataReady = true;

                            // CLEAR_TOP removes activities above any existing Drawer_Screen.
                            // finish() keeps Back from returning to this activity.
                            Intent in = new Intent(activity, Drawer_Screen.class);
                            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(in);
                            activity.finish();
                        }
                    } else {
                        // Passes a null Throwable. onFailure never reads it, so this is enough to
                        // reuse the failure path.
                        onFailure(call, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the block, including a failing DAO call, ends in the same
                    // failure path as a network error.
                    onFailure(call, e);
                }
            }

            // During the splash flow a failed request closes the progress dialog and shows the
            // offline dialog, whose OK starts the splash again.
            @Override
            public void onFailure(Call<AdvertisementResponse> call, Throwable t) {
                // After the first load, failures are silent and the cached advertisements stay as
                // they were.
                if (!SplashActivity.dataReady) {
                    dismissDialog();
                    showAlertNetDialog(activity, activity.getString(com.bratalin.vvillage.R.string.app_name), activity.getString(com.bratalin.vvillage.R.string.nointernetavailable));
                }
            }
        });

        // Reflects a previous response, not this request, whose callback has not run yet.
        return lastAdvertiseStatus;
    }

    /**
     * timestamp must be epoch milliseconds as a decimal string; a null or non-numeric value throws
     * NumberFormatException. Example: "1500" with format "ss" gives 1 whole second and returns
     * "01".
     */
    public static String formatTimestamp(String timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(timestamp));
        return sdf.format(cal.getTime());
    }

    /**
     * Stores the dialog in the shared currentDialog slot, replacing the reference to any dialog
     * opened earlier.
     */
    public static void showCallPermissionDialog(final Activity activity, final String contactNumber) {

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        currentDialog.setContentView(com.bratalin.vvillage.R.layout.call_permission_dialog);

        // The root layout is passed to applyFontToViews so every text view in the dialog gets the
        // font.
        final LinearLayout ll_dialogLayout = (LinearLayout) currentDialog.findViewById(com.bratalin.vvillage.R.id.ll_MainLayout);
        TextView OK = (TextView) currentDialog.findViewById(com.bratalin.vvillage.R.id.tv_haa);
        TextView Cancel = (TextView) currentDialog.findViewById(com.bratalin.vvillage.R.id.tv_naa);

        applyFontToViews(ll_dialogLayout);

        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The permission request is asynchronous. Its answer reaches the activity under
                // request code 102, so the check below sees only the state at the moment of the
                // click.
                requestPermission(Manifest.permission.CALL_PHONE, 102, activity);

                Intent callIntent = new Intent(Intent.ACTION_CALL);

                callIntent.setData(Uri.parse("tel:" + contactNumber));

                // If the permission is still missing, the dialog stays open and the user can tap
                // OK again after granting it.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    return;
                } else {
                    // Starts the call first, then closes the dialog held in currentDialog at click
                    // time.
                    activity.startActivity(callIntent);
                    currentDialog.dismiss();

                }
            }
        });

        Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes whatever dialog is in the shared slot when the user clicks, which is this
                // one unless another dialog was opened meanwhile.
                currentDialog.dismiss();
            }

        });

        currentDialog.show();

    }

    /**
     * Shows the offline dialog from the custom layout. It stays cancellable with Back because
     * setCancelable is not called and a Dialog defaults to cancellable.
     */
    public static void showAlertNetDialog(final Activity activity, String title, String message) {

        currentDialog = new Dialog(activity);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        currentDialog.setContentView(com.bratalin.vvillage.R.layout.custom_alertnet_dailog);

        TextView OK = (TextView) currentDialog.findViewById(com.bratalin.vvillage.R.id.tv_haa);

        OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a fresh SplashActivity without finishing the current activity, so the
                // retry goes through the splash load again.
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
                currentDialog.dismiss();
            }
        });
        currentDialog.show();

    }



    // Asks the user once to whitelist the app in the vendor's "Protected Apps" settings
    public static void checkProtectedApps(final Context context) {
        // Becomes true only when a settings screen is found and the prompt has been shown.
        boolean protectedAppFound = false;
        // Private preference file. The skip flag defaults to false, so the check runs until
        // something stores true.
        SharedPreferences sp = context.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);
        boolean skipProtectedAppCheck = sp.getBoolean("skipProtectedAppCheck", false);
        if(!skipProtectedAppCheck) {
            final SharedPreferences.Editor editor = sp.edit();
            // The helper's static context is assigned before its protectedApps intents are
            // iterated.
            com.bratalin.vvillage.firbase.ProtectedAppsHelper.context = context;
            for (final Intent intent : com.bratalin.vvillage.firbase.ProtectedAppsHelper.protectedApps) {
                // The first intent that resolves to an activity wins. The break stops the loop, so
                // at most one prompt is shown per call.
                if(canResolveIntent(context, intent)) {
                    AppCompatCheckBox cb = new AppCompatCheckBox(context);
                    cb.setText("Do not show again");
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The checkbox saves the skip choice as soon as it is toggled,
                            // whichever button the user then presses.
                            editor.putBoolean("skipProtectedAppCheck", isChecked);
                            editor.apply();
                        }});
                    new AlertDialog.Builder(context)
                            .setTitle(Build.MANUFACTURER + " Protected Apps")
                            .setMessage(String.format("%s requires to be enabled in 'Protected Apps' to function properly.%n", context.getString(com.bratalin.vvillage.R.string.app_name)))
                            .setView(cb)
                            .setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens the settings screen whose intent resolved in the loop.
                                    context.startActivity(intent);
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                    protectedAppFound = true;
                    break;
                }
            }
            // When no intent resolves on this device, the check is turned off for good, so later
            // calls return without querying the package manager.
            if(!protectedAppFound) {
                editor.putBoolean("skipProtectedAppCheck", true);
                editor.apply();
            }
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, which is what
     * startActivity needs to launch an implicit intent. An empty list returns false.
     */
    private static boolean canResolveIntent(Context context, Intent intent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfo.size() > 0;
    }

    /**
     * Walks the tree depth-first, creating a new Typeface at each level. EditText and Button
     * extend TextView, so the first test covers them; only ViewGroups are descended into.
     */
    public static void applyFontToViews(ViewGroup viewTree) {
        final Typeface fontType = Typeface.createFromAsset(JijudaGamApplication.getAppContext().getAssets(), "font/SHRUTI.TTF");
        int count = viewTree.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = viewTree.getChildAt(i);
            if (childView instanceof TextView || childView instanceof EditText || childView instanceof Button)
                ((TextView) childView).setTypeface(fontType);
            else if (childView instanceof ViewGroup)
                applyFontToViews((ViewGroup) childView);
        }
    }

    /**
     * Does nothing if the permission is already granted. Otherwise both branches make the same
     * request with callbackId as the request code, and no rationale UI is shown here.
     */
    public static void requestPermission(String permission, Integer callbackId, Activity context) {

            if (ContextCompat.checkSelfPermission(context,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {


                    ActivityCompat.requestPermissions(context, new String[]{permission}, callbackId);
                } else {
                    ActivityCompat.requestPermissions(context, new String[]{permission}, callbackId);
                }
            }
    }

    /**
     * Only the years part of the period is stored, in the shared ageYears field. Example: if dt2
     * is 10 years and 3 months before dt1, ageYears becomes 10. If dt1 is earlier than dt2, the
     * value is negative.
     */
    public static void calculateAgeYears(DateTime dt1, DateTime dt2) {
        Period period = buildPeriod(dt1, dt2);
        period.getDays();
        period.getMonths();
        ageYears = period.getYears();
    }


    /**
     * Returns true when Wi-Fi or mobile data is connected or connecting. A null activity or a
     * missing ConnectivityManager gives false, and no dialog is shown.
     */
    public static boolean isNetworkAvailable(Activity act, boolean flag) {
        boolean isWifiAvailable = false;
        boolean mobilePresent = false;
        boolean mobileConnected = false;
        boolean wifiConnected = false;
        boolean check = false;
        if (act != null) {
            ConnectivityManager connMgr = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null) {
                    // A missing NetworkInfo for a type counts as not available.
                    isWifiAvailable |= wifiInfo.isAvailable();
                }
                if (mobileInfo != null) {
                    mobilePresent |= mobileInfo.isAvailable();
                }
                // Returns early when neither network type is even available, skipping the
                // connection checks.
                if (!isWifiAvailable && !mobilePresent) {
                    return false;
                } else {
                    // Return true if Internet cn be opened
                    if (mobileInfo != null) {
                        mobileConnected = mobileInfo.isConnectedOrConnecting();
                    }
                    if (wifiInfo != null) {
                        wifiConnected = wifiInfo.isConnectedOrConnecting();
                    }
                }
                // Either type connected or connecting is enough; both are not required.
                if (mobileConnected || wifiConnected) {
                    check = true;
                }
            }
        }
        return check;
    }

    //get age detail of person
    public static Period buildPeriod(DateTime date1, DateTime date2) {
        // The period runs from date2 to date1, so date1 must be the later date for the fields to
        // be positive. yearMonthDayTime has no weeks field, so 17 days stays 17 days rather than 2
        // weeks and 3 days.
        return new Period(date2, date1 , PeriodType.yearMonthDayTime());
    }

    /**
     * dismiss can throw IllegalArgumentException when the dialog's window is no longer attached,
     * as after its activity is gone. Such exceptions, and Errors, are caught so callers continue.
     */
    public static void dismissDialog() {
        try {
            if (currentDialog != null && currentDialog.isShowing()) {

                currentDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Error e) {
            e.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes a dialog still showing in the shared slot before replacing it. Otherwise its
     * reference would be lost and dismissDialog could no longer close it.
     */
    public static void showProgressDialog(Context context) {

        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        currentDialog = new Dialog(context);
        currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        currentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        currentDialog.setContentView(com.bratalin.vvillage.R.layout.custom_progressbar);
        // The dialog cannot be cancelled, so only dismissDialog can close it.
        currentDialog.setCancelable(false);
        currentDialog.show();
    }

    /**
     * Runs the same test as isNetworkAvailable but without the early return. When the result is
     * false and flag is true, it also shows the offline dialog on act.
     */
    public static boolean checkInternetConnection(Activity act, boolean flag) {
        boolean isWifiAvailable = false;
        boolean mobilePresent = false;
        boolean mobileConnected = false;
        boolean wifiConnected = false;
        boolean check = false;
        if (act != null) {
            ConnectivityManager connMgr = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiInfo != null) {
                    isWifiAvailable |= wifiInfo.isAvailable();
                }
                if (mobileInfo != null) {
                    mobilePresent |= mobileInfo.isAvailable();
                }
                if (!isWifiAvailable && !mobilePresent) {
                    check = false;
                } else {
                    // Return true if Internet cn be opened
                    if (mobileInfo != null) {
                        mobileConnected = mobileInfo.isConnectedOrConnecting();
                    }
                    if (wifiInfo != null) {
                        wifiConnected = wifiInfo.isConnectedOrConnecting();
                    }
                }
                if (mobileConnected || wifiConnected) {
                    check = true;
                }

            }
            // The offline dialog is only shown when asked for, so callers can probe silently with
            // flag false.
            if (!check && flag) {
                if (act instanceof Activity) {
                    showAlertNetDialog(act, act.getString(com.bratalin.vvillage.R.string.app_name), act.getString(com.bratalin.vvillage.R.string.nointernetavailable));
                }
            }
        }
        return check;
    }
    /**
     * One response fills seven tables, each replaced by a delete followed by an insert. If one
     * step throws, the exception is caught: tables already replaced keep the new rows and the rest
     * keep their old ones.
     */
    public static void syncAndroidData(Context iContext) {
        database  = RoomDatabaseHelper.getInstance(iContext);
        JijudaGamApplication.getInstance().createApiService().getAndroidData("1","100").enqueue(new Callback<VillageDetailResponse>() {
            @Override
            public void onResponse(Call<VillageDetailResponse> call, retrofit2.Response<VillageDetailResponse> response) {
                try{
                    // The status is stored before the flag is tested, so a "false" flag is still
                    // recorded.
                    lastAndroidDataStatus = response.body().getFlag().toString();
                    if (response.body().getFlag().equals("true")) {

                        Log.d("dbsize", "androidData");

                        Log.e("Time", "Start");

                        // Developer info is a single object rather than a list, so the table is
                        // cleared and gets just this one row.
                        DeveloperInfo devBy = response.body().getDevBy();
                        database.developByDao().deleteAll();
                        database.developByDao().insert(devBy);

                        List<FamilyName> familyNames = response.body().getConCat();
                        database.parivarNameDao().deleteAllParivarNames();
                        database.parivarNameDao().insertParivarNames(familyNames);

                        List<ParivarMember> parivarMembers = response.body().getContact();
                        database.parivarMemberDao().deleteAll();
                        database.parivarMemberDao().insertAll(parivarMembers);

                        List<MemberDetail> memberDetails = response.body().getContactPerson();
                        database.memberDetailDao().deleteAllMembers();
                        database.memberDetailDao().insertMembers(memberDetails);

                        List<StudyCategory> studyCat = response.body().getStudyCat();
                        database.studyCategoryDao().deleteAll();
                        database.studyCategoryDao().insert(studyCat);

                        List<StudyDetails> studyDetail = response.body().getStudyDetail();
                        database.studyDetailsDao().deleteAll();
                        database.studyDetailsDao().insert(studyDetail);

                        List<OurDetails> ourDetail = response.body().getOurDetail();
                        database.ourDetailsDao().deleteAll();
                        database.ourDetailsDao().insert(ourDetail);

                        Log.e("Time", "End");

                    }
                }catch(NullPointerException e){
                    e.printStackTrace();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }

            // A network failure leaves every table and lastAndroidDataStatus as they were.
            @Override
            public void onFailure(Call<VillageDetailResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Returns lastNewsStatus as it stands before this request's response arrives.
     */
    public static String loadNews(Context appContext) {

        database  = RoomDatabaseHelper.getInstance(appContext);

        JijudaGamApplication.getInstance().createApiService().getNews_List("1", "100").enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, retrofit2.Response<NewsResponse> response) {
                try {
                    // A null body throws here; the exception is caught below and the news table
                    // stays untouched.
                    lastNewsStatus = response.body().getFlag().toString();

                    if (response.body().getFlag().equals("true")) {
                        List<NewsItem> data = response.body().getData();
                        // The news payload is written through newsDao. The delete and the
                        // insert must target the same DAO so the table ends up holding exactly the
                        // new list.
                        database.newsDao().deleteAll();
                        database.newsDao().insert(data);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the cached news and its status unchanged.
            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {

            }
        });

        return lastNewsStatus;
    }

    /**
     * Returns the family status from a previous response; this request's result is written later
     * by the callback.
     */
    public static String loadVillageFamily(Context appContext) {

        database  = RoomDatabaseHelper.getInstance(appContext);

        JijudaGamApplication.getInstance().createApiService().getVillageFamily_List("1", "100").enqueue(new Callback<VillageFamilyResponse>() {
            @Override
            public void onResponse(Call<VillageFamilyResponse> call, retrofit2.Response<VillageFamilyResponse> response) {
                try {
                    // The flag text is recorded even when it is not "true".
                    lastVillageFamilyStatus = response.body().getFlag().toString();
                    if (response.body().getFlag().equals("true")) {
                        List<VillageFamily> data = response.body().getData();
                        // The family list replaces every row in the villageFamilyDao table. This happens
                        // only when the flag is "true".
                        database.villageFamilyDao().deleteAll();
                        database.villageFamilyDao().insert(data);

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure leaves the cached families and their status as they were.
            @Override
            public void onFailure(Call<VillageFamilyResponse> call, Throwable t) {
                }
        });

        return lastVillageFamilyStatus;
    }

    /**
     * Returns the status from a previous response, because enqueue does not wait for this one.
     */
    public static String loadImportantNumbers(Context appContext) {
        database  = RoomDatabaseHelper.getInstance(appContext);

        JijudaGamApplication.getInstance().createApiService().getImportantNumber_List("1", "100").enqueue(new Callback<ImportantNumberResponse>() {
            @Override
            public void onResponse(Call<ImportantNumberResponse> call, retrofit2.Response<ImportantNumberResponse> response) {
                try {
                    // A null body throws here; the exception is caught below, so the previous rows
                    // and status remain.
                    lastImportantNumberStatus = response.body().getFlag().toString();
                    if (response.body().getFlag().equals("true")) {
                        List<ImportantNumber> data = response.body().getData();
                        // The important-number list replaces every row in the importantNumberDao table.
                        // This happens only when the flag is "true".
                        database.importantNumberDao().deleteAll();
                        database.importantNumberDao().insert(data);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure leaves the stored numbers unchanged.
            @Override
            public void onFailure(Call<ImportantNumberResponse> call, Throwable t) {

            }
        });

        return lastImportantNumberStatus;
    }

    /**
     * Returns the previous gallery status, because the callback has not run yet.
     */
    public static String loadGallery(Context appContext) {

        database  = RoomDatabaseHelper.getInstance(appContext);

        JijudaGamApplication.getInstance().createApiService().getGallry_Image("1","100").enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, retrofit2.Response<GalleryResponse> response) {
                try {
                    // A null body throws here; the exception is caught and the gallery table keeps
                    // its rows.
                    lastGalleryStatus = response.body().getFlag().toString();
                    if (response.body().getFlag().equals("true")) {
                        List<GalleryItem> data = response.body().getData();
                        // The gallery list replaces every row in the galleryDao table. This
                        // happens only when the flag is "true".
                        database.galleryDao().deleteAll();
                        database.galleryDao().insertAll(data);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure leaves the gallery rows and status unchanged.
            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {

            }
        });

        return lastGalleryStatus;
    }

    /**
     * Runs syncAndroidData from a worker thread. That method only enqueues the request, so the
     * task ends before the response arrives and the tables are not yet updated when onResult runs.
     */
    public static class AndroidDataSyncTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        /**
         * Always returns an empty string, whatever the request later returns.
         */
        protected String runInBackground(String... args) {

            syncAndroidData(JijudaGamApplication.getInstance().getApplicationContext());

            return "";
        }

        /**
         * Empty hook on the main thread; it receives the empty string from runInBackground.
         */
        protected void onResult(String status) {
        }

        /**
         * AsyncTask's worker-thread entry simply forwards to runInBackground.
         */
        @Override
        protected String doInBackground(String... args) {
            return runInBackground(args);
        }

        /**
         * Passes the result straight to onResult.
         */
        @Override
        protected void onPostExecute(String status) {
            onResult(status);
        }
    }

    /**
     * Starts loadImportantNumbers with the application context. Like the other tasks, it finishes
     * as soon as the request is enqueued.
     */
    public static class ImportantNumberLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        protected String runInBackground(String... args) {

            // The method's status return value is not used; the task returns an empty string.
            loadImportantNumbers(JijudaGamApplication.getInstance().getApplicationContext());
            return "";

        }

        protected void onResult(String status) {
        }

        @Override
        protected String doInBackground(String... args) {
            return runInBackground(args);
        }

        @Override
        protected void onPostExecute(String status) {
            onResult(status);
        }
    }

    /**
     * Starts loadGallery with the application context and completes once the request is queued.
     */
    public static class GalleryLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        protected String runInBackground(String... args) {

            // The returned status is ignored; the task reports an empty string.
            loadGallery(JijudaGamApplication.getInstance().getApplicationContext());
            return "";

        }

        protected void onResult(String status) {
        }

        @Override
        protected String doInBackground(String... args) {
            return runInBackground(args);
        }

        @Override
        protected void onPostExecute(String status) {
            onResult(status);
        }
    }

    /**
     * Starts loadNews with the application context and ends before the response is handled.
     */
    public static class NewsLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        protected String runInBackground(String... args) {

            // The returned status is ignored; the task reports an empty string.
            loadNews(JijudaGamApplication.getInstance().getApplicationContext());
            return "";

        }

        protected void onResult(String status) {
        }

        @Override
        protected String doInBackground(String... args) {
            return runInBackground(args);
        }

        @Override
        protected void onPostExecute(String status) {
            onResult(status);
        }
    }

    /**
     * Starts loadVillageFamily with the application context and ends before the response is
     * handled.
     */
    public static class VillageFamilyLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        protected String runInBackground(String... args) {

            // The returned status is ignored; the task reports an empty string.
            loadVillageFamily(JijudaGamApplication.getInstance().getApplicationContext());
            return "";

        }

        protected void onResult(String status) {
        }

        @Override
        protected String doInBackground(String... args) {
            return runInBackground(args);
        }

        @Override
        protected void onPostExecute(String status) {
            onResult(status);
        }
    }
    // Local db tables
    public static final String ADVERTISE_TABLE = "Adverties";
    public static final String GALLERY_TABLE = "Gallery";
    public static final String MEMBER_DETAIL_TABLE = "Member_Detail";
    public static final String ALL_PARIVAR_MEMBER_TABLE = "All_Parivar_Member";
    public static final String PARIVAR_NAME_TABLE = "Parivar_Name";
    public static final String STUDY_CATEGORY_TABLE = "Study_Category";
    public static final String STUDY_DETAILS_TABLE = "Study_Details";
    public static final String OUR_DETAILS_TABLE = "Our_Details";
    public static final String IMPORTANT_NUMBER_TABLE = "Important_Number";
    public static final String NEWS_TABLE = "News";
    public static final String VILLAGE_FAMILY_TABLE = "Village_Family";
    public static final String DEVELOP_BY_TABLE = "Develop_By";

    // database name
    public static final String DATABASE_NAME = "jikyali.db";

    // columns
    public static String KEY_PARIVAR_NAME = "parivar_name";
    public static String KEY_NAME = "name";
    public static String KEY_FIRST_CHAR = "first_char";
    public static String KEY_VATAN_NUMBER = "vatan_number";
    public static String KEY_HOME_ADDRESS = "home_address";
    public static String KEY_VATAN_VADIL_NAME = "vatan_vadil_name";
    public static String KEY_BUSINESS_TYPE = "business_type";
    public static String KEY_BUSINESS_ADDRESS = "business_address";
    public static String KEY_MOBILE_OFFICE = "mobile_office";
    public static String KEY_MOBILE_HOME = "mobile_home";
    public static String KEY_WHATSAPP_NUMBER1 = "whatsapp_number1";
    public static String KEY_WHATSAPP_NUMBER2 = "whatsapp_number2";

    public static String KEY_ID = "id";

    public static String PARIVAR_MEMBER_ID_KEY = "parivar_member_id";

    public static String STUDY_KEY = "study";
    public static String CURRENT_BUSINESS_KEY = "current_business";



    /**
     * Holds the same file name used in the "font/SHRUTI.TTF" asset path, but getFontTypeface and
     * applyFontToViews write the path literally, so changing this field does not change the font
     * they load.
     */
    public static String FONT_FILE_NAME = "SHRUTI.TTF";

    /**
     * Assigned by each loader before it enqueues; response callbacks read whatever instance is
     * stored when they run.
     */
    private static RoomDatabaseHelper database;
    /**
     * One shared slot for every dialog opened here. A new dialog overwrites the reference, so
     * dismissDialog closes only the most recent one, and click listeners dismiss whichever dialog
     * is current when clicked.
     */
    public static Dialog currentDialog;
    /**
     * Set to true by loadAdvertises on every call.
     */
    public static boolean loadRequired = true;
    public static boolean isNetworkChecked = false;
    /**
     * Both start at 0, and no method in this class assigns them.
     */
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    /**
     * Written only by calculateAgeYears; 0 until that method runs.
     */
    public static int ageYears;
    /**
     * Each status string is empty until its loader gets a response with a body, then holds the
     * flag text of the latest such response.
     */
    public static String lastAndroidDataStatus = "";
    public static String lastNewsStatus = "";
    public static String lastVillageFamilyStatus = "";
    public static String lastImportantNumberStatus = "";
    public static String lastGalleryStatus = "";
    public static String lastAdvertiseStatus = "";
}
