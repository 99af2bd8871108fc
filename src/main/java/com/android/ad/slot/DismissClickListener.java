/*
 * On click, closes the owning NativeInsertAdView's dialog and then reports the dismissal to its
 * adCallback, in that order.
 */
package com.android.ad.slot;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final NativeInsertAdView owner;

    public DismissClickListener(NativeInsertAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        owner.adCallback.onDismiss();
    }
}
