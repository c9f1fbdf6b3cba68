/*
 * Listens to a Facebook AdView for one BannerSlot. On load it adds the view to AdConfig's shared
 * banner layout and attaches that layout to the slot's container. On error it asks AdConfig for a
 * backup banner using the slot's activity and placement.
 */
package stickman.solberen;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

class BannerAdListener implements AdListener {

    final BannerSlot owner;

    final AdView adView;

    @Override
    public void onError(Ad ad, AdError adError) {
        AdConfig.showBackupBanner(this.owner.activity, this.owner.placement);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Any exception from adding the views is printed and swallowed.
        try {
            AdConfig.bannerLayout.addView(this.adView);
            this.owner.container.addView(AdConfig.bannerLayout, this.owner.layoutParams);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    BannerAdListener(BannerSlot slot, AdView adView) {
        this.owner = slot;
        this.adView = adView;
    }

}
