/*
 * Loads an interstitial and shows it as soon as it loads, relaying each callback with its
 * placement id to one shared AdsListener, and builds a banner frame on the activity's content
 * view. showBanner and showBackupBanner share the static bannerLayout and bannerParams, so
 * showBanner must run first.
 */
package stickman.solberen;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class AdConfig {

    public static FrameLayout bannerLayout;

    private static ViewGroup.LayoutParams bannerParams;

    /**
     * Read when each callback fires, not when the ad is requested, so replacing or clearing it
     * affects ads already loading; null silences every callback.
     */
    private static AdsListener adListener;

    public static void setAdListener(AdsListener listener) {
        adListener = listener;
    }

    public static void loadAndShowAds(final String placementId, Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, placementId);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (adListener != null) {
                    adListener.onShown(placementId);
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (adListener != null) {
                    adListener.onDismissed(placementId);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                if (adListener != null) {
                    adListener.onError(placementId, adError.getErrorMessage());
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (adListener != null) {
                    adListener.onLoaded(placementId);
                }
                // Shown right after onLoaded is reported; callers have no separate show step.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public static void showBanner(String placement, Activity activity, int gravity) {
        // Each call replaces the shared frame and params, so a later showBackupBanner attaches the
        // frame from the latest call.
        bannerLayout = new FrameLayout(activity);
        bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // The view work is posted to the UI thread, so this method itself may be called from any
        // thread.
        activity.runOnUiThread(new BannerSlot(activity, placement,
                (ViewGroup) activity.findViewById(android.R.id.content), bannerParams));
    }

    // The SDK's own house banner, shown in the banner's place when the network has none.
    public static void showBackupBanner(Activity activity, String placement) {
        TextView houseBanner = new TextView(activity);
        houseBanner.setText(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        houseBanner.setTextColor(Color.WHITE);
        houseBanner.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
        houseBanner.setGravity(Gravity.CENTER);
        // Needs the UI thread and a prior showBanner; attaching the frame a second time throws,
        // since Android refuses a view that already has a parent.
        bannerLayout.addView(houseBanner);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(bannerLayout, bannerParams);
    }
}
