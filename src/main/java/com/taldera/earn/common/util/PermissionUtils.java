/*
 * Wraps the AndroidX permission calls so callers can test which runtime permissions are granted,
 * request only the missing ones, and sort the missing ones into rationale or denied outcomes
 * through callback interfaces. The request methods cast the passed Context to Activity. The
 * system's answer arrives later in that Activity's onRequestPermissionsResult, where isGranted can
 * read it. openAppSettings sends the user to this app's settings screen.
 */
package com.taldera.earn.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted, and an empty argument list returns true.
     */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Keeps the input order and any duplicates, so the result can be passed straight to
     * requestPermissions.
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedPermission = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            boolean isGranted = hasPermission(context, permissions[i]);
            if (!isGranted) {
                deniedPermission.add(permissions[i]);
            }
        }
        return deniedPermission;
    }

    /**
     * The Context must be an Activity or the cast throws ClassCastException. The outcome is
     * delivered to that Activity tagged with requestCode.
     */
    public static void requestPermission(Context context, String permission, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
    }

    public static void requestPermissions(Context context, List deniedPermissions, int requestCode) {
        // Copies the raw list into a String[] of the same size, then delegates to the array
        // overload.
        requestPermissions(context, (String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
    }

    public static void requestPermissions(Context context, String[] deniedPermissions, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, deniedPermissions, requestCode);
    }

    public static boolean shouldShowRationale(Context context, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    public static void requestPermissionIfNeeded(Context context, String permission, int requestCode) {
        boolean isGranted = ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
        if (!isGranted) {
            PermissionUtils.requestPermission(context, permission, requestCode);
        }
    }

    public static void requestPermissionsIfNeeded(Context context, String[] permissions, int requestCode) {
        List<String> deniedPromission = getDeniedPermissions(context, permissions);
        // Nothing is requested when every permission is already granted.
        if (deniedPromission.size() == 0)
            return;
        PermissionUtils.requestPermissions(context, deniedPromission, requestCode);
    }

    /**
     * Reports the current state without showing any system dialog.
     * shouldShowRequestPermissionRationale returns false both before the first request and after
     * the user chose not to be asked again, so onDenied covers both.
     */
    public static void requestPermission(Context context, String permission, PermissionCallback callback) {
        if (hasPermission(context, permission)) {
            callback.onGranted();
        } else if (shouldShowRationale(context, permission)) {
            callback.onShowRationale(permission);
        } else {
            callback.onDenied(permission);
        }
    }

    public static void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        List<String> deniedPromission = getDeniedPermissions(context, permissions);
        if (deniedPromission.size() == 0) {
            callback.onGranted();
        } else {
            // Starts as denied and flips to rationale as soon as any missing permission has a
            // rationale to show. Example: with CAMERA missing without a rationale and a location
            // permission missing with one, this calls onShowRationale with both.
            boolean isDenied = true;
            for (int i = 0; i < deniedPromission.size(); i++) {
                boolean showRationale = shouldShowRationale(context, deniedPromission.get(i));
                if (showRationale) {
                    isDenied = false;
                    break;
                }
            }
            // In either branch the callback gets the full list of missing permissions, not only
            // the ones that match the chosen outcome.
            String[] deniedList = (String[]) deniedPromission.toArray(new String[deniedPromission.size()]);
            if (isDenied) {
                callback.onDenied(deniedList);
            } else {
                callback.onShowRationale(deniedList);
            }
        }
    }

    /**
     * onGranted fires only when the permission is already granted. Otherwise the system request is
     * made, and this callback is not called for its result.
     */
    public static void requestPermission(Context context, String permission, int requestCode, GrantCallback callback) {
        if (hasPermission(context,permission)) {
            callback.onGranted();
        } else {
            requestPermission(context, permission, requestCode);
        }
    }

    public static void requestPermissions(Context context, String[] permissions, int requestCode, GrantCallback callback) {
        List<String> deniedPromission = getDeniedPermissions(context, permissions);
        if (deniedPromission.size() == 0) {
            callback.onGranted();
        } else {
            requestPermissions(context, deniedPromission, requestCode);
        }
    }

    /**
     * 确认申请权限后是否同意
     */
    public static boolean isGranted (@NonNull int[] grantResults){
        // Reads only the first result, so it suits single-permission requests. An empty array,
        // which the system passes when a request is interrupted, gives false.
        return grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public static void checkPermissions(Context context ,String[] permissions, PermissionCallback callback){
        List<String> deniedPromission = getDeniedPermissions(context, permissions);
        if (deniedPromission.size() == 0) {
            callback.onGranted();
        }else {
            // Uses the reverse rule from requestPermissions with a callback: one missing
            // permission without a rationale is enough for onDenied. With the same CAMERA and
            // location example, this method calls onDenied.
            boolean isDenied = false;
            for(int i =0;i<deniedPromission.size();i++){
                boolean showRationale = shouldShowRationale(context, deniedPromission.get(i));
                if(!showRationale){
                    isDenied = true;
                    break;

                }
            }
            String[] deniedList = deniedPromission.toArray(new String[deniedPromission.size()]);
            if(isDenied){
                //权限被永久拒绝
                callback.onDenied(deniedList);

            }else {
                //权限未被永久拒绝
                callback.onShowRationale(deniedList);
            }
        }
    }

    /**
     * 打开应用详情
     */
    public static void openAppSettings(Context context){
        Intent intent = new Intent();
        // NEW_TASK lets the intent start from a non-Activity Context such as the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches together cover every SDK level. The first builds a package: URI naming
        // this app for the details screen.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }


    /**
     * Shared by the request-style and check-style methods, which pick between onShowRationale and
     * onDenied by opposite rules.
     */
    public interface PermissionCallback {
        void onGranted();
        void onShowRationale(String... permissions);
        void onDenied(String... permissions);
    }

    public interface GrantCallback {
        void onGranted();
    }
}
