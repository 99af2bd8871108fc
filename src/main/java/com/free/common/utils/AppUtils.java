/*
 * Static helpers for an Android app: they read process and package details, query connectivity,
 * convert bitmaps, build random strings and device info, and open system screens and file pickers.
 * Many system service names, intent actions, keys and charsets come from StringDecoder.decodeText
 * at call time. The process name is read once and cached in a static field that isMainProcess and
 * getProcessName share. Some methods use the Context passed in, while others use AppContext's
 * shared context, so AppContext must be set up before those calls. Many methods catch exceptions
 * and return a fallback such as false, -1, 0, null or an empty string.
 */
package com.free.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.free.common.StringDecoder;
import com.free.common.config.AppContext;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class AppUtils {

    /**
     * Cached result of readProcessName. It stays empty while reads fail, so each later call to
     * isMainProcess or getProcessName tries the read again.
     */
    private static String processName;

    /**
     * 判断运行在主进程
     */
    public static boolean isMainProcess(Context context) {
        // An Android app's main process carries the package name, so equality with getPackageName
        // marks the main process. A failed read leaves processName null, and TextUtils.equals then
        // returns false.
        if (TextUtils.isEmpty(AppUtils.processName)) {
            AppUtils.processName = AppUtils.readProcessName();
        }
        String mainProcessName = context.getPackageName();
        return TextUtils.equals(AppUtils.processName, mainProcessName);
    }

    /**
     * 获取当前进程名，读取失败时返回包名
     */
    public static String getProcessName(Context context) {
        if (TextUtils.isEmpty(AppUtils.processName)) {
            AppUtils.processName = AppUtils.readProcessName();
        }
        // When the read failed, the package name is returned instead, and it is not stored in
        // processName.
        if(TextUtils.isEmpty(AppUtils.processName)){
            return context.getPackageName();
        }
        return AppUtils.processName;
    }


    /**
     * 获取应用的SDK版本号
     *
     * @return 返回SDK版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 从文件中读取当前进程名
     */
    public static String readProcessName() {
        BufferedReader localBufferedReader = null;
        String processName = null;
        try {
            // The path is built from two decoded pieces placed around the current pid from
            // Process.myPid.
            File cmdlineFile = new File(StringDecoder.decodeText("") + Process.myPid() + StringDecoder.decodeText(""));
            localBufferedReader = new BufferedReader(new FileReader(cmdlineFile));
            // Only the first line is read and split on a decoded separator, and its first piece is
            // the name. An empty file makes readLine return null, and the resulting
            // NullPointerException lands in the catch, so null is returned.
            String[] data = localBufferedReader.readLine().split(StringDecoder.decodeText(""));
            if (data.length > 0) {
                processName = data[0];
            }
        } catch (Exception e) {

        } finally {
            // The reader is closed on every path, and close failures are ignored.
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
        return processName;
    }

    public static void openPackageUri(Context context) {
        String packageName = context.getPackageName();
        // The Uri is a decoded prefix followed by this app's package name, and the intent action
        // is decoded as well.
        Uri uri = Uri.parse(StringDecoder.decodeText("") + packageName);
        Intent intent = new Intent(StringDecoder.decodeText(""), uri);
        // NEW_TASK lets startActivity succeed when context is not an Activity, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity handles the intent, the failure is reported as an event carrying
            // its message and the caller continues.
            EventReporter.reportEventWithValue(StringDecoder.decodeText(""), e.getMessage());
            e.printStackTrace();
        }
    }


    public static boolean isLoggedIn(Context context) {
        // The result depends only on whether ActivityStack currently holds an activity.
        return ActivityStack.getInstance().getCurrentActivity() != null;
    }

    public static boolean isNetworkAvailable() {
        // 与inr的AppInfoUtils是同一个检查
        return com.taldera.inr.common.utils.AppInfoUtils.isNetworkAvailable(AppContext.getInstance().getContext());
    }

    /**
     * 判断WIFI网络是否可用
     */
    public static boolean isWifiAvailable(
            Context context) {
        // The argument only gates the null check. The ConnectivityManager itself comes from
        // AppContext's shared context.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) AppContext.getInstance().getContext().getSystemService(StringDecoder.decodeText(""));
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null) {
                // isAvailable reports whether a Wi-Fi connection is possible, which is not the
                // same as being connected.
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * 检查指定类型名的网络是否已连接
     */
    public static boolean isSpecificNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getInstance().getContext().getSystemService(StringDecoder.decodeText(""));

        if (connectivityManager != null) {
            NetworkInfo[] netWorkinfo = connectivityManager.getAllNetworkInfo();
            if (netWorkinfo != null) {
                for (int i = 0; i < netWorkinfo.length; i++) {
                    String name = netWorkinfo[i].getTypeName();
                    // Networks are matched by type name against a decoded string and must also
                    // report isConnected, not just availability. The first match ends the scan.
                    if (name.equals(StringDecoder.decodeText("")) && netWorkinfo[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static int getActiveNetworkType() {
        // -1 means there is no active network, or the active network reports itself unavailable.
        // Otherwise the value is one of ConnectivityManager's TYPE constants, such as TYPE_WIFI.
        int activeType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getInstance().getContext().getSystemService(StringDecoder.decodeText(""));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable()) {
            activeType = activeNetwork.getType();
        }
        return activeType;
    }


    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycleBitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Recycling after compress still leaves the bytes in baos. Callers that pass true must not
        // touch the bitmap afterwards.
        if (recycleBitmap) {
            bitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * The method is synchronized on the AppUtils class, so concurrent calls run one at a time.
     */
    public static synchronized String getAppName(Context context) {
        String appName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the manifest label is a literal string rather than a resource.
            // getString then throws, and the empty string is returned.
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }


    /**
     * 判断app是否安装
     */
    public static boolean isAppInstalled(Context context, String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        // The full list of package names is built first and membership is tested at the end.
        // hasPackage gives the same answer but stops at the first match.
        List<PackageInfo> appList = packageManager
                .getInstalledPackages(0);
        List<String> pName = new ArrayList<>();
        if (appList != null) {
            for (int i = 0; i < appList.size(); i++) {
                //得到该应用程序的信息
                PackageInfo pInfo = appList.get(i);
                //得到应用程序的包名
                pName.add(pInfo.packageName);
            }
        }
        return pName.contains(pkgName);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // The service name is decoded, and the result is the default display's width in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeText(""));
        int width = wm.getDefaultDisplay().getWidth();

        return width;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        // This uses the same lookup as getScreenWidth and returns the default display's height in
        // pixels.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decodeText(""));
        int height = wm.getDefaultDisplay().getHeight();

        return height;
    }

    /**
     * 获取app图标
     */
    public static Drawable getAppIcon(Context context) {
        try {
            // Loads the icon declared for this package. Any lookup failure gives null, so callers
            // must handle a missing icon.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0)
                    .loadIcon(context.getPackageManager());
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * 检查app是否在前台
     */
    private static boolean isTopActivity(Context context) {
        if (context == null) {
            return false;
        }
        try {
            String packageName = getPackageNameSafe(context.getApplicationContext());
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(StringDecoder.decodeText(""));
            // Only the top task is requested, and its top activity's package is compared with this
            // app's package from getPackageNameSafe. An empty task list makes get(0) throw, which
            // ends in false.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            String cmpNameTemp = runningTaskInfos.get(0).topActivity.getPackageName();
            if (null != cmpNameTemp && cmpNameTemp.equals(packageName)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static String getPackageNameSafe(Context context) {
        if (context == null) {
            return "";
        }
        // Locks on the Context object passed in, so callers that share the same application
        // context are serialized here.
        synchronized (context) {
            ApplicationInfo appinfo = null;
            try {
                appinfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
            } catch (Exception e) {

            }
            // Both a null context and a failed lookup give the empty string.
            return appinfo != null ? appinfo.packageName : "";
        }
    }

    private static boolean isAppRunningForeground(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(StringDecoder.decodeText(""));
            String currentPackageName = context.getApplicationContext().getPackageName();
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // The process must be named exactly like the package, so secondary processes with
                // suffixed names are ignored. It must also have IMPORTANCE_FOREGROUND.
                if (appProcess.processName.equals(currentPackageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static int getVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        // 0 is returned when the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = pm.getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVersionName(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        // A failed lookup gives the empty string, and a package without a version name yields null
        // from versionName.
        String versionName = "";
        try {
            versionName = pm.getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getMetaData(Context mContext) {
        String value = "";

        try {

            // GET_META_DATA is required, because without it metaData is not filled in.
            ApplicationInfo appInfo = mContext.getPackageManager()

                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);

            // Reads one string entry under a decoded key. Bundle.getString returns null when the
            // key is missing, while a failed package lookup leaves the empty string.
            value = appInfo.metaData.getString(StringDecoder.decodeText(""));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }


    /**
     * 检查某某app是否已安装
     */
    public static boolean hasPackage(Context context, String packName) {
        // Scans the installed packages and returns true at the first exact package-name match. A
        // null list gives false.
        List<PackageInfo> appList = context.getPackageManager().getInstalledPackages(0);

        if (appList != null) {
            for (int i = 0; i < appList.size(); i++) {
                PackageInfo pi = appList.get(i);
                if (pi.packageName.equals(packName)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    /**
     * Builds 16 characters with SecureRandom. Each position first picks one of three classes with
     * equal chance, then picks a value within that class.
     */
    public static String generateRandomKey() {
        StringBuilder buffer = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    // Digit class: nextInt(10) appends a single character from 0 to 9.
                    buffer.append(random.nextInt(10));
                    break;
                case 1:
                    // nextInt(25) gives 0 to 24, and adding 65 gives char codes 65 through 89.
                    buffer.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    // The same arithmetic with 97 gives char codes 97 through 121.
                    buffer.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return buffer.toString();
    }

    /** a random default user name of the given number of common Chinese characters (U+4E00..U+9FA5) */
    public static String generateRandomChineseString(int length) {
        StringBuilder buffer = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < length; i++) {
            // 0x9FA5 - 0x4E00 + 1 is 20902 values, so the offset reaches both ends of the range. A
            // length of 0 or less returns the empty string.
            buffer.append((char) (0x4E00 + random.nextInt(0x9FA5 - 0x4E00 + 1)));
        }
        return buffer.toString();
    }

    /**
     * Uses the same scheme as generateRandomKey but produces 10 characters.
     */
    public static String generateRandomCode() {
        StringBuilder buffer = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 10; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    buffer.append(random.nextInt(10));
                    break;
                case 1:
                    buffer.append((char) (random.nextInt(25) + 65));
                    break;
                case 2:
                    buffer.append((char) (random.nextInt(25) + 97));
                    break;
            }
        }
        return buffer.toString();
    }

    public static String generateRandomCharString(int strLength){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < strLength; i++) {
            // Each character comes from its own pair of random bytes, decoded separately.
            stringBuilder.append(randomDoubleByteChar());
        }
        return stringBuilder.toString();
    }

    // 由两个随机字节解码出一个字符
    private static char randomDoubleByteChar() {
        // Uses a plain Random created on each call, unlike the SecureRandom in the generators
        // above.
        Random random = new Random();
        // nextInt(39) gives 0 to 38, so the first byte falls in 0xB0 to 0xD6.
        int top = Math.abs(random.nextInt(39)) + 0xB0;
        // nextInt(93) gives 0 to 92, so the second byte falls in 0xA1 to 0xFD.
        int bottom = Math.abs(random.nextInt(93)) + 0xA1;
        // byteValue keeps the low 8 bits, so values above 127 become negative Java bytes with the
        // same bit pattern. For example, 0xB0 (176) becomes -80.
        byte[] bytes = {Integer.valueOf(top).byteValue(), Integer.valueOf(bottom).byteValue()};
        String decodedStr = "";
        try {
            // The pair is decoded with a charset whose name comes from StringDecoder, and only the
            // first resulting char is returned.
            decodedStr = new String(bytes, StringDecoder.decodeText(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedStr.charAt(0);
    }



    public static String getDeviceInfoJson() {
        try {
            // Collects the model, brand, OS release and getDeviceId's value under decoded keys.
            // Any failure while building the JSON yields the empty string.
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeText(""), Build.MODEL);
            json.put(StringDecoder.decodeText(""), Build.BRAND);
            json.put(StringDecoder.decodeText(""), Build.VERSION.RELEASE);
            json.put(StringDecoder.decodeText(""), AppUtils.getDeviceId(AppContext.getInstance().getContext()));

            return json.toString();
        } catch (Exception e) {
        }

        return "";
    }

    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(StringDecoder.decodeText("")));
            // The telephony id is preferred, and the Settings.Secure value under a decoded key is
            // used only when the manager or its id is null. An exception from the telephony call
            // jumps straight to the catch, which leaves the empty string without trying the
            // Settings.Secure value.
            if (telephonyManager != null && telephonyManager.getDeviceId() != null) {
                deviceId = telephonyManager.getDeviceId();
            } else {
                deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), StringDecoder.decodeText(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static boolean isAndroidNougatOrLater() {
        // Build.VERSION_CODES.N is API level 24.
        return getSdkVersion() >= Build.VERSION_CODES.N;
    }

    public static void copyToClipboard(String message) {
        try {
            // The service lookup uses AppContext's current context.
            ClipboardManager cm = (ClipboardManager)AppContext.getInstance().getCurrentContext().getSystemService(StringDecoder.decodeText(""));
            // The clip label is null, so only the plain text is stored.
            ClipData clipData = ClipData.newPlainText(null, message);
            cm.setPrimaryClip(clipData);
            // The throttled toast appears only after setPrimaryClip succeeds. Any failure is
            // swallowed, and no toast is shown.
            ToastUtils.showToastThrottled(StringDecoder.decodeText(""));
        } catch (Exception e) {

        }
    }

    public static void pickFile(Activity activity,  int requestCode) {
        // When the decoded permission is granted, a picker intent with a decoded action, category
        // and MIME type is started. The result arrives in the activity's onActivityResult with
        // requestCode.
        if (PermissionUtils.hasPermission(activity, StringDecoder.decodeText(""))) {
            Intent intent = new Intent(StringDecoder.decodeText(""));
            intent.addCategory(StringDecoder.decodeText(""));
            intent.setType(StringDecoder.decodeText(""));
            activity.startActivityForResult(intent, requestCode);
        } else {
            // Otherwise only the permission is requested, with request code 123. Nothing here
            // reopens the picker after the user grants it, so the caller must call pickFile again.
            PermissionUtils.requestPermission(activity, StringDecoder.decodeText(""), 123);
        }
    }
}
