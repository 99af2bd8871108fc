/*
 * Wraps the search history: a list of HistoryBean entries, each a searched name shown as list item
 * type 1. The list is replaced whole through setHistory.
 */
package com.android.speedx.voice.bean;

import java.util.List;

/**
 * 搜索历史（以 JSON 保存在本地，最近的一条在最前）
 */
public class VoiceSearchListHistoryBean {

    /**
     * Null until set; getHistory returns the stored list itself, so changes a caller makes to it
     * change this object.
     */
    private List<HistoryBean> history;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public static class HistoryBean implements BaseItemBean {

        private String searchName;

        public String getSearchName() {
            return searchName;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
