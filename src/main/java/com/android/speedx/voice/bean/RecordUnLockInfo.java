/*
 * Immutable description of a sound effect waiting to be unlocked: image resource id, display text
 * and the voice id used to record the unlock, all set in the constructor.
 */
package com.android.speedx.voice.bean;

/**
 * 待解锁的音效：展示图、名称与解锁记录用的 id
 */
public class RecordUnLockInfo {

    private final int imageId;
    private final String text;
    private final int voiceId;

    public RecordUnLockInfo(int imageId, String text, int voiceId) {
        this.imageId = imageId;
        this.text = text;
        this.voiceId = voiceId;
    }

    public int getImageId() {
        return imageId;
    }

    public String getText() {
        return text;
    }

    public int getVoiceId() {
        return voiceId;
    }
}
