package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.booster.RAMBoosterUtil;
import com.stealthcopter.networktools.Ping;

import java.net.UnknownHostException;
import java.util.List;

public class BoosterApp {
    /**
     * Ends background processes of every installed non-system app except this one, then hands off
     * to RAMBoosterUtil.freeMemory. killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
     */
    public static void boosterRam(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String myPackage = context.getApplicationContext().getPackageName();
        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            if (packageInfo.packageName.equals(myPackage)) {
                continue;
            }
            mActivityManager.killBackgroundProcesses(packageInfo.packageName);
            Log.e("aaaa", "callFlutterNative: " + packageInfo.packageName);
        }
        RAMBoosterUtil.getInstance().freeMemory(context);
    }

    /**
     * Returns the round trip rounded to whole ms, e.g. "42 ms", with a one-second timeout. Returns
     * null if the host can't be resolved. The address is the system property ping.address, by
     * default the one below.
     */
    public static String getPing () {
        try {
            return Math.round(Ping.onAddress(System.getProperty("ping.address", "173.245.52.110")).setTimeOutMillis(1000).doPing().getTimeTaken()) + " ms";
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Log.e("ERRRR", e.toString());
        }
        return null;
    }
}
