/* Stand-in for the GDT (Tencent ads) SDK splash ad: no network call; fetchAndShowIn puts a plain solid view that
   says "Ad" into the given container. Nothing in the tree constructs one or gives it a listener, so it reports
   nothing. */
package com.qq.e.ads.splash;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
    public void fetchAndShowIn(ViewGroup container) {
        TextView ad = new TextView(container.getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFFDDDDDD);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
