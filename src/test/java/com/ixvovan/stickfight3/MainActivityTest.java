/*
 * Runs the whole start in Robolectric: launching MainActivity must show and then close
 * PlayerUtils' loading dialog and leave an AdView banner at the bottom of the content view.
 */
package com.ixvovan.stickfight3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.pelvedor.PlayerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stickman.solberen.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The README's start: solberen.endpoint may point at the served config stand-in.
    @Test
    public void startShowsTheLoadingDialogAndTheBanner() throws Exception {
        if (System.getProperty("solberen.endpoint") == null) {
            // A relative file URL, resolved against the working directory; an endpoint given on
            // the command line is kept.
            System.setProperty("solberen.endpoint", "file:stubs/sdk-config/");
        }
        // Cleared so the loop waits for this run's dialog, not one left by an earlier test in the
        // same JVM.
        PlayerUtils.progressDialog = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 500 rounds of 10 ms, about five seconds, each running what background work has
        // posted to the main looper.
        for (int i = 0; i < 500 && PlayerUtils.progressDialog == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowDialog.getShownDialogs().contains(PlayerUtils.progressDialog));
        assertFalse(PlayerUtils.progressDialog.isShowing());
        assertEquals(activity.findViewById(android.R.id.content), AdConfig.bannerLayout.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) AdConfig.bannerLayout.getLayoutParams()).gravity);
        // A non-empty placement loads in the ad stub, so an AdView rather than the house banner is
        // attached.
        assertTrue(AdConfig.bannerLayout.getChildAt(0) instanceof AdView);
        System.out.println("Loading dialog shown and closed; banner at the bottom: " + AdConfig.bannerLayout.getChildAt(0));
    }
}
