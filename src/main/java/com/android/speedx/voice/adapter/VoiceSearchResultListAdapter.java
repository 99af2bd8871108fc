/*
 * Binds voice search results into list rows and decides for each row whether the voice is locked.
 * A voice is locked when its VIP flag is non-zero and AppStatsHolder.PermissionChecker does not
 * report its id as within quota. A tap reports an analytics event, then either opens
 * VoiceTypeDetailActivity or, for a locked voice, shows VoiceUnlockDialog. A successful unlock
 * records the id with setQuotaI, rebinds the list so the lock overlay disappears, and offers
 * UnlockSuccessDialog. The public static unlocking flag stays true from the dialog's launch until
 * its onComplete callback.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.view.activity.VoiceTypeDetailActivity;
import com.android.speedx.voice.ui.view.widget.UnlockSuccessDialog;
import com.android.speedx.voice.ui.view.widget.VoiceUnlockDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.TaskCallback;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class VoiceSearchResultListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Static, so every adapter instance shares it; handleClick sets it and only the unlock
     * dialog's onComplete clears it.
     */
    public static boolean unlocking = false;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (BaseItemBean) o);
    }

    /**
     * Used to load images and to start dialogs and activities; the RecyclerView is only passed on
     * to the unlock dialog.
     */
    private Activity activity;
    private RecyclerView recyclerView;

    public VoiceSearchResultListAdapter(Activity activity, List<BaseItemBean> data, RecyclerView recyclerView) {
        super(data);
        this.activity = activity;
        this.recyclerView = recyclerView;
        addItemType(TYPE_LIST, R.layout.voice_item_layout_voice_list);
    }

    protected void bindItem(BaseViewHolder holder, BaseItemBean itemBean) {

        if (itemBean.getItemType() == TYPE_LIST) {
            VoiceDataBean.VoiceListBean.VoiceOneListBean voiceItem = (VoiceDataBean.VoiceListBean.VoiceOneListBean) itemBean;
            RelativeLayout rlUnlock = (RelativeLayout) holder.getView(R.id.voice_item_voice_list_unlock_rl);
            // This is the negation of the open-directly test in handleClick, so the overlay shows
            // exactly when a tap would open the unlock dialog.
            if (voiceItem.getVoiceTwoIsVip() != 0 && !AppStatsHolder.PermissionChecker.isQuotaInRange(voiceItem.getVoiceTwoId())) {
                rlUnlock.setVisibility(View.VISIBLE);
            } else {
                rlUnlock.setVisibility(View.GONE);
            }
            // Any non-zero isHot value shows the hot badge.
            if (voiceItem.getIsHot() == 0) {
                holder.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.voice_item_voice_list_tv_count, voiceItem.getVoice_count() + StringFogHelper.encode(""));
            holder.setText(R.id.voice_item_voice_list_tv_desc, voiceItem.getVoiceTwoName());
            ImageLoader.load3(activity, voiceItem.getVoiceTwoImage(), (ImageView) holder
                            .getView(R.id.voice_item_voice_list_iv),
                    R.drawable.voice_list_weak_net_default_icon);

            // The event is reported before handleClick, so it fires for locked and unlocked voices
            // alike.
            holder.getView(R.id.voice_item_voice_list_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put(StringFogHelper.encode(""), voiceItem.getVoiceTwoId());
                    params.put(StringFogHelper.encode(""), voiceItem.getVoiceTwoIsVip());
                    EventReporter.reportEventWithParams(StringFogHelper.encode(""), StringFogHelper.encode(""), params);
                    handleClick(holder, voiceItem);
                }
            });

            // The play-count text is derived from RandomIdStore for the voice id, not from a count
            // field of the bean.
            holder.setText(R.id.voice_item_voice_list_play_count_tv, formatPlayCount(voiceItem));
            holder.getView(R.id.voice_item_voice_list_view).setVisibility(View.GONE);
        }
    }

    /**
     * Divides the number RandomIdStore returns for the id by 10000.0, so 123456 becomes 12.3456.
     * That value is then formatted with the DecimalFormat pattern and a suffix is appended.
     */
    private String formatPlayCount(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceItem) {
        int nextRandomId = AppStatsHolder.RandomIdStore.nextRandomId(voiceItem.getVoiceTwoId());
        double playTime = nextRandomId / 10000.0;
        DecimalFormat df = new DecimalFormat(StringFogHelper.encode(""));
        String formattedTime = df.format(playTime);
        return formattedTime + StringFogHelper.encode("");
    }

    private void handleClick(BaseViewHolder holder, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceItem) {

        // Free voices (flag 0) and voices whose id already has quota skip the unlock flow.
        if (voiceItem.getVoiceTwoIsVip() == 0 || AppStatsHolder.PermissionChecker.isQuotaInRange(voiceItem.getVoiceTwoId())) {
            VoiceTypeDetailParams params = new VoiceTypeDetailParams();
            params.setVoiceInfo(voiceItem);
            VoiceTypeDetailActivity.start(activity, params);
        } else {
            // Set before the dialog opens, so other code can see that an unlock is in progress.
            unlocking = true;
            VoiceUnlockDialog.show(activity, voiceItem, recyclerView, new TaskCallback() {

                @Override
                public void onCompleteResult(boolean result) {
                    if (result) {
                        // The unlock is recorded before notifyDataSetChanged, so the rebind sees
                        // the id as within quota and hides the overlay.
                        AppStatsHolder.PermissionChecker.setQuotaI(voiceItem.getVoiceTwoId());
                        notifyDataSetChanged();
                        showVipDialog(voiceItem);
                    } else {
                        // A failed unlock only shows a throttled toast, and the row stays locked.
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                    }
                }

                @Override
                public void onComplete() {
                    // Called separately from onCompleteResult, so the flag is cleared only when
                    // the dialog reports completion.
                    unlocking = false;
                }
            });
        }
    }

    /**
     * The success dialog's own-voice action opens the same detail screen as a direct tap, and its
     * share action does nothing here.
     */
    private void showVipDialog(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceItem) {
        UnlockSuccessDialog.create(activity, voiceItem, new UnlockSuccessDialog.UnlockSuccessCallback() {

            @Override
            public void onMineVoice() {
                VoiceTypeDetailParams params = new VoiceTypeDetailParams();
                params.setVoiceInfo(voiceItem);
                VoiceTypeDetailActivity.start(activity, params);
            }

            @Override
            public void onShare() {
            }
        });
    }

    /**
     * Result beans must report this item type to inflate the list layout, and bindItem ignores any
     * other type.
     */
    public static final int TYPE_LIST = 1;

}
