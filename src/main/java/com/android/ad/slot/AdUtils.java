/*
 * Static helpers for the ad module: building a request string from native ad data, device details
 * and config state, converting between dp and px, checking the process name, reading asset bytes,
 * resolving the app label and checking installed packages. The helpers that have a try block catch
 * their own failures and return an empty string, null or false instead of throwing.
 */
package com.android.ad.slot;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import core.andrutil.nnad.config.AdConfigManager;
import core.andrutil.nnad.device.DeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.List;

import mobi.melvono.ads.NativeAdData;

public class AdUtils {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(FogStrings.decode(""));

    /**
     * Appends ad fields, device identifiers and the config cache key in a fixed order, with
     * decoded constants between them, so reordering the appends changes the layout of the result.
     */
    public static String buildRequestParams(Context context, NativeAdData data) {
        StringBuilder req = new StringBuilder();

        req.append(data.title);
        // Records only whether mediaView is empty, by choosing one of two decoded constants, not
        // the view value itself.
        req.append(TextUtils.isEmpty(data.mediaView) ? FogStrings.decode("") : FogStrings.decode(""));
        req.append(FogStrings.decode(""));

        req.append(data.subtitle);
        req.append(FogStrings.decode(""));

        req.append(DeviceInfo.getVersionCode(context));
        req.append(FogStrings.decode(""));

        req.append(DeviceInfo.getDeviceTag(context));
        req.append(FogStrings.decode(""));

        req.append(DeviceInfo.getPackageTag(context));
        req.append(FogStrings.decode(""));

        req.append(context.getPackageName());
        req.append(FogStrings.decode(""));

        req.append(Build.VERSION.SDK_INT);
        req.append(FogStrings.decode(""));

        int isInstall = DeviceInfo.isFirstInstall(context);
        req.append(isInstall);
        req.append(FogStrings.decode(""));

        req.append(FogStrings.decode(""));
        req.append(FogStrings.decode(""));
        // Integer division by 1000 drops the last three digits, e.g. 1234567 becomes 1234.
        req.append(DeviceInfo.getFirstInstallTime(context) / 1000);
        req.append(FogStrings.decode(""));

        req.append(DeviceInfo.getFixedCode(context));
        req.append(FogStrings.decode(""));

        req.append(DeviceInfo.hasSimCard(context));

        req.append(FogStrings.decode(""));
        req.append(FogStrings.decode(""));
        req.append(FogStrings.decode(""));
        req.append(FogStrings.decode(""));
        req.append(FogStrings.decode(""));
        String imei = "";
        // Falls back to a secure setting when TelephonyManager is missing or returns null; any
        // exception, such as a missing phone-state permission, leaves imei empty so the string is
        // still built.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(FogStrings.decode(""));
            if (telephonyManager != null && telephonyManager.getDeviceId() != null) {
                imei = telephonyManager.getDeviceId();
            } else {
                imei = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), FogStrings.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
            imei = "";
        }
        req.append(imei);
        req.append(FogStrings.decode(""));
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), FogStrings.decode(""));
        } catch (Exception e) {
        }
        req.append(androidId);

        // Optional image values and their decoded prefixes are added only when the value is
        // non-empty.
        if (!TextUtils.isEmpty(data.adChoicesImage)) {
            req.append(FogStrings.decode(""));
            req.append(data.adChoicesImage);
        }

        if (!TextUtils.isEmpty(data.iconImage)) {
            req.append(FogStrings.decode(""));
            req.append(data.iconImage);
        }

        req.append(FogStrings.decode(""));

        // With no cached remote config, a decoded fallback constant is appended in place of the
        // cache key.
        RemoteAdConfig cachedConfig = AdConfigManager.getCachedConfig();
        req.append(cachedConfig != null ? cachedConfig.cacheKey : FogStrings.decode(""));

        return req.toString();
    }

    /**
     * dp转px
     *
     * @param context the context
     * @param dp      the dp
     */
    public static int dpToPx(Context context, final float dp) {
        // 得到屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest value: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int pxToDp(Context context, final int px){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Same rounding in the other direction: 28px at density 2.75 is 10.18, plus 0.5 is 10.68,
        // truncated to 10.
        return (int)(px / metrics.density + .5f);
    }

    /**
     * Compares the name of the running process with the same pid against the package name.
     * Secondary processes are named package:suffix, so they return false, and if no record
     * matches, the empty name also returns false.
     */
    public static boolean isMainProcess(Context context) {
        int currentPid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(FogStrings.decode(""));
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == currentPid) {
                processName = process.processName;
                break;
            }
        }

        return processName.equals(context.getPackageName());
    }

    /**
     * Copies the asset through a 4 KB buffer until read returns -1; an IOException returns null,
     * so callers must check for null.
     */
    public static byte[] readAsset(Context context, String path) {
        try {
            InputStream assetStream = context.getAssets().open(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] bs = new byte[4096];
            int count = 0;
            while ((count = assetStream.read(bs, 0, bs.length)) >= 0) {
                baos.write(bs, 0, count);
            }
            baos.flush();
            assetStream.close();
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * If labelRes is 0, because the label is a literal and not a resource, getString throws and
     * the method returns an empty string.
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获取当前手机系统上应用程序的信息
     *
     * @param packageName 应用程序包名
     * @return 如果没有该应用程序，则返回false
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Scans every installed package in turn, and any throwable returns false. On newer Android
        // versions package visibility rules can filter this list, so false does not prove the
        // package is absent.
        try {
            List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
            if (pInfo != null) {
                for (int i = 0; i < pInfo.size(); i++) {
                    if (packageName.equals(pInfo.get(i).packageName)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
        return false;
    }

}
