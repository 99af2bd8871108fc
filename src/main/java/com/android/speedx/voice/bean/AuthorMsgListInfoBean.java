/*
 * Holds one server reply of author messages: the latest message id and the list, read only through
 * getters.
 */
package com.android.speedx.voice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作者留言列表（服务端下发）：最新留言 id 与留言列表
 */
public class AuthorMsgListInfoBean implements Serializable {

    private long msgId;
    private List<AuthorMsgBean> data;

    public long getMsgId() {
        return msgId;
    }

    public List<AuthorMsgBean> getData() {
        return data;
    }

    /**
     * getItemType is fixed at 1, so every message uses the same list row type.
     */
    public static class AuthorMsgBean implements BaseItemBean {

        private String msg;
        // 发送时间，秒
        private long sendTime;

        public String getMsg() {
            return msg;
        }

        public long getSendTime() {
            return sendTime;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
