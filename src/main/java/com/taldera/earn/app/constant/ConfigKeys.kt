/*
 * Holds a single compile-time preference key string in a companion object.
 */
package com.taldera.earn.app.constant

/**
 * 配置键
 */
class ConfigKeys {
    companion object {
        const val prefKey = "s_ui_d_f_l_s_t"
    }
}
