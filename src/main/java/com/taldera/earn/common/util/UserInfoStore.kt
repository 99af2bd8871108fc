/*
 * Persists one UserInfo as a Gson JSON string under a fixed preferences key. loadUserInfo parses
 * the stored JSON, and when nothing usable is stored it creates a default user, saves it and
 * returns it. Later loads then return that same saved user until clearUserInfo or a new save
 * replaces it.
 */
package com.taldera.earn.common.util

import android.text.TextUtils
import com.taldera.earn.app.EarnState
import com.taldera.earn.app.model.UserInfo
import com.free.common.utils.PrefsManager
import com.google.gson.Gson

/**
 * 用户管理
 *
 */
object UserInfoStore {

    private const val USER_INFO_KEY = "s_p_k_e_y_m_a_i_u_s_r_i_o"
    private const val PREF_NAME = "s_p_l_c_l_u_r_i_f_f_e"

    /**
     * The string is stored as given and parsed by loadUserInfo as UserInfo JSON.
     */
    fun saveUserInfoJson(userInfo: String) {
        // Unlike saveUserInfo, the string is not validated, so malformed JSON fails only when
        // loadUserInfo parses it.
        PrefsManager.getInstance()
            .put(EarnState.context, PREF_NAME, USER_INFO_KEY, userInfo)
    }

    fun saveUserInfo(userInfo: UserInfo) {
        val gson = Gson()
        val userInfoJson = gson.toJson(userInfo)
        PrefsManager.getInstance()
            .put(EarnState.context, PREF_NAME, USER_INFO_KEY, userInfoJson)
    }

    fun loadUserInfo(): UserInfo {
        val userInfoJson = PrefsManager.getInstance()
            .get(EarnState.context, PREF_NAME, USER_INFO_KEY, "")

        var userInfo: UserInfo? = null
        // An empty stored value counts as no user and skips parsing.
        if (!TextUtils.isEmpty(userInfoJson)) {
            val gson = Gson()
            userInfo = gson.fromJson(userInfoJson, UserInfo::class.java)
        }
        // A null parse result also falls back to creating and saving a default user.
        return userInfo ?: createDefaultUserInfo()
    }

    /**
     * 创建并保存游客用户
     */
    private fun createDefaultUserInfo(): UserInfo {
        // The default user gets an id from RandomUtil.generateId(7), a fixed name, the current
        // time and 0.
        val userInfo = UserInfo(RandomUtil.generateId(7), "游客", System.currentTimeMillis(), 0)
        saveUserInfo(userInfo)
        return userInfo
    }

    fun clearUserInfo() {
        // Stores an empty string, so the next loadUserInfo creates and saves a fresh default user.
        PrefsManager.getInstance().put(EarnState.context, PREF_NAME, USER_INFO_KEY, "")
    }
}
