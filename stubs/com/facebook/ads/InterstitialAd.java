// Stand-in for Facebook Audience Network's InterstitialAd (see README): show() reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdView.load(this, placementId, listener);
    }

    /**
     * Unlike the SDK, nothing opens on screen: displayed and then dismissed are posted at once.
     */
    public void show() {
        mainHandler.post(() -> listener.onInterstitialDisplayed(this));
        mainHandler.post(() -> listener.onInterstitialDismissed(this));
    }
}
