/*
 * Reads device memory figures and asks the system to end the background processes of packages it
 * can find, then requests garbage collection. A single lazily created instance is shared through
 * getInstance, and sizes are reported in whole MiB.
 */
package com.cylario.free.ff.skins.eitepass.mod_ff_skin.utils.booster;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class RAMBoosterUtil {

    private static RAMBoosterUtil instance;
    /**
     * One MiB in bytes; sizes are divided by it and cast to int, which truncates, so 1.9 MiB
     * reports as 1.
     */
    private final static long MEMORY_UNIT = 1024 * 1024L;

    public static RAMBoosterUtil getInstance() {
        if (instance == null) {
            instance = new RAMBoosterUtil();
        }
        return instance;
    }

    /**
     * Returns total MiB, available MiB and used percent, in that order. The percent uses truncated
     * MiB values and integer division: 1000 available of 3000 total gives 100000 / 3000 = 33, so
     * 67 is reported as used.
     */
    public List<Integer> getMemoryStatus(Activity activity) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        int totalMem = (int) (memoryInfo.totalMem / MEMORY_UNIT);
        int availMem = (int) (memoryInfo.availMem / MEMORY_UNIT);
        int percent = (int) ((memoryInfo.availMem / MEMORY_UNIT * 100) / (memoryInfo.totalMem / MEMORY_UNIT));

        List<Integer> list = new ArrayList<>();
        list.add(totalMem);
        list.add(availMem);
        list.add(100-percent);
        return list;
    }
    public int getAllRam(Activity activity){
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        int totalMem = (int) (memoryInfo.totalMem / MEMORY_UNIT);

        return totalMem;
    }

    public void freeMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Ends background processes for the top activity's package of up to 100 running tasks;
        // recent Android releases return only the caller's own tasks here.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
        for (int i = 0; i < tasksInfo.size(); i++) {
            activityManager.killBackgroundProcesses(tasksInfo.get(i).topActivity.getPackageName());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> listRunning = activityManager.getAppTasks();
            for (ActivityManager.AppTask item : listRunning) {
                // RecentTaskInfo.topActivity needs API 23, hence the nested check; getAppTasks
                // lists only this app's own tasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activityManager.killBackgroundProcesses(item.getTaskInfo().topActivity.getPackageName());
                }
            }
        }

        // Third source: packages whose component is the reason another process is being kept
        // alive.
        List<ActivityManager.RunningAppProcessInfo> listApp = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo item: listApp) {
            if (item.importanceReasonComponent != null && item.importanceReasonComponent.getPackageName() != null) {
                activityManager.killBackgroundProcesses(item.importanceReasonComponent.getPackageName());
            }
        }

        // These only request finalization and collection in this process; the VM may ignore them.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
