/*
 * On creation, sets up PlayerUtils with this activity, then asks for the "main_banner" placement
 * pinned to the bottom of the content view.
 */
package com.ixvovan.stickfight3;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;

import com.pelvedor.PlayerUtils;

// Stands in for the game engine's activity, which starts the ads.
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlayerUtils.init(this);
        PlayerUtils.showBanner("main_banner", this, Gravity.BOTTOM);
    }
}
