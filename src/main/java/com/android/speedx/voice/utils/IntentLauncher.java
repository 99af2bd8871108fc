/*
 * Starts a named activity of an installed package by explicit component, or otherwise opens the
 * given URI with an encoded action. After either start succeeds, it reports an event labelled with
 * clicked_type. Any exception, such as no matching activity, is printed and swallowed, and then no
 * event is reported.
 */
package com.android.speedx.voice.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.EventReporter;
import com.free.common.utils.AppUtils;

public class IntentLauncher {

    public static void launchApp(final Context aContext, String uri,
                                 String pkgName, String clsName, final String clicked_type) {
        try {
            // Whether the package is installed decides the path; if the class is missing from that
            // package, startActivity throws and the catch below handles it.
            if (AppUtils.isAppInstalled(aContext, pkgName)) {
                Intent intent = new Intent();
                ComponentName cmn = new ComponentName(pkgName, clsName);
                // FLAG_ACTIVITY_NEW_TASK lets the launch work when the context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(pkgName);
                intent.setComponent(cmn);
                aContext.startActivity(intent);
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), clicked_type);
            } else {
                // For an app that isn't installed, the fallback intent carries the uri parameter
                // as its data.
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(StringFogHelper.encode(""));
                Uri content_url = Uri.parse(uri);
                intent.setData(content_url);
                aContext.startActivity(intent);
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), clicked_type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
