package com.taldera.inr.common

import android.content.Context

class AppGlobals {
    companion object AppGlobalsCompanion{
        /**
         * Reading either before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var sContext: Context
        lateinit var sConfig: SdkConfig2
    }
}
