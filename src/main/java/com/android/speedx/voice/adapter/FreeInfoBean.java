/*
 * Gson-mapped holder for a free-offer block, with a button text, two content strings and an open
 * flag, each filled from the JSON key on its field.
 */
package com.android.speedx.voice.adapter;

import com.google.gson.annotations.SerializedName;

public class FreeInfoBean {

    @SerializedName("free_btn")
    private String freeButton;
    @SerializedName("free_content2")
    private String freeContent2;
    @SerializedName("open")
    private int open = 0; //1 表示开启
    @SerializedName("free_content")
    private String freeContent;

    public FreeInfoBean() {
    }

    public String getFreeButton() {
        return freeButton;
    }

    public void setFreeButton(String freeButton) {
        this.freeButton = freeButton;
    }

    public String getFreeContent2() {
        return freeContent2;
    }

    public void setFreeContent2(String freeContent2) {
        this.freeContent2 = freeContent2;
    }

    public boolean isOpen() {
        // Only exactly 1 counts as open; 0, 2 or -1 all read as closed.
        return open == 1;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getFreeContent() {
        return freeContent;
    }

    public void setFreeContent(String freeContent) {
        this.freeContent = freeContent;
    }
}
