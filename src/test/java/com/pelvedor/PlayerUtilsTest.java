/*
 * Drives PlayerUtils on Robolectric's main looper: a failed load and a five-second timeout must
 * each close the loading dialog, an interstitial must report loaded, shown and dismissed in order,
 * and a banner with no fill must fall back to the house banner.
 */
package com.pelvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stickman.solberen.AdConfig;
import stickman.solberen.AdsListener;

@RunWith(RobolectricTestRunner.class)
public class PlayerUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void idleFor(long millis) {
        // Moves the looper clock forward and runs every task due by then; 0 runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loadingDialogClosesWhenTheAdFails() {
        // An empty placement fails with "No fill" on the first looper pass.
        PlayerUtils.loadAndShowLoading("", activity);
        assertTrue(PlayerUtils.progressDialog.isShowing());
        idleFor(0);
        assertFalse(PlayerUtils.progressDialog.isShowing());
    }

    @Test
    public void loadingDialogClosesAfterFiveSecondsWithoutAnAnswer() {
        PlayerUtils.loadAndShowLoading("play_game", activity);
        // With the shared listener cleared no ad callback reaches any listener, so only the
        // timeout can close the dialog: still open at 4900 ms, closed by 5100 ms.
        AdConfig.setAdListener(null);
        idleFor(4900);
        assertTrue(PlayerUtils.progressDialog.isShowing());
        idleFor(200);
        assertFalse(PlayerUtils.progressDialog.isShowing());
    }

    @Test
    public void loadAndShowReportsLoadedShownDismissed() {
        List<String> calls = new ArrayList<>();
        // The proxy logs each callback as its name plus the placement id.
        AdConfig.setAdListener((AdsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AdsListener.class}, (proxy, method, args) -> calls.add(method.getName() + " " + args[0])));
        PlayerUtils.loadAndShow("level_end", activity);
        idleFor(0);
        assertEquals(List.of("onLoaded level_end", "onShown level_end", "onDismissed level_end"), calls);
    }

    @Test
    public void houseBannerShowsWhenTheNetworkHasNoBanner() {
        PlayerUtils.showBanner("", activity, Gravity.TOP);
        idleFor(0);
        assertEquals(activity.findViewById(android.R.id.content), AdConfig.bannerLayout.getParent());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) AdConfig.bannerLayout.getLayoutParams()).gravity);
        // The house banner's text is the app's label.
        assertEquals("Stickfight 3", ((TextView) AdConfig.bannerLayout.getChildAt(0)).getText().toString());
    }
}
