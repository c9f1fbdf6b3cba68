/*
 * Interstitial callbacks, each with its placement id; onError also gets the SDK's message.
 */
package stickman.solberen;

public interface AdsListener {
    void onShown(String placementId);

    void onLoaded(String placementId);

    void onError(String placementId, String message);

    void onDismissed(String placementId);
}
