package core.andrutil.nnad.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.android.ad.slot.FogStrings;

import java.util.Locale;

public class DeviceInfo {

    /**
     * @param context The context
     * @return a fixed tag
     */
    public static String getDeviceTag(Context context) {
        return FogStrings.decode("");
    }

    /**
     * @return a fixed tag
     */
    public static String getPackageTag(Context context) {
        return FogStrings.decode("");
    }

    /**
     * @return whether a SIM card with a serial number is present
     */
    public static boolean hasSimCard(Context context) {
        try {
            TelephonyManager telMgr = (TelephonyManager) context
                    .getSystemService(FogStrings.decode(""));
            String simSerialNumber = telMgr.getSimSerialNumber();
            if (simSerialNumber != null && simSerialNumber.length() > 0) {
                // 有SIM卡
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * try to get the version code
     *
     * @param context the context
     * @return the version code, or -1 on failure
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            return pInfo.versionCode;
        } catch (Exception ignored) {}
        return -1;
    }

    /**
     * get local language，
     * @param context context
     * @return the language
     */
    public static String getLanguage(Context context) {
        if (context == null) {
            return "";
        }
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;
        return locale.getLanguage();

    }

    /**
     * @param context the context
     * @return the height number
     */
    public static int getScreenHeight(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * @param context the context
     * @return the width number
     */
    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * get the fixed code
     * @param context the context
     * @return the fixed code
     */
    public static int getFixedCode(Context context) {
        return 66;
    }

    /**
     * get first install time
     * @param context context
     * @return time long value
     */
    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.firstInstallTime;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * check whether the app was never updated since install
     * @param context context
     * @return 1 if first install time equals last update time, else 0
     */
    public static int isFirstInstall(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.firstInstallTime == packageInfo.lastUpdateTime ? 1: 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * get last update time
     * @param context context
     * @return time long value
     */
    public static long getLastUpdateTime(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.lastUpdateTime;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     *
     * @param context context
     * @return 0: unKnow, 1:PORT, 2:LAND
     */
    public static int getOrientation(Context context){
        try {
            int activityOrientation = context.getResources().getConfiguration().orientation;
            if (activityOrientation == Configuration.ORIENTATION_PORTRAIT) {
                return 1;
            } else if (activityOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 2;
            }
        } catch (Exception e) {
        }
        return 0;
    }

}
