/*
 * Decides whether the calling process is the app's main process. It finds its own pid among the
 * running processes and compares that process's name with the package name.
 */
package com.elrevik.dev2.droid.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class Utils {
    private Utils() {
    }

    /**
     * 当前进程是否为主（界面）进程：进程名与包名相同
     */
    public static boolean isUiProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Missing process information counts as not being the UI process.
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
