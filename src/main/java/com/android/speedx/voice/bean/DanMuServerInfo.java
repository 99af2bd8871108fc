/*
 * Server list of danmaku items, each with a user id, text and part id; getData returns null when
 * the field was never set.
 */
package com.android.speedx.voice.bean;

import java.util.List;

/**
 * 服务端下发的弹幕列表
 */
public class DanMuServerInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String text;
        private int partId;

        public String getUserId() {
            return userId;
        }

        public String getText() {
            return text;
        }

        public int getPartId() {
            return partId;
        }
    }
}
