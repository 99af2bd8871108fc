/* Own helper of the Kuaishou stand-in (not an SDK class): main-thread posting and the plain ad view. */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class PlainAd {
    private PlainAd() { }

    static Handler main() { return new Handler(Looper.getMainLooper()); }

    static TextView view(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.BLACK);
        v.setBackgroundColor(0xFFDDDDDD);
        v.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        return v;
    }
}
