/*
 * Click handler for a promoted-app slot. It reads the cached remote config and uses the slot's url
 * and package name to pick one of three actions: launch the installed app, show a notice when a
 * download was already started, or start the download and mark the adapter. Every click, whatever
 * the config holds, ends by forwarding onClick to the adapter's show callback.
 */
package com.android.ad.slot;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import core.andrutil.nnad.config.AdConfigManager;
import mobi.melvono.ads.AdManager;

/**
 * Opens the promoted app if it is installed, otherwise starts its download once,
 * then reports the exposure to the adapter's callback.
 */
public final class AdClickListener implements View.OnClickListener {

    /**
     * Gives access to the adapter, whose shown flag and show callback this listener reads and
     * writes.
     */
    public final AdController.AdDispatchListener owner;

    public AdClickListener(AdController.AdDispatchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AdController.AdDispatchListener owner = AdClickListener.this.owner;
        InterstitialAdAdapter adapter = owner.adapter;

        // With no cached config, no slot or an empty url, no promotion action runs, but the
        // callback at the end still fires.
        RemoteAdConfig config = AdConfigManager.getCachedConfig();

        AdLog.debug(FogStrings.decode("") + config);

        if (config != null) {
            RemoteAdConfig.PromoSlot slot = config.slot;
            if (slot != null) {
                String s = slot.url;
                if (!TextUtils.isEmpty(s)) {
                    String packageName = slot.packageName;

                    // A missing package name counts as not installed, so the download path is
                    // taken.
                    if (!TextUtils.isEmpty(packageName)
                            && AdUtils.isPackageInstalled(AdManager.getContext(), packageName)) {
                        Context context = AdManager.getContext();
                        // getLaunchIntentForPackage returns null for a package without a launcher
                        // activity; the empty catch swallows any launch failure so the click is
                        // still reported.
                        try {
                            PackageManager pm = context.getPackageManager();
                            Intent app = pm.getLaunchIntentForPackage(packageName);
                            context.startActivity(app);
                        } catch (Exception e) {
                        }
                    } else if (adapter.shown) {
                        Toast.makeText(AdManager.getContext(), FogStrings.decode(""), Toast.LENGTH_SHORT).show();
                        AdLog.debug(FogStrings.decode(""));
                    } else {
                        Context context = AdManager.getContext();
                        Toast.makeText(context, FogStrings.decode(""), Toast.LENGTH_SHORT).show();

                        DownloadHelper.download(s, new ProgressCallback());
                        // The flag is set right after the download call, without waiting for the
                        // download to finish.
                        adapter.shown = true;
                    }
                }
            }
        }

        // Reached on every path, including a null config or an empty url.
        AbstractAdLoader.ShowCallback callback = owner.adapter.callback;
        callback.onClick();
    }
}
