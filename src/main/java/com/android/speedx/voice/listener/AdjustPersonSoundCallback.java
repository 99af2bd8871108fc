/*
 * Base class whose methods are empty by default, so subclasses override only the success or
 * failure case they need. Both cases receive the list position and the adjusted item.
 */
package com.android.speedx.voice.listener;

import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;

public class AdjustPersonSoundCallback {

    public void onSoundAdjusted(int pos,VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean adjustInfo){
    }

    public void onSoundAdjustFailed(int pos,VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean adjustInfo){
    }
}
