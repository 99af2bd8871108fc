/*
 * Maps numeric VIP function ids to drawable resource ids for their icons. The table is filled once
 * in a static initializer when the class loads, and getVipIconRes looks ids up in it, giving a
 * shared placeholder icon for any id not listed.
 */
package com.android.speedx.voice.utils;

import android.util.SparseIntArray;

import com.android.speedx.voice.R;

public class VipIconMap {
    /**
     * SparseIntArray keys on primitive ints, avoiding the boxing a HashMap of Integer to Integer
     * would need.
     */
    public static SparseIntArray iconMap;

    static {
        iconMap = new SparseIntArray();

        // Ids are listed in a 10000 block and a 20000 block; 20001 and 20010 both map to the same
        // drawable.
        iconMap.put(10001, R.drawable.voice_vip_function_voice_unlock);
        iconMap.put(10002, R.drawable.voice_vip_function_bg_unlock);
        iconMap.put(10003, R.drawable.voice_vip_function_no_ad);
        iconMap.put(10004, R.drawable.voice_vip_function_float_window_open);
        iconMap.put(10005, R.drawable.voice_vip_function_drift_no_limit);
        iconMap.put(10006, R.drawable.voice_vip_function_match_sex);

        iconMap.put(20001, R.drawable.voice_vip_function_drift_bottle_push_good);
        iconMap.put(20002, R.drawable.voice_vip_function_games);
        iconMap.put(20003, R.drawable.voice_vip_function_bg_luck_draw_random);
        iconMap.put(20004, R.drawable.voice_vip_function_drift_bottle_pick_random);
        iconMap.put(20005, R.drawable.voice_vip_function_status_symbol);
        iconMap.put(20006, R.drawable.voice_vip_function_icon_special);
        iconMap.put(20007, R.drawable.voice_vip_function_name_special);
        iconMap.put(20008, R.drawable.voice_vip_function_drift_bottle_reply_special);
        iconMap.put(20009, R.drawable.voice_vip_function_customer_serivce);
        iconMap.put(20010, R.drawable.voice_vip_function_drift_bottle_push_good);
    }

    /**
     * -1 is only the not-found default: an unlisted id such as 10007 or 0 returns
     * voice_vip_function_future, so callers always receive a drawable id rather than -1.
     */
    public static int getVipIconRes(int id) {
        int res = iconMap.get(id, -1);
        if (res == -1) {
            return R.drawable.voice_vip_function_future;
        }
        return res;
    }
}
