package com.bratalin.vvillage.firbase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

/**
 * Vendor settings screens where the user lets the app start and run in the background
 * ("Protected Apps", auto-start), so push messages still arrive when the app is not running.
 */
public class ProtectedAppsHelper {
    /**
     * The context the check runs for; set by the caller before it reads the list. The intents
     * below are explicit component names and do not depend on it.
     */
    public static Context context;

    /**
     * One intent per known screen. A device has at most a few of them, so callers try each in
     * turn and use the first one that resolves.
     */
    public static final List<Intent> protectedApps = Arrays.asList(
            new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")),
            new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")),
            new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")),
            new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
            new Intent().setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
            new Intent().setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")));
}
