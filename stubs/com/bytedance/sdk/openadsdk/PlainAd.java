/* Own helper of the Pangle stand-in (not an SDK class): main-thread posting and the plain ad view. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class PlainAd {
    private PlainAd() { }

    static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    static void postDelayed(Runnable r, long ms) { new Handler(Looper.getMainLooper()).postDelayed(r, ms); }

    /** A solid view that says "Ad"; onShow runs (once, posted) when it is first attached to a window. */
    static TextView view(Context context, Runnable onShow, View.OnClickListener onClick) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.BLACK);
        v.setBackgroundColor(0xFFDDDDDD);
        v.setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        v.setOnClickListener(onClick);
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                post(onShow);
            }

            @Override public void onViewDetachedFromWindow(View view) { }
        });
        return v;
    }
}
