/*
 * Stores per-task counters and a first-enter timestamp in one preference group through
 * PrefsManager. Every call reads EarnState.context, so that context must be ready before any
 * method runs. Completion-count and cooldown keys are built by appending the task id to a fixed
 * prefix, so each task has its own entries. advanceCooldown reads the current value through
 * getCooldown and writes it back 1000 larger, so repeated calls add up.
 */
package com.taldera.earn.main.util

import com.taldera.earn.app.EarnState
import com.free.common.utils.PrefsManager

class TaskStore{
    companion object TaskStoreCompanion {
 
        private const val PREF_GROUP_KEY = "e_r_n_c_n_t_d_n_r_d"
 
        private const val COMPLETE_KEY_PREFIX = "e_r_n_t_a_k_s_t_s_i_d_"
 
        private const val COOLDOWN_KEY_PREFIX = "c_u_t_d_w_n_t_m_e"
 
        private const val FIRST_ENTER_KEY = "f_i_s_t_e_t_m_e"
        /**
         * Returns 0 when nothing has been stored yet for this task id.
         */
        fun getCompleteCount(taskId: String): Int {
            return PrefsManager.getInstance().get(
                EarnState.context,
                PREF_GROUP_KEY,
                "$COMPLETE_KEY_PREFIX$taskId",
                0
            ) as Int
        }

        fun setCompleteCount(taskId: String, count: Int) {
            PrefsManager.getInstance().put(
                EarnState.context,
                PREF_GROUP_KEY,
                "$COMPLETE_KEY_PREFIX$taskId",
                count
            )
        }

        /**
         * Example: a stored 2000 becomes 3000, and a task with no entry goes from 0 to 1000.
         */
        fun advanceCooldown(taskId: String) {
            PrefsManager.getInstance().put(
                EarnState.context,
                PREF_GROUP_KEY,
                "$COOLDOWN_KEY_PREFIX$taskId",
                getCooldown(taskId) + 1000L
            )
        }

        fun getCooldown(taskId: String): Long {
            return PrefsManager.getInstance().get(
                EarnState.context,
                PREF_GROUP_KEY,
                "$COOLDOWN_KEY_PREFIX$taskId",
                0L
            ) as Long
        }

        //保存第一次进入的时间
        fun saveFirstEnterTime() {
            PrefsManager.getInstance().put(
                EarnState.context,
                PREF_GROUP_KEY,
                FIRST_ENTER_KEY,
                System.currentTimeMillis()
            )
        }
 
        /**
         * The default is worked out again on each call, so before saveFirstEnterTime has run this
         * returns the current time, which changes from call to call.
         */
        fun getFirstEnterTime(): Long {
            return PrefsManager.getInstance().get(EarnState.context, PREF_GROUP_KEY,
                FIRST_ENTER_KEY, System.currentTimeMillis()
            ) as Long
        }
    }
}
