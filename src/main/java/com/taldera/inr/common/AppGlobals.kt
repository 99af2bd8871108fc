/*
 * Holds the app context and server config for the whole process; reading either before it is
 * assigned throws.
 */
package com.taldera.inr.common

import android.content.Context

class AppGlobals {
    companion object {
        lateinit var appContext: Context
        lateinit var sConfig: ServerConfig
    }
}
