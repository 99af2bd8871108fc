/*
 * Gson model for the banner and guide entries tied to the voice list. The payload gives an item
 * count that defaults to 4, a guide list and a data list of banner images. Each guide entry points
 * to a game id and has an image, a title and raw JSON params. Each banner image has raw JSON click
 * params. RouterParams holds type, data and value strings; no code in these beans fills it from
 * params, so it has to be parsed separately.
 */
package com.android.speedx.voice.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功        能：变声列表的横幅与引导信息
 */
public class VoiceListBannerInfo {

    /**
     * [列表项数] 默认4个
     */
    @SerializedName("item_size")
    private int itemSize = 4;

    /**
     * 4 holds only when the JSON lacks item_size. An explicit 0 from the server replaces it, so
     * code that loops over or divides by this value sees 0.
     */
    public int getItemSize() {
        return itemSize;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    /**
     * Null when the guide key is missing. Gson does not default absent lists to empty.
     */
    @SerializedName("guide")
    private List<VoiceListGuideItemInfo> guide;

    public List<VoiceListGuideItemInfo> getGuide() {
        return guide;
    }

    public void setGuide(List<VoiceListGuideItemInfo> guide) {
        this.guide = guide;
    }

    public List<VoiceListBannerItemInfo> getData() {
        return data;
    }

    public void setData(List<VoiceListBannerItemInfo> data) {
        this.data = data;
    }

    /**
     * Declared after its accessors. Field position does not affect Gson mapping, which goes by the
     * "data" key.
     */
    @SerializedName("data")
    private List<VoiceListBannerItemInfo> data;

    /**
     * Guide entry with view type 1. Its image, title and game id can come from JSON or from the
     * constructor.
     */
    public static class VoiceListGuideItemInfo implements BaseItemBean{

        @SerializedName("guide_id")
        private int guideId;
        /**
         * [跳转的游戏]
         */
        @SerializedName("game_id")
        private String gameId;
        /**
         * [图片地址]
         */
        @SerializedName("image")
        private String image;
        /**
         * [标题]
         */
        @SerializedName("title")
        private String title;
        /**
         * [跳转的参数]
         */
        @SerializedName("params")
        private JsonObject params;

        /**
         * This class declares only this three-argument constructor, so Gson has no no-argument
         * constructor to call. It creates the object without running any constructor and then sets
         * the fields found in the JSON. Code that builds an entry locally gets guideId 0 and null
         * params.
         */
        public VoiceListGuideItemInfo(String image, String title, String gameId) {
            this.image = image;
            this.title = title;
            this.gameId = gameId;
        }

        public int getGuideId() {
            return guideId;
        }

        public void setGuideId(int guideId) {
            this.guideId = guideId;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Raw JsonObject kept without a typed shape, so any click-target layout survives parsing.
         * Readers pick out the keys they need themselves.
         */
        public JsonObject getParams() {
            return params;
        }

        public void setParams(JsonObject params) {
            this.params = params;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }


    /**
     * One banner image with its click parameters. Unlike guide entries, it does not implement
     * BaseItemBean.
     */
    public static class VoiceListBannerItemInfo {
        /**
         * [图片地址]
         */
        @SerializedName("image")
        private String image;
        /**
         * [点击事件参数]
         */
        @SerializedName("params")
        private JsonObject params;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public JsonObject getParams() {
            return params;
        }

        public void setParams(JsonObject params) {
            this.params = params;
        }

        /**
         * Three string fields, type, data and value, each null when its key is missing from the
         * object it is parsed from.
         */
        public static class RouterParams {
            /**
             * [参数类型]
             */
            @SerializedName("type")
            private String type;
            /**
             * [Router数据]
             */
            @SerializedName("data")
            private String data;

            /**
             * [RouterParams:点击事件参数]
             */
            @SerializedName("value")
            private String value;


            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

}
