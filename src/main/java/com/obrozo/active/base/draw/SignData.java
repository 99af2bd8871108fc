/*
 * Wraps SignItem, whose signState has only a getter and whose getItemType reports the fixed type 1
 * for every instance.
 */
package com.obrozo.active.base.draw;

import com.android.speedx.voice.bean.BaseItemBean;

/**
 * 签到数据: one item a sign-in day.
 */
public class SignData {

    public static class SignItem implements BaseItemBean {
        private int signState;

        public int getSignState() {
            return signState;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
