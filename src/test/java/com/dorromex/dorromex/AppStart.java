package com.dorromex.dorromex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.CallbackRegistry;
import unnamed.DnsOverHttpsResolver;
import unnamed.DnsProvider;
import unnamed.DohResolverServer;
import unnamed.MethodChannelResult2;
import unnamed.PlayerContext;
import unnamed.Registry;

/**
 * The README's start command: Robolectric starts the app as Android does (the manifest's
 * Application, then MainActivity through create, start and resume, with the Flutter host
 * stand-in; -Ddorromex.intent=URI or action starts it with that intent, -Ddorromex.tv=true on a
 * TV, -Ddorromex.doh=true with the DoH resolvers pointed at the stand-in on this machine,
 * -Ddorromex.subtitlesApi=URL with the subtitle service at that address), and Host plays the
 * device's part. It then speaks for the Dart side: each call in
 * -Ddorromex.calls ("channel method [json arguments]", separated by ";") goes to the handler
 * registered on that channel, and the reply is printed, as is each message that the app sends to
 * the Dart side. The steps "key NAME",
 * "click ID, TEXT or WORD" and "wait SECONDS" between the calls act on the activity or dialog in
 * front, and "link URI" opens a link (or action) in the running MainActivity; the activity in front
 * is printed after each, with the notifications posted or changed.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Ddorromex.calls="dorromex/system isTV"
 */
@RunWith(RobolectricTestRunner.class)
public final class AppStart {
    @Test
    public void start() throws JSONException, InterruptedException, IOException {
        String link = System.getProperty("dorromex.intent", "");
        Intent intent = link.isEmpty() ? null : intentFor(link);
        // Speaking for the Dart side, which has no handlers: each message sent to it is shown, then
        // answered notImplemented as before.
        PlayerContext.sentToDart = (channel, call) -> System.out.println("to Dart: " + channel + " " + call.method
                + (call.arguments == null ? "" : " " + call.arguments));
        if (Boolean.getBoolean("dorromex.tv")) {
            // A TV: the leanback feature and no touchscreen.
            ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            device.setSystemFeature("android.software.leanback", true);
            device.setSystemFeature("android.hardware.touchscreen", false);
        }
        if (Boolean.getBoolean("dorromex.doh")) {
            // Each named resolver, under its id and name, asks the DoH stand-in on this machine.
            String url = new DohResolverServer().url();
            DnsOverHttpsResolver.resolvers.replaceAll((id, provider) -> new DnsProvider(url, ((DnsProvider) provider).name));
        }
        String subtitlesApi = System.getProperty("dorromex.subtitlesApi", "");
        if (!subtitlesApi.isEmpty()) {
            RuntimeEnvironment.getApplication().getSharedPreferences("opensubtitles", 0).edit().putString("api_url", subtitlesApi).commit();
        }
        Host host = Host.start(intent);
        MainActivity activity = host.main();
        Application app = activity.getApplication();
        CallbackRegistry loader = Registry.getInstance().loader;
        System.out.println("Started " + app.getClass().getName() + " in process " + Application.getProcessName());
        System.out.println("Flutter loader initialised: " + loader.initialized + ", engine switches: " + loader.engineSwitches);
        System.out.println("MainActivity " + activity.activityState.current + (intent == null ? "" : " with " + intent));

        PlayerContext messenger = activity.delegate.engine.executor.messenger;
        String calls = System.getProperty("dorromex.calls", "");
        for (String call : calls.split(";")) {
            String[] parts = call.trim().split("\\s+", 3);
            if (parts.length >= 2 && step(host, parts[0], call.trim().substring(parts[0].length()).trim())) {
                System.out.println(host.describe());
                continue;
            }
            if (parts.length < 2) {
                continue;
            }
            Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            String label = parts[0] + " " + parts[1];
            boolean[] answered = {false};
            messenger.invokeMethod(parts[0], parts[1], arguments, new MethodChannelResult2() {
                @Override
                public void success(Object result) {
                    answered[0] = true;
                    System.out.println(label + " -> " + result);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    answered[0] = true;
                    System.out.println(label + " -> error " + errorCode + ": " + errorMessage + (errorDetails == null ? "" : " " + errorDetails));
                }

                @Override
                public void notImplemented() {
                    answered[0] = true;
                    System.out.println(label + " -> not implemented");
                }
            });
            // Replies that the handlers post to the main thread from a worker arrive here, whichever
            // activity is in front; one that an activity opened for answers when it returns, and is
            // printed then.
            Object front = host.front();
            long deadline = System.currentTimeMillis() + 5000;
            while (!answered[0] && host.front() == front && System.currentTimeMillis() < deadline) {
                host.settle();
                Thread.sleep(10);
            }
            if (!answered[0]) {
                System.out.println(label + (host.front() == front ? " -> no reply within 5 s" : " -> reply pending; " + host.describe()));
            } else {
                String changes = host.changes();
                if (!changes.isEmpty()) {
                    System.out.println(changes.substring(1));
                }
            }
        }
    }

    /** A VIEW intent with this URI, or for a value without ":" an intent with that action. */
    private static Intent intentFor(String link) {
        return link.contains(":") ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)) : new Intent(link);
    }

    /** Runs "key NAME", "click ID, TEXT or WORD", "wait SECONDS" or "link URI"; false for anything else. */
    private static boolean step(Host host, String name, String argument) throws InterruptedException {
        switch (name) {
            case "key":
                host.key(argument);
                return true;
            case "click":
                host.click(argument);
                return true;
            case "wait":
                host.waitSeconds(Double.parseDouble(argument));
                return true;
            case "link":
                host.link(intentFor(argument));
                return true;
            default:
                return false;
        }
    }

    private static Object toJava(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
