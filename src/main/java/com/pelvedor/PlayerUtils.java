/*
 * Wraps ad calls for an activity. init starts App with a callback that, once the request finishes,
 * shows a loading dialog and loads and shows the "play_game" placement. loadAndShowLoading keeps
 * that dialog in a shared static field and registers an ad listener that closes it when the ad
 * loads, fails or is dismissed. It also starts a five-second timer that closes the dialog in any
 * case. showBanner and loadAndShow pass straight through to AdConfig.
 */
package com.pelvedor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.util.Log;

import stickman.solberen.AdConfig;
import stickman.solberen.AdsListener;
import stickman.solberen.App;
import stickman.solberen.RequestListener;

public class PlayerUtils {
    /**
     * Read by the listener and timer of the latest loadAndShowLoading call; a later call replaces
     * it, so earlier callbacks then dismiss the newer dialog.
     */
    public static ProgressDialog progressDialog;

    public static void init(final Activity activity) {
        App.init(191,
                activity, "", "",
                "", 7, new RequestListener() {
                    @Override
                    public void onFinish(final int status, final String version) {
                        // Runs whatever the status, so the loading dialog and ad follow App
                        // initialisation.
                        PlayerUtils.loadAndShowLoading("play_game", activity);
                        Log.e("", "doneeeeeeeee");
                    }

                    @Override
                    public void onUpdate(final boolean normalUpdate) {
                    }
                });
    }

    public static void showBanner(String placementId, Activity activity, int gravity) {
        AdConfig.showBanner(placementId, activity, gravity);
    }

    public static void loadAndShowLoading(String placementName, Activity activity) {
        // Shown before the listener is set and the ad requested, so it is visible while loading.
        progressDialog = ProgressDialog.show(activity, "", "");
        AdConfig.setAdListener(new AdsListener() {
            @Override
            public void onShown(String placementId) {

            }

            @Override
            public void onLoaded(String placementId) {
                try {
                    Log.e("SDK", "onLoaded : " + placementId);
                    // Each callback guards dismiss, so a failing dismiss is logged instead of
                    // propagating out of the ad callback.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e("SDK", "onLoaded2 : " + placementId);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String placementId, String message) {
                try {
                    Log.e("SDK", "onError : " + placementId + " error: " + message);
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e("SDK", "onError2 : " + placementId);
                    e.printStackTrace();
                }
            }

            @Override
            public void onDismissed(String placementId) {
                try {
                    Log.e("SDK", "onDismissed : " + placementId);
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e("SDK", "onDismissed2 : " + placementId);
                    e.printStackTrace();
                }
            }

        });

        AdConfig.loadAndShowAds(placementName, activity);

        // Fallback: after 5000 ms the dialog is closed even if no listener callback arrived; the
        // 1000 ms ticks do nothing.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Log.e("SDK", "onFinish ");
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public static void loadAndShow(String placementId, Activity activity) {
        AdConfig.loadAndShowAds(placementId, activity);
    }
}
