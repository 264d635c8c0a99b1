/*
 * Builds the cast options from fixed literals plus defaults read from static fields of hm, and
 * returns no additional session providers. getCastOptions returns null, after calling h.b, when
 * hm.K is null.
 */
package com.dorromex.dorromex.player;

import android.content.Context;

import io.sentry.h;

import java.util.ArrayList;
import java.util.List;

import unnamed.bl3;
import unnamed.gm;
import unnamed.hm;
import unnamed.iu3;
import unnamed.lv3;
import unnamed.t61;

public final class DorromexCastOptionsProvider {
    public List<bl3> getAdditionalSessionProviders(Context context) {
        context.getClass();
        return null;
    }

    public hm getCastOptions(Context context) {
        // Calling getClass() on a null context throws NullPointerException, so both methods reject
        // a null context before doing anything else.
        context.getClass();
        ArrayList namespaces = new ArrayList();
        t61 launchOptions = new t61();
        ArrayList extras = new ArrayList();
        gm mediaOptions = hm.K;
        if (mediaOptions != null) {
            iu3 defaultBehaviour = hm.I;
            lv3 defaultRouting = hm.J;
            // The three static hm fields are read at call time, so whatever they hold then goes
            // into the returned options.
            return new hm("CC1AD845", namespaces, false, launchOptions, true, mediaOptions, true, 0.05000000074505806d, false, false, false, extras, true, false, defaultBehaviour, defaultRouting, false, false);
        }
        h.b("use Optional.orNull() instead of Optional.or(null)");
        return null;
    }
}
