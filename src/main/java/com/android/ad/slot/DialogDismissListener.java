/*
 * Click handler that closes one dialog and then notifies the dispatch listener through
 * onDialogDismissed.
 */
package com.android.ad.slot;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AdController.AdDispatchListener callback;

    public DialogDismissListener(Dialog dialog, AdController.AdDispatchListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Dismissal comes first, so the callback runs only after the dialog has been told to
        // close.
        this.dialog.dismiss();
        this.callback.onDialogDismissed();
    }
}
