/* Stand-in for the GDT (Tencent ads) SDK native express ad view: a plain solid view that says "Ad". render reports
   onRenderSuccess, being attached to a window reports onADExposure, a tap reports onADClicked. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends TextView {
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFDDDDDD);
        setMinHeight((int) (100 * getResources().getDisplayMetrics().density));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() { return () -> 1; }

    public void setMediaListener(NativeExpressMediaListener mediaListener) { }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() { }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed) {
            exposed = true;
            post(() -> listener.onADExposure(this));
        }
    }
}
