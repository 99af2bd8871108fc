/*
 * Holds one mutable configuration name string with a default value.
 */
package com.taldera.earn.main.bean

data class NetConfig(
    var configName:String = "s_ui_d_f_l_s_t"
)
