/*
 * Read-only model of a list of items, each an int amount and a text. With no setters here, items
 * stays null and amount stays zero until something outside this class fills them.
 */
package com.obrozo.active.base.draw;

import java.util.List;

/**
 * 弹幕数据 (asset earn_lucky_draw_danmu.json): {"items":[{"amount":..,"text":..}]}
 */
public class MaxViewBinding {
    private List<DanmuItem> items;

    public List<DanmuItem> getItems() {
        return items;
    }

    public static class DanmuItem {
        private int amount;
        private String text;

        public int getAmount() {
            return amount;
        }

        public String getText() {
            return text;
        }
    }
}
