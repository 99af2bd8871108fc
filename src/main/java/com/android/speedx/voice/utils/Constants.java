package com.android.speedx.voice.utils;

public interface Constants {

    interface WhiteList {
        /** channels whose users are offered VIP instead of ads (none known in this build) */
        String[] CHANNELS = {};
    }
}
