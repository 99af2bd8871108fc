/*
 * Gson model for the voice-changer catalogue: a list of person voices, each with an id, a name and
 * the voice-change effects under it. Each effect carries its owning voice id, VIP, super-VIP and
 * hot flags, a gold price, image and audio URLs, a use count and optional preview data. Its view
 * type is settable, so one list can mix layouts. VoiceRecommendData and VoiceSearchListHotBean
 * reuse the effect class for their lists.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功        能：变声实体类
 */
public class VoiceDataBean {

    /**
     * Null when the payload lacks voiceList. Gson does not substitute an empty list.
     */
    @SerializedName("voiceList")
    private List<VoiceListBean> voiceList;

    public List<VoiceListBean> getVoiceList() {
        return voiceList;
    }

    public void setVoiceList(List<VoiceListBean> voiceList) {
        this.voiceList = voiceList;
    }

    /**
     * One person voice. Nothing here copies this voiceOneId onto the nested effects; each effect
     * reads its own voiceOneId from its JSON object.
     */
    public static class VoiceListBean {
        //人声id
        @SerializedName("voiceOneId")
        private int voiceOneId;

        //人声名
        @SerializedName("voiceOneName")
        private String voiceOneName;

        // 变声数组
        @SerializedName("voiceOneList")
        private List<VoiceOneListBean> voiceOneList;

        public int getVoiceOneId() {
            return voiceOneId;
        }

        public void setVoiceOneId(int voiceOneId) {
            this.voiceOneId = voiceOneId;
        }

        public String getVoiceOneName() {
            return voiceOneName;
        }

        public void setVoiceOneName(String voiceOneName) {
            this.voiceOneName = voiceOneName;
        }

        public List<VoiceOneListBean> getVoiceOneList() {
            return voiceOneList;
        }

        public void setVoiceOneList(List<VoiceOneListBean> voiceOneList) {
            this.voiceOneList = voiceOneList;
        }

        //变声实体类
        public static class VoiceOneListBean implements BaseItemBean{
            //所属人声id
            @SerializedName("voiceOneId")
            int voiceOneId;

            /**
             * The flags in this class default to 0 and keep that value only when their key is
             * absent. A value in the payload replaces the default after construction.
             */
            @SerializedName("voiceTwoNeedSuperVip")
            private int voiceTwoNeedSuperVip = 0;

            //变声id
            @SerializedName("voiceTwoId")
            private int voiceTwoId;
            //是否是vip
            @SerializedName("voiceTwoIsVip")
            private int voiceTwoIsVip = 0;
            //解锁需要的金币
            @SerializedName("voiceTwoGold")
            private int voiceTwoGold;
            //变声名
            @SerializedName("voiceTwoName")
            private String voiceTwoName;
            //变声图片
            @SerializedName("voiceTwoImage")
            private String voiceTwoImage;
            /**
             * Use count read from the key voice_count. It is 0 when the key is absent.
             */
            @SerializedName("voice_count")
            private int voice_count;
            //是否为热门
            @SerializedName("isHot")
            private int isHot = 0;

            //音频地址
            @SerializedName("voiceTwoUrl")
            private String voiceTwoUrl;

            /**
             * Nested preview object that stays null when pre_voice_info is missing. Readers must
             * check it before use.
             */
            @SerializedName("pre_voice_info")
            private PreVoiceInfoBean prePlayVoice; //预听数据

            private int itemType = 1;

            public int getVoiceTwoNeedSuperVip() {
                return voiceTwoNeedSuperVip;
            }

            public void setVoiceTwoNeedSuperVip(int voiceTwoNeedSuperVip) {
                this.voiceTwoNeedSuperVip = voiceTwoNeedSuperVip;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public PreVoiceInfoBean getPrePlayVoice() {
                return prePlayVoice;
            }

            public void setPrePlayVoice(PreVoiceInfoBean prePlayVoice) {
                this.prePlayVoice = prePlayVoice;
            }

            public int getVoiceOneId() {
                return voiceOneId;
            }

            public void setVoiceOneId(int voiceOneId) {
                this.voiceOneId = voiceOneId;
            }

            public int getVoice_count() {
                return voice_count;
            }

            public void setVoice_count(int voice_count) {
                this.voice_count = voice_count;
            }


            public int getVoiceTwoGold() {
                return voiceTwoGold;
            }

            public void setVoiceTwoGold(int voiceTwoGold) {
                this.voiceTwoGold = voiceTwoGold;
            }

            public int getVoiceTwoId() {
                return voiceTwoId;
            }

            public void setVoiceTwoId(int voiceTwoId) {
                this.voiceTwoId = voiceTwoId;
            }

            public String getVoiceTwoImage() {
                return voiceTwoImage;
            }

            public void setVoiceTwoImage(String voiceTwoImage) {
                this.voiceTwoImage = voiceTwoImage;
            }

            public int getVoiceTwoIsVip() {
                return voiceTwoIsVip;
            }

            public void setVoiceTwoIsVip(int voiceTwoIsVip) {
                this.voiceTwoIsVip = voiceTwoIsVip;
            }

            public String getVoiceTwoName() {
                return voiceTwoName;
            }

            public void setVoiceTwoName(String voiceTwoName) {
                this.voiceTwoName = voiceTwoName;
            }

            public String getVoiceTwoUrl() {
                return voiceTwoUrl;
            }

            public void setVoiceTwoUrl(String voiceTwoUrl) {
                this.voiceTwoUrl = voiceTwoUrl;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Lets one effect take a view type other than the default 1 after parsing.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            @Override
            public String toString() {
                // Lists the fields in a fixed order and ends with prePlayVoice, printed through
                // its own toString. If prePlayVoice is absent, string concatenation prints the
                // text null. voiceTwoNeedSuperVip and itemType are left out.
                return StringFogHelper.encode("")+voiceOneId+StringFogHelper.encode("")+voiceTwoGold+StringFogHelper.encode("")+voiceTwoId+StringFogHelper.encode("")+voiceTwoImage+'\''+StringFogHelper.encode("")+voiceTwoIsVip+StringFogHelper.encode("")+voiceTwoName+'\''+StringFogHelper.encode("")+voiceTwoUrl+'\''+StringFogHelper.encode("")+voice_count+StringFogHelper.encode("")+isHot+StringFogHelper.encode("")+ prePlayVoice +'}';
            }
        }
    }
}
