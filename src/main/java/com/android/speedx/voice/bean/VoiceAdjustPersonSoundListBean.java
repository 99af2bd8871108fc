/*
 * Gson model for the list of person-voice sound effects. Each entry holds an id, a name, an image
 * resource id, VIP and super-VIP flags and a gold cost, and serves as a list item through
 * BaseItemBean. The type field has no @SerializedName, so Gson fills it only from a JSON key
 * spelled exactly "type". Otherwise setType must run before getReportId gives a type-1 result.
 */
package com.android.speedx.voice.bean;

import com.android.speedx.voice.StringFogHelper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 更改人声的列表信息
 */
public class VoiceAdjustPersonSoundListBean {

    @SerializedName("soundEffectsList")
    private List<AdjustPersonSoundInfoBean> soundEffectsList;

    public List<AdjustPersonSoundInfoBean> getSoundEffectsList() {
        return soundEffectsList;
    }

    public void setSoundEffectsList(List<AdjustPersonSoundInfoBean> soundEffectsList) {
        this.soundEffectsList = soundEffectsList;
    }

    public static class AdjustPersonSoundInfoBean implements BaseItemBean {
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        // 类型，0 时上报 id 加 10000，否则加 20000
        private int type;

        @SerializedName("imageResId")
        private int imageResId;

        @SerializedName("soundEffectsIsVip")
        private int soundEffectsIsVip;

        @SerializedName("soundEffectsGold")
        private int soundEffectsGold;

        /**
         * The default 0 survives only when the JSON omits the key. Gson builds the object through
         * the no-argument constructor, which runs this initializer, and then writes any value
         * present in the payload over it.
         */
        @SerializedName("voiceNeedSuperVip")
        private int voiceNeedSuperVip = 0;

        public int getVoiceNeedSuperVip() {
            return voiceNeedSuperVip;
        }

        public void setVoiceNeedSuperVip(int voiceNeedSuperVip) {
            this.voiceNeedSuperVip = voiceNeedSuperVip;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getImageResId() {
            return imageResId;
        }

        public void setImageResId(int imageResId) {
            this.imageResId = imageResId;
        }

        public int getId() {
            return id;
        }

        /**
         * Moves the id into a separate numeric range chosen by type. For example, id 5 reports as
         * 10005 with type 0 and as 20005 with any other type. The two ranges stay apart only while
         * every id is below 10000.
         */
        public int getReportId() {
            return type == 0 ? id + 10000 : id + 20000;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSoundEffectsGold() {
            return soundEffectsGold;
        }

        public void setSoundEffectsGold(int soundEffectsGold) {
            this.soundEffectsGold = soundEffectsGold;
        }

        public int getSoundEffectsIsVip() {
            return soundEffectsIsVip;
        }

        public void setSoundEffectsIsVip(int soundEffectsIsVip) {
            this.soundEffectsIsVip = soundEffectsIsVip;
        }

        @Override
        public String toString() {
            // Joins id, name, imageResId, gold and the VIP flag in that order, with encoded pieces
            // between them and a quote after name. voiceNeedSuperVip and type are not included.
            return StringFogHelper.encode("")+id+StringFogHelper.encode("")+name+'\''+StringFogHelper.encode("")+imageResId+StringFogHelper.encode("")+soundEffectsGold+StringFogHelper.encode("")+soundEffectsIsVip+'}';
        }

        @Override
        public int getItemType() {
            // Constant view type 1 for every sound entry, whatever its data.
            return 1;
        }
    }
}
