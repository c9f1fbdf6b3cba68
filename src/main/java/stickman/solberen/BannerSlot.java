/*
 * Runnable that showBanner posts to the UI thread: it creates a 50-high banner AdView for its
 * placement, starts loading it, and hands itself and the view to a BannerAdListener, which can
 * reach the stored activity, container and layout params.
 */
package stickman.solberen;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

class BannerSlot implements Runnable {

    final Activity activity;

    final String placement;

    final ViewGroup container;

    final ViewGroup.LayoutParams layoutParams;

    BannerSlot(Activity activity, String placement, ViewGroup container, ViewGroup.LayoutParams layoutParams) {
        this.activity = activity;
        this.placement = placement;
        this.container = container;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        AdView adView = new AdView(this.activity, this.placement, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new BannerAdListener(this, adView));
        adView.loadAd();
    }
}
