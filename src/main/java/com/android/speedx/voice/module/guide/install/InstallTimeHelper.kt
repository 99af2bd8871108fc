/*
 * Returns when this app's own package was first installed, or the current time if the package
 * manager cannot find the package.
 */
package com.android.speedx.voice.module.guide.install

import android.content.Context
import android.content.pm.PackageManager

class InstallTimeHelper {
    companion object {
        fun getFirstInstallTime(context: Context): Long {
            try {
                val packageName: String = context.getPackageName()
                val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                return packageInfo.firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Falling back to now makes a failed lookup look like a brand-new install.
            return System.currentTimeMillis()
        }
    }
}
