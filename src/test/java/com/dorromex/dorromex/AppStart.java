package com.dorromex.dorromex;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CallbackRegistry;
import unnamed.Registry;

/**
 * The README's start command: Robolectric starts the app as Android does (the manifest's
 * Application, then its onCreate) and this prints what the start did.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        CallbackRegistry loader = Registry.getInstance().loader;
        System.out.println("Started " + app.getClass().getName() + " in process " + Application.getProcessName());
        System.out.println("Flutter loader initialised: " + loader.initialized + ", engine switches: " + loader.engineSwitches);
    }
}
