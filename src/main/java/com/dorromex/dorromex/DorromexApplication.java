/*
 * Decides at process start whether Flutter is prepared early. It first finds the current process
 * name: through Application.getProcessName on API 28 and later, or on older releases by looking
 * for this pid among the running processes. Only when that name equals the package name, meaning
 * the main process, and RendererRecovery reports that Skia should be used, does it start the
 * loader's initialization and complete it with Impeller disabled. Other processes, and the case
 * without Skia, do nothing beyond super.onCreate.
 */
package com.dorromex.dorromex;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;

import java.util.Iterator;

import unnamed.ApplicationHook;
import unnamed.CallbackRegistry;
import unnamed.EqualityUtils;
import unnamed.Registry;
import unnamed.RendererRecovery;

public final class DorromexApplication extends Application implements ApplicationHook {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public DorromexApplication() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            Object systemService = this.getSystemService("activity");
            ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
            processName = null;
            if (manager != null) {
                // getRunningAppProcesses may return null. The loop stops at the first entry with
                // this pid, and processName stays null if none matches, which fails the
                // main-process check below.
                Iterable processes = manager.getRunningAppProcesses();
                if (processes != null) {
                    Iterator iterator = processes.iterator();
                    ActivityManager.RunningAppProcessInfo current = null;
                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
                        if (info.pid == android.os.Process.myPid()) {
                            current = info;
                            break;
                        }
                    }
                    if (current != null) {
                        processName = current.processName;
                    }
                }
            }
        }

        // Only the main process initialises Flutter, with Impeller turned off when required
        if (EqualityUtils.areEqual(processName, this.getPackageName()) && new RendererRecovery(this).shouldUseSkia()) {
            CallbackRegistry loader = (CallbackRegistry) Registry.getInstance().loader;
            // startInitialization runs first, then completion is requested with the extra switch.
            // Because of the short-circuit &&, RendererRecovery is only consulted once the process
            // check passes.
            loader.startInitialization(this);
            loader.ensureInitializationComplete(this, new String[]{"--enable-impeller=false"});
        }

    }

}
