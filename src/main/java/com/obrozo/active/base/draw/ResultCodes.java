/*
 * Groups integer and string constants for errors, payment states, preference storage and view
 * modes into nested interfaces that other code can reference by name.
 */
package com.obrozo.active.base.draw;

/**
 * 状态码常量
 */
public interface ResultCodes {

    /**
     * 错误码定义
     */
    interface ErrorCodes {
        int CODE_101 = 101;
        int CODE_102 = 102;
        int CODE_103 = 103;
        int CODE_104 = 104;
        int CODE_105 = 105;
        int CODE_1001 = 1001;
        int CODE_1002 = 1002;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;
        int CODE_2003 = 2003;
        int CODE_2004 = 2004;
    }

    /**
     * 支付状态码
     */
    interface PayStatuses {
        /**
         * The same numbers also appear in ErrorCodes and ViewModes, so a raw 1001 or 1002 only has
         * meaning together with the group it came from.
         */
        int PAY_PENDING = 1001;
        int PAY_SUCCESS = 1002;
        int PAY_FAILED = 1003;
        int PAY_CANCELLED = 1004;
        int PAY_PROCESSING = 1004;
    }

    /**
     * SharedPreferences 存储标识
     */
    interface PreferenceKeys {
        String PREF_NAME = "v_v_e_s_p_s_g_n_n_e";
        String PREF_KEY = "v_v_e_s_p_s_g_n_k_e_y";
        int PREF_VERSION = 0;
        int PREF_FLAG = 1;
    }

    /**
     * 视图模式状态码
     */
    interface ViewModes {
        int VIEW_NONE = 0;
        int VIEW_CONTENT = 1;
        int VIEW_EMPTY = 2;
        int VIEW_LOADING = 1001;
        int VIEW_ERROR = 1002;
    }
}
