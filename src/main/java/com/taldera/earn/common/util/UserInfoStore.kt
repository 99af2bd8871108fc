package com.taldera.earn.common.util

import android.text.TextUtils
import com.taldera.earn.app.EarnState
import com.taldera.earn.app.model.UserInfo2
import com.taldera.earn.common.prefs.SharedPrefsHelper
import com.google.gson.Gson

/**
 * 用户管理
 *
 */
object UserInfoStore {

    private const val USER_INFO_KEY = "s_p_k_e_y_m_a_i_u_s_r_i_o"
    private const val PREF_NAME = "s_p_l_c_l_u_r_i_f_f_e"

    /**
     * The string is stored as given and parsed by loadUserInfo as UserInfo2 JSON.
     */
    fun saveUserInfoJson(userInfo: String) {
        SharedPrefsHelper.getInstance()
            .put(EarnState.context, PREF_NAME, USER_INFO_KEY, userInfo)
    }

    fun saveUserInfo(userInfo: UserInfo2) {
        val gson = Gson()
        val userInfoJson = gson.toJson(userInfo)
        SharedPrefsHelper.getInstance()
            .put(EarnState.context, PREF_NAME, USER_INFO_KEY, userInfoJson)
    }

    /**
     * When nothing is stored, or after clearUserInfo, a new guest with a fresh 7-character id is
     * created and saved, so callers never get null.
     */
    fun loadUserInfo(): UserInfo2 {
        val userInfoJson = SharedPrefsHelper.getInstance()
            .get(EarnState.context, PREF_NAME, USER_INFO_KEY, "")

        var userInfo: UserInfo2? = null
        if (!TextUtils.isEmpty(userInfoJson)) {
            val gson = Gson()
            userInfo = gson.fromJson(userInfoJson, UserInfo2::class.java)
        }
        // Gson returns null for the JSON literal null, which also falls back to a new guest.
        return userInfo ?: createDefaultUserInfo()
    }

    /**
     * 创建并保存游客用户
     */
    private fun createDefaultUserInfo(): UserInfo2 {
        val userInfo = UserInfo2(RandomUtil.generateId(7), "游客", System.currentTimeMillis(), 0)
        saveUserInfo(userInfo)
        return userInfo
    }

    fun clearUserInfo() {
        SharedPrefsHelper.getInstance().put(EarnState.context, PREF_NAME, USER_INFO_KEY, "")
    }
}
