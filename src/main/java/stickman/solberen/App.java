/*
 * Fetches a JSON config for an app id on a new thread, then on the UI thread tells the
 * RequestListener whether a newer version exists and passes on the server's status and version.
 */
package stickman.solberen;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class App {
    public static void init(final int appId, final Activity activity, String s1, String s2,
                            String s3, final int versionCode, final RequestListener listener) {
        new Thread(() -> activity.runOnUiThread(answer(appId, versionCode, listener))).start();
    }

    private static Runnable answer(int appId, int versionCode, RequestListener listener) {
        // The config server is a setting: its real address is hidden in SdkSettings.
        try (InputStream in = new URL(System.getProperty("solberen.endpoint") + appId).openStream()) {
            // The "\\A" delimiter makes next() return the whole stream as one token; an empty body
            // throws and falls to the catch.
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            final int status = config.getInt("status");
            final String version = config.getString("version");
            // E.g. version "8" against versionCode 7 sets update, and forceUpdate false gives
            // onUpdate(true); a non-numeric version throws.
            final boolean update = Integer.parseInt(version) > versionCode;
            final boolean normalUpdate = !config.getBoolean("forceUpdate");
            return () -> {
                if (update) {
                    listener.onUpdate(normalUpdate);
                }
                listener.onFinish(status, version);
            };
        } catch (Exception e) {
            Log.e("SDK", "config " + appId + ": " + e);
            // Any failure, from the fetch to a missing key, gives onFinish(0, null) and no
            // onUpdate.
            return () -> listener.onFinish(0, null);
        }
    }
}
