/*
 * Runtime permission helpers built on ContextCompat and ActivityCompat. Checks report whether
 * permissions are granted, requests ask only for the ones still missing, and handlers sort the
 * outcome into granted, rationale or denied through PermissionCallback. Request methods return
 * immediately, and the user's answer reaches the Activity's permission-result callback, where
 * handleRequestResult or handleRequestResults can classify it. Requests and rationale checks cast
 * the Context to Activity, so those calls need an Activity context. openAppSettings adds
 * FLAG_ACTIVITY_NEW_TASK, so it can be started from any context.
 */
package com.free.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.free.common.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * True for an empty array; stops at the first permission that is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new list of the permissions not yet granted, in input order; duplicates in the
     * input remain duplicated.
     */
    public static List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> requirePermissions = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (!hasPermission(context, permissions[i])) {
                requirePermissions.add(permissions[i]);
            }
        }
        return requirePermissions;
    }

    public static void requestPermission(Context context, String permission, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, requestCode);
    }

    /**
     * The list is raw, so every element must be a String or toArray throws ArrayStoreException.
     */
    public static void requestPermissionList(Context context, List requirePermissions, int requestCode) {
        String[] permissions = (String[]) requirePermissions.toArray(new String[requirePermissions.size()]);
        requestPermissions(context, permissions, requestCode);
    }

    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static boolean shouldShowRationale(Context context, String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            return true;
        }
        return false;
    }

    public static void requestPermissionIfNeeded(Context context, String permission, int requestCode) {
        if (!hasPermission(context, permission)) {
            requestPermission(context, permission, requestCode);
        }
    }

    /**
     * Requests only the missing subset. When all are already granted it does nothing, so no
     * permission result follows.
     */
    public static void requestPermissionsIfNeeded(Context context, String[] permissions, int requestCode) {
        List<String> requirePermissions = getDeniedPermissions(context, permissions);
        if (requirePermissions.size() == 0) {
            return;
        }
        requestPermissionList(context, requirePermissions, requestCode);
    }

    /**
     * Checks current status without requesting. If the permission is missing, it calls onRationale
     * when the system suggests an explanation and onDenied otherwise.
     */
    public static void handlePermission(Context context, String permission, PermissionCallback callback) {
        if (hasPermission(context, permission)) {
            callback.onGranted();
        } else {
            if (shouldShowRationale(context, permission)) {
                callback.onRationale(permission);
            } else {
                callback.onDenied(permission);
            }
        }
    }

    /**
     * The callback always receives the whole missing list. Example: with A and B missing and only
     * B wanting a rationale, onRationale receives [A, B].
     */
    public static void handlePermissions(Context context, String[] permissions, PermissionCallback callback) {
        String[] deniedPermissions;
        List<String> requirePermissions = getDeniedPermissions(context, permissions);
        if (requirePermissions.size() != 0) {
            // Denied only when no missing permission wants a rationale
            boolean callDenied = true;
            for (int i = 0; i < requirePermissions.size(); i++) {
                if (shouldShowRationale(context, requirePermissions.get(i))) {
                    callDenied = false;
                    break;
                }
            }
            deniedPermissions = (String[]) requirePermissions.toArray(new String[requirePermissions.size()]);
            if (callDenied) {
                callback.onDenied(deniedPermissions);
            } else {
                callback.onRationale(deniedPermissions);
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Calls back only when the permission is already granted. Otherwise it requests and returns,
     * and the answer has to be handled in the Activity's permission-result callback.
     */
    public static void requestPermissionThen(Context context, String permission, int requestCode, GrantedCallback callback) {
        if (hasPermission(context, permission)) {
            callback.onGranted();
        } else {
            requestPermission(context, permission, requestCode);
        }
    }

    public static void requestPermissionsThen(Context context, String[] permissions, int requestCode, GrantedCallback callback) {
        List<String> requirePermissions = getDeniedPermissions(context, permissions);
        if (requirePermissions.size() == 0) {
            callback.onGranted();
        } else {
            requestPermissionList(context, requirePermissions, requestCode);
        }
    }

    /**
     * Looks only at the first result; an empty array counts as not granted.
     */
    public static boolean isGranted(int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Classifies the outcome of a single request from grantResults, then uses the rationale check
     * to split refusals between onRationale and onDenied.
     */
    public static void handleRequestResult(Context context, String permission, int[] grantResults, PermissionCallback callback) {
        if (isGranted(grantResults)) {
            callback.onGranted();
        } else {
            if (shouldShowRationale(context, permission)) {
                callback.onRationale(permission);
            } else {
                callback.onDenied(permission);
            }
        }
    }

    /**
     * Ignores grant results and rechecks the current status. The precedence is the reverse of
     * handlePermissions: one missing permission without a rationale makes the whole set denied.
     * Example: with A and B missing and only B wanting a rationale, handlePermissions calls
     * onRationale but this method calls onDenied, both with [A, B].
     */
    public static void handleRequestResults(Context context, String[] permissions, PermissionCallback callback) {
        List<String> requirePermissions = getDeniedPermissions(context, permissions);
        if (requirePermissions.size() != 0) {
            boolean callDenied = false;
            for (int i = 0; i < requirePermissions.size(); i++) {
                if (!shouldShowRationale(context, requirePermissions.get(i))) {
                    callDenied = true;
                    break;
                }
            }
            String[] denied = requirePermissions.toArray(new String[0]);
            if (callDenied) {
                callback.onDenied(denied);
            } else {
                callback.onRationale(denied);
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Starts an activity for this app's package. On API 9 and later the package goes into a URI
     * built with Uri.fromParts; on older versions it goes as an extra to an explicit component.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(StringDecoder.decodeText(""));
            Uri uri = Uri.fromParts(StringDecoder.decodeText(""), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(StringDecoder.decodeText(""));
            intent.setClassName(StringDecoder.decodeText(""), StringDecoder.decodeText(""));
            intent.putExtra(StringDecoder.decodeText(""), context.getPackageName());
        }
        context.startActivity(intent);
    }


    /**
     * Outcome callback for the handle methods; the array forms receive every permission still
     * missing.
     */
    public interface PermissionCallback {
        void onGranted();

        void onRationale(String... permissions);

        void onDenied(String... permissions);
    }

    /**
     * Used by the requestPermission(s)Then methods, which call it only when nothing needs
     * requesting.
     */
    public interface GrantedCallback {
        void onGranted();
    }

}
