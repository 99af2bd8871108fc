/*
 * Shows the interstitial layout in a plain platform activity, without the shared base activity, a
 * presenter or view binding.
 */
package com.android.speedx.voice.ui.view.activity;

import android.app.Activity;
import android.os.Bundle;

import com.android.speedx.voice.R;

public class InterstitialActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_activity_layout_inter);
        this.setupInterstitial();
    }

    private void setupInterstitial() {
    }
}
