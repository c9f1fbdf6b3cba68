// Stand-in for Facebook Audience Network's AdView (see README): a solid bar of the ad's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(0x3B, 0x59, 0x98));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adSize.height));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(this, placementId, listener);
    }

    /**
     * Unlike the SDK, nothing is fetched: a null or empty placement fails with "No fill", any
     * other succeeds.
     */
    static void load(Ad ad, String placementId, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(ad, new AdError("No fill"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }
}
