/*
 * Supplies the voice effect list to a ListLoadView. onRefresh uses the static cachedJson when it
 * is not empty and otherwise fetches through ConfigLoader.loadPersonSoundListCached. Either way
 * the text reaches parseVoiceEffects, which decodes it with PayloadCodec and maps it to
 * VoiceAdjustPersonSoundListBean. That method then attaches an icon from imageResIds to each entry
 * by position and passes the items to onItemsLoaded.
 */
package com.android.speedx.voice.ui.presenter;

import android.text.TextUtils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ListLoadContract.ListLoadPresenter;
import com.android.speedx.voice.ui.contract.ListLoadContract.ListLoadView;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.PayloadCodec;

import java.util.ArrayList;
import java.util.List;

public class VoiceEffectPresenter extends BasePresenter<ListLoadPresenter> implements ListLoadView {

    /**
     * Static, so all instances share it; a non-empty value skips the network request entirely.
     */
    public static String cachedJson = "";

    /**
     * Public table of 24 drawables matched to effects purely by list index, so entry i of the
     * server list receives drawable i; reordering this array changes which icon each effect shows.
     */
    public static final int[] imageResIds = new int[]{
            R.drawable.ic_normal_change,
            R.drawable.ic_child_change,
            R.drawable.ic_rough_change,
            R.drawable.ic_horror_change,
            R.drawable.ic_death_change,
            R.drawable.ic_smurfs_change,
            R.drawable.ic_chorus_change,
            R.drawable.ic_robot_change,
            R.drawable.ic_robot_change,
            R.drawable.ic_chorus_change,
            R.drawable.ic_death_change,
            R.drawable.ic_fast_change,
            R.drawable.ic_back_change,
            R.drawable.ic_child_change,
            R.drawable.ic_alien_change,
            R.drawable.ic_bathroom_change,
            R.drawable.ic_bee_change,
            R.drawable.ic_radio_change,
            R.drawable.ic_underwater_change,
            R.drawable.ic_fan_change,
            R.drawable.ic_phone_change,
            R.drawable.ic_spacestation_change,
            R.drawable.ic_lowbattery_change,
            R.drawable.ic_wolf_change};

    public VoiceEffectPresenter(ListLoadPresenter view) {
        super(view);
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(cachedJson)) {
            ConfigLoader.loadPersonSoundListCached(new RequestCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    parseVoiceEffects(data);
                }

                // Errors are swallowed, so the view gets no callback and keeps showing whatever it
                // had before.
                @Override
                public void onError(RequestException error) {

                }
            });
        } else {
            parseVoiceEffects(cachedJson);
        }
    }

    private void parseVoiceEffects(String data) {
        List<BaseItemBean> itemList = new ArrayList<>();
        String decode = PayloadCodec.decode(data);
        VoiceAdjustPersonSoundListBean voiceBean = JsonUtils.fromJson(decode,VoiceAdjustPersonSoundListBean.class);
        if (voiceBean != null) {
            List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> bankInfoBeanList = voiceBean.getSoundEffectsList();
            // A bean that fails to map, or one with a null or empty list, produces no
            // onItemsLoaded call at all.
            if (bankInfoBeanList != null && bankInfoBeanList.size() > 0) {
                for (int i = 0; i < bankInfoBeanList.size(); i++) {
                    VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean data1 = bankInfoBeanList.get(i);
                    // Entries beyond index 23 keep their existing image id; with 30 server
                    // entries, 24 get icons and 6 do not.
                    if (i < imageResIds.length) {
                        data1.setImageResId(imageResIds[i]);
                    }
                    itemList.add(data1);
                }
                if (view != null) {
                    view.onItemsLoaded(itemList);
                }
            }
        }
    }

}
