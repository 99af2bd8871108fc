/*
 * Models a two-level voice catalog that Gson builds from JSON: the top object holds groups, each
 * group holds items, and each item may carry one preview sample. The SerializedName values, not
 * the field names, decide which JSON keys are read, so renaming a field is harmless but changing
 * an annotation value stops that field from parsing. Items and samples both implement BaseItemBean
 * and return fixed types from getItemType, 1 for items and 0 for samples, so a mixed list can tell
 * the two levels apart.
 */
package com.android.speedx.voice.model;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceListBean {

    /**
     * Gson fills this from "voiceList"; when the key is missing the list stays null, so callers
     * must check it before iterating.
     */
    @SerializedName("voiceList")
    private List<VoiceGroup> voiceList;

    public List<VoiceGroup> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceGroup> voiceList) {
        this.voiceList = voiceList;
    }

    /**
     * Group level, read from keys with the "voiceOne" prefix; groupId uses the same JSON key
     * "voiceOneId" as VoiceSample.groupId.
     */
    public static class VoiceGroup {

        @SerializedName("voiceOneId")
        private int groupId;

        @SerializedName("voiceOneName")
        private String groupName;

        @SerializedName("voiceOneList")
        private List<VoiceItem> items;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<VoiceItem> getItems() {
            return items;
        }

        public void setItems(List<VoiceItem> items) {
            this.items = items;
        }

        /**
         * Item level, read from "voiceTwo" keys plus "voice_count" and "pre_voice_info"; itemId
         * uses the same key "voiceTwoId" as VoiceSample.voiceItemId.
         */
        public static class VoiceItem implements BaseItemBean {

            @SerializedName("voiceTwoId")
            private int itemId;

            @SerializedName("voiceTwoName")
            private String name;

            @SerializedName("voiceTwoImage")
            private String image;

            @SerializedName("voiceTwoGold")
            private int gold;

            @SerializedName("voiceTwoUrl")
            private String url;

            @SerializedName("voice_count")
            private int count;

            /**
             * Gson creates VoiceItem through its implicit no-arg constructor, so this initializer
             * runs and 0 remains when the JSON has no "voiceTwoIsVip".
             */
            @SerializedName("voiceTwoIsVip")
            private int isVip = 0;   // 是否为Vip专享

            /**
             * Nested object that stays null when "pre_voice_info" is absent or null.
             */
            @SerializedName("pre_voice_info")
            private VoiceSample preVoice;

            public VoiceSample getPreVoice() {
                return preVoice;
            }

            public void setPreVoice(VoiceSample preVoice) {
                this.preVoice = preVoice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public String toString() {
                // Joins every field after a separator from StringFogHelper.encode for logging;
                // string concatenation prints a null field as "null" instead of throwing, and
                // preVoice is appended through its own toString.
                return "" +
                        StringFogHelper.encode("") + gold +
                        StringFogHelper.encode("") + itemId +
                        StringFogHelper.encode("") + image +
                        StringFogHelper.encode("") + isVip +
                        StringFogHelper.encode("") + name +
                        StringFogHelper.encode("") + url +
                        StringFogHelper.encode("") + count +
                        StringFogHelper.encode("") + preVoice;
            }

            /**
             * Returns the same constant for every item, whatever its data, so a consumer that
             * dispatches on getItemType always sees 1 here and 0 from VoiceSample.
             */
            @Override
            public int getItemType() {
                return 1;   // 标记为第二级
            }

            /**
             * Preview sample of an item; it repeats the parent ids under "voiceOneId" and
             * "voiceTwoId", so a sample can be matched to its group and item without the enclosing
             * objects.
             */
            public static class VoiceSample implements BaseItemBean {
                @SerializedName("id")
                private int sampleId;

                @SerializedName("name")
                private String name;

                @SerializedName("url")
                private String url;

                @SerializedName("duration")
                private long duration;

                @SerializedName("voiceOneId")
                private int groupId;

                @SerializedName("voiceTwoId")
                private int voiceItemId;

                public int getSampleId() {
                    return sampleId;
                }

                public void setSampleId(int sampleId) {
                    this.sampleId = sampleId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public long getDuration() {
                    return duration;
                }

                public void setDuration(long duration) {
                    this.duration = duration;
                }

                public int getGroupId() {
                    return groupId;
                }

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }

                public int getVoiceItemId() {
                    return voiceItemId;
                }

                public void setVoiceItemId(int voiceItemId) {
                    this.voiceItemId = voiceItemId;
                }

                @Override
                public String toString() {
                    // Same pattern as VoiceItem.toString, in field declaration order.
                    return "" +
                            StringFogHelper.encode("") + sampleId +
                            StringFogHelper.encode("") + name +
                            StringFogHelper.encode("") + url +
                            StringFogHelper.encode("") + duration +
                            StringFogHelper.encode("") + groupId +
                            StringFogHelper.encode("") + voiceItemId;
                }


                @Override
                public int getItemType() {
                    // Constant 0 for every sample, the value that separates samples from items.
                    return 0;
                }
            }
        }
    }
}
