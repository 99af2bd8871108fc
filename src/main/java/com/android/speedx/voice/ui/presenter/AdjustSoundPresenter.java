/*
 * Builds the list of background sound effects for a BgSoundView. loadSoundEffects gets its JSON
 * from one of two places: the static cachedJson string when it has text, or
 * ConfigLoader.loadPersonSoundList when it is empty. Both routes end in parseSoundEffects. That
 * method decodes the payload with PayloadCodec and maps it to VoiceAdjustPersonSoundListBean. It
 * then tags each entry with an icon from imageResIds by list position and passes the items to
 * showBgSoundList.
 */
package com.android.speedx.voice.ui.presenter;

import android.text.TextUtils;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BgSoundContract.BgSoundPresenter;
import com.android.speedx.voice.ui.contract.BgSoundContract.BgSoundView;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.net.client.error.RequestException;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.PayloadCodec;

import java.util.ArrayList;
import java.util.List;

public class AdjustSoundPresenter extends BasePresenter<BgSoundView> implements BgSoundPresenter  {

    /**
     * Because this is static, every instance shares it; when it holds text, loadSoundEffects
     * parses it directly and sends no network request.
     */
    public static String cachedJson = "";
    /**
     * Icons are matched to server entries by index alone: entry 0 gets the first drawable, entry 1
     * the second, and so on for 16 entries, so reordering either this array or the server list
     * changes which icon an effect shows.
     */
    private static final int[] imageResIds = new int[]{
            R.drawable.ic_rain_change,
            R.drawable.ic_bus_change,
            R.drawable.ic_nightclub_change,
            R.drawable.ic_constructionsite_change,
            R.drawable.ic_heartbeat_change,
            R.drawable.ic_horror_change,
            R.drawable.ic_scream_change,
            R.drawable.ic_thunder_change,
            R.drawable.ic_funny_change,
            R.drawable.ic_classroom_change,
            R.drawable.ic_cheerful_change,
            R.drawable.ic_waves_change,
            R.drawable.ic_train_change,
            R.drawable.ic_firework_change,
            R.drawable.ic_market_change,
            R.drawable.ic_narration_change};

    public AdjustSoundPresenter(BgSoundView view) {
        super(view);
    }

    @Override
    public void loadSoundEffects() {
        if (TextUtils.isEmpty(cachedJson)) {
            ConfigLoader.loadPersonSoundList(new RequestCallback<String>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(String data) {
                    parseSoundEffects(data);
                }

                // Errors are ignored, so after a failed request the view is never called and keeps
                // whatever list it already had.
                @Override
                public void onError(RequestException error) {

                }
            });
        } else {
            parseSoundEffects(cachedJson);
        }

    }

    private void parseSoundEffects(String data) {
        List<BaseItemBean> itemList = new ArrayList<>();
        String decode = PayloadCodec.decode(data);
        VoiceAdjustPersonSoundListBean voiceBean = JsonUtils.fromJson(decode,VoiceAdjustPersonSoundListBean.class);
        // A bean that fails to map, or one with a null or empty list, leaves showBgSoundList
        // uncalled.
        if (voiceBean != null) {
            List<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> bankInfoBeanList = voiceBean.getSoundEffectsList();
            if (bankInfoBeanList != null && bankInfoBeanList.size() > 0) {
                for (int i = 0; i < bankInfoBeanList.size(); i++) {
                    VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean data1 = bankInfoBeanList.get(i);
                    // With 20 server entries, indexes 0 to 15 get icons and 16 to 19 keep the
                    // image id already on the bean, since the array holds 16 drawables.
                    if (i < imageResIds.length) {
                        data1.setImageResId(imageResIds[i]);
                    }
                    itemList.add(data1);
                }
                if (view != null) {
                    view.showBgSoundList(itemList);
                }
            }
        }
    }

}
