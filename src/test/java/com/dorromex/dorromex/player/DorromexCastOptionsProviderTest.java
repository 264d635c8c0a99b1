/*
 * Checks the cast options the provider builds for the application context: the receiver app id, a
 * 0.05 volume step and no additional session providers.
 */
package com.dorromex.dorromex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.hm;

@RunWith(RobolectricTestRunner.class)
public final class DorromexCastOptionsProviderTest {
    @Test
    public void offersTheDefaultReceiverAndNoExtraSessionProviders() {
        Context context = RuntimeEnvironment.getApplication();
        DorromexCastOptionsProvider provider = new DorromexCastOptionsProvider();

        hm options = provider.getCastOptions(context);

        assertEquals("CC1AD845", options.receiverAppId);
        // Compared within 1e-6 because volumeStep is a double.
        assertEquals(0.05d, options.volumeStep, 1e-6);
        assertNull(provider.getAdditionalSessionProviders(context));
    }
}
