/*
 * Starts other Android activities through a shared context kept in a companion object, reading
 * actions, URI parts, class names and extra keys from StringDecoder.decodeText. Three of the four
 * launchers first ask isPackageInstalled whether the target package is present, and return false
 * without building an intent when it is not. Each launch that reaches startActivity dereferences
 * context with !!, so context must be non-null before any of them is called.
 */
package com.free.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.free.common.StringDecoder
import com.free.common.config.AppContext

class AppLauncher {
    class ContextHolder {
        companion object {
            @get:JvmStatic
            var context: Context? = AppContext.getInstance().context

            // Opens the given target via a URI when one of the handler apps is installed
            fun openAppByUri(uri: String): Boolean {
                return try {
                    // Continues only if at least one of the two decoded package names is
                    // installed; if neither is, it returns false before creating an intent.
                    if (!isPackageInstalled(StringDecoder.decodeText(""))
                        && !isPackageInstalled(StringDecoder.decodeText(""))
                    ) {
                        return false
                    }
                    // The URI is the caller's uri placed between a decoded prefix and a decoded
                    // suffix, paired with a decoded action.
                    val intent = Intent(
                        StringDecoder.decodeText(""),
                        Uri.parse(StringDecoder.decodeText("") + uri + StringDecoder.decodeText(""))
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context!!.startActivity(intent)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }

            private fun openUriDirect(url: String): Boolean {
                val intent = Intent()
                // Only data is set, with no action, package or install check, so the system
                // chooses which activity handles the URI.
                intent.data = Uri.parse(StringDecoder.decodeText("") + url)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                return try {
                    context!!.startActivity(intent)
                    true
                } catch (e: Exception) {
                    false
                }
            }

            /**
             * The adId is sent as an intent extra under a decoded key, and startActivity is not
             * wrapped in try, so its exceptions reach the caller.
             */
            private fun launchComponent(adId: String): Boolean {
                val packageName = StringDecoder.decodeText("")
                if (!isPackageInstalled(packageName)) {
                    return false
                }
                val componentName = ComponentName(
                    packageName,
                    StringDecoder.decodeText("")
                )
                val request: Intent = Intent()
                request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                request.setComponent(componentName)
                request.putExtra(
                    StringDecoder.decodeText(""),
                    adId
                )
                ContextHolder.Companion.context!!.startActivity(request)
                return true
            }

            private fun startComponent(pkgName: String, clazzName: String): Boolean {
                if (!isPackageInstalled(pkgName)) {
                    return false
                }
                // Unlike the other launchers, this intent gets no FLAG_ACTIVITY_NEW_TASK.
                val intent = Intent()
                intent.setComponent(ComponentName(pkgName, clazzName))
                try {
                    ContextHolder.Companion.context!!.startActivity(intent)
                    return true
                } catch (e: Exception) {
                    // Exceptions are rethrown wrapped in a plain Exception, so callers receive the
                    // original only as its cause.
                    throw Exception(e)
                }
            }

            /**
             * Scans the whole installed-package list on every call with an exact name match; a
             * null list or no match returns false.
             */
            fun isPackageInstalled(packageName: String): Boolean {
                val pm = context!!.packageManager
                val pkgList =
                    pm.getInstalledPackages(0)
                if (pkgList != null) {
                    for (pkgInfo in pkgList) {
                        if (pkgInfo.packageName == packageName) {
                            return true
                        }
                    }
                }
                return false
            }
        }
    }
}
