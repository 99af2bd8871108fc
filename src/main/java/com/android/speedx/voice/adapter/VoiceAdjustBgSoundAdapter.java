/*
 * Binds a RecyclerView list of background-sound items, shows a badge for each item's VIP or unlock
 * state, and treats taps as a single-selection toggle behind unlock checks. A tap goes through
 * onItemSelected. It first updates the static selectedIndexes collection on VoiceAdjustActivity,
 * then may stop at a VIP guide dialog, a tips dialog offering up to two random locked sounds, or
 * an unlock popup. Only when none of these stops it does it report an event, move the highlight
 * and notify the listener. The selection is an adapter position, and holders maps positions to
 * their last bound view holder so the old highlight can be hidden without rebinding.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.RecordUnLockInfo;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.listener.AdjustPersonSoundCallback;
import com.android.speedx.voice.ui.view.activity.VoiceAdjustActivity;
import com.android.speedx.voice.ui.view.widget.AdjustUnlockSuccessDialog;
import com.android.speedx.voice.ui.view.widget.AdjustUnlockTipsDialog;
import com.android.speedx.voice.ui.view.widget.OpenVipGuideDialog;
import com.android.speedx.voice.ui.view.widget.UnlockPopupWindow;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.TaskCallback;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Multi-item adapter with a single registered view type; every data item is cast to
 * AdjustPersonSoundInfoBean.
 */
public class VoiceAdjustBgSoundAdapter extends BaseMultiItemQuickAdapter {
    public static final int TYPE_BG_SOUND = 1;
    private Activity activity;
    private RecyclerView recyclerView;
    private AdjustPersonSoundCallback listener;
    /**
     * -1 means nothing is selected; getSelectedBean then returns null, and tapping the selected
     * row resets it to -1.
     */
    private int selectedPosition = -1;
    /**
     * Keyed by the adapter position at bind time; a later bind at the same position overwrites the
     * entry, so a lookup yields the most recent holder for that row.
     */
    private SparseArray<BaseViewHolder> holders = new SparseArray<>();
    public VoiceAdjustBgSoundAdapter(Activity activity, List<BaseItemBean> data, RecyclerView recyclerView) {
        super(data);
        this.activity = activity;
        this.recyclerView = recyclerView;
        // Read once, so config changes after construction do not affect this adapter; it only
        // matters for VIP items whose super-VIP flag is 0.
        showLock = ActiveRemoteConfig.CommonConfigHelper.isShowVoiceLock(AppDataManager.getInstance().getRemoteConfig());
        addItemType(TYPE_BG_SOUND, R.layout.voice_item_layout_voice_bg_adjust);
    }
    private final boolean showLock;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BaseItemBean) item);
    }

    /**
     * Runs on every bind, including for recycled holders, so each view property set in one branch
     * is reset first.
     */
    protected void bindItem(BaseViewHolder holder, BaseItemBean entity) {
        int itemType = entity.getItemType();
        holders.put(holder.getAdapterPosition(), holder);
        if (itemType == TYPE_BG_SOUND) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSoundInfoBean = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) entity;
            ImageView lockIv = holder.getView(R.id.voice_item_adjust_bg_sound_unlock_iv);
            int soundEffectsIsVip = personSoundInfoBean.getSoundEffectsIsVip();
            int voiceNeedSuperVip = personSoundInfoBean.getVoiceNeedSuperVip();
            lockIv.setVisibility(View.VISIBLE);
            // A free item, or one passing isQuotaAllowedShort, gets the already-owned icon; a VIP
            // item with voiceNeedSuperVip 0 keeps its current image and is hidden when showLock is
            // false; any other item gets the VIP symbol.
            if (soundEffectsIsVip == 0 || AppStatsHolder.PermissionChecker.isQuotaAllowedShort(personSoundInfoBean.getId())) {
                lockIv.setImageResource(R.drawable.voice_adjust_package_already_symbol_icon);
            } else if (voiceNeedSuperVip == 0) {
                if (!showLock) {
                    lockIv.setVisibility(View.GONE);
                }
            } else {
                lockIv.setImageResource(R.drawable.voice_adjust_package_vip_symbol);
            }
            holder.setText(R.id.voice_item_adjust_bg_sound_name_tv, personSoundInfoBean.getName());
            holder.setImageResource(R.id.voice_item_adjust_bg_sound_desc_iv, personSoundInfoBean.getImageResId());
            // The highlight is cleared and then shown only for selectedPosition, so a recycled
            // holder never keeps another row's highlight.
            holder.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.GONE);
            if (selectedPosition == holder.getAdapterPosition()) {
                holder.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.VISIBLE);
            }
            // A new listener is set on each bind and captures this holder and entity, so a tap
            // acts on the latest binding.
            holder.getView(R.id.voice_item_adjust_bg_sound_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelected(holder, entity);
                }
            });
        }
    }
    private void onItemSelected(BaseViewHolder holder, BaseItemBean entity) {
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.decrypt(""));

        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSoundInfoBean = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) entity;
        // Free taps add id + 10000 (id 5 adds 10005) and any VIP tap clears the collection. The
        // tips check below therefore only passes after more than two entries have built up from
        // free taps.
        if (personSoundInfoBean.getSoundEffectsIsVip() == 0) {
            VoiceAdjustActivity.selectedIndexes.add(personSoundInfoBean.getId() + 10000);
        } else {
            VoiceAdjustActivity.selectedIndexes.clear();
        }
        boolean vipOpen = ActiveRemoteConfig.CommonConfigHelper.isVipOpen(AppDataManager.getInstance().getRemoteConfig());
        // All four conditions must hold for the guide dialog; returning here leaves the selection
        // unchanged.
        if (personSoundInfoBean.getSoundEffectsIsVip() != 0 && !AppStatsHolder.PermissionChecker.isQuotaAllowedShort(personSoundInfoBean.getId())
                && personSoundInfoBean.getVoiceNeedSuperVip() != 0 && vipOpen) {
            OpenVipGuideDialog.showDialog(activity, StringFogHelper.decrypt(""));
            return;
        }
        // isBusy is set to true once the tips dialog opens, which blocks it from opening again;
        // nothing in this adapter sets it back to false.
        if (!AppStatsHolder.AppLaunchStore.isPrefixSeen(StringFogHelper.decrypt("")) && !VoiceAdjustActivity.isBusy && VoiceAdjustActivity.selectedIndexes.size() > 2) {
            ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> personSoundInfoBeans = getRandomLockedSounds();
            // With no locked sounds the dialog is skipped and the tap continues as a normal
            // selection.
            if (personSoundInfoBeans.size() > 0) {
                AdjustUnlockTipsDialog.create(activity, 1, personSoundInfoBeans)
                        .setListener(new AdjustUnlockTipsDialog.AdjustSelectListener() {
                                     @Override
                                     public void onDismissed() {
                                         // Rebinds the tapped row so its badge and highlight
                                         // reflect any unlock made from the dialog.
                                         notifyItemChanged(holder.getAdapterPosition());
                                     }

                                     @Override
                                     public void onSoundSelected(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSoundInfoBean) {
                                         showUnlockDialog(personSoundInfoBean);
                                     }
                                 }
                        );
                VoiceAdjustActivity.isBusy = true;
                return;
            }

        }
        // Uses isQuotaAllowed, not the Short variant used for the badge and guide check; a VIP
        // item that fails it opens the unlock popup and is not selected.
        if (personSoundInfoBean.getSoundEffectsIsVip() != 0 && !AppStatsHolder.PermissionChecker.isQuotaAllowed(personSoundInfoBean.getId())) {
            showUnlockDialog(personSoundInfoBean);
            return;
        }


        HashMap<String, Object> soundEffects = new HashMap<>();
        soundEffects.put(StringFogHelper.decrypt(""), personSoundInfoBean.getId());
        soundEffects.put(StringFogHelper.decrypt(""), personSoundInfoBean.getName());
        soundEffects.put(StringFogHelper.decrypt(""), personSoundInfoBean.getSoundEffectsIsVip());
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""), soundEffects);
        // The position is read at tap time, not bind time, so inserts or moves since binding are
        // accounted for.
        int currentPos = holder.getAdapterPosition();
        BaseViewHolder lastHolder = holders.get(selectedPosition);
        LogUtils.logDebugChunked(StringFogHelper.decrypt("") + lastHolder);

        // lastHolder is null when selectedPosition is -1 or no holder was stored at that position.
        if (lastHolder != null) {
            lastHolder.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.GONE);
        }
        // Tapping the selected row only deselects it, and the listener is not told.
        if (currentPos == selectedPosition) {//点击的是当前选中的
            selectedPosition = -1;
        } else {
            selectedPosition = currentPos;
            //更新选中状态，但不要调用 notifyItemChanged 或 notifyDataSetChanged
            holder.getView(R.id.voice_item_adjust_bg_sound_select_fl).setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onSoundAdjusted(holder.getAdapterPosition(), personSoundInfoBean);
            }
        }
    }
    /**
     * Sets VoiceListAdapter.isClickHandling to true while the popup is open; onComplete clears it.
     * The unlock info carries id + 10000, the same offset used for selectedIndexes.
     */
    private void showUnlockDialog(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSoundInfoBean) {
        VoiceListAdapter.isClickHandling = true;
        UnlockPopupWindow.show(activity,new RecordUnLockInfo(personSoundInfoBean.getImageResId(),personSoundInfoBean.getName(),personSoundInfoBean.getId()+10000), recyclerView, new TaskCallback() {
            @Override
            public void onCompleteResult(boolean success) {
                if (success) {
                    AppStatsHolder.PermissionChecker.setQuotaG(personSoundInfoBean.getId());
                    // The bean is looked up by identity in the current data so only its row
                    // rebinds; if it is no longer present, the whole list is refreshed instead.
                    int index = getData().indexOf(personSoundInfoBean);
                    if (index != -1) {
                        notifyItemChanged(index);
                    } else {
                        notifyDataSetChanged();
                    }
                    showSoundPreview(personSoundInfoBean);
                } else {
                    ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                }
            }

            @Override
            public void onComplete() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
                VoiceListAdapter.isClickHandling = false;
            }
        },1);

    }
    private void showSoundPreview(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSoundInfoBean) {
        // Returns without a dialog when the activity is null or finishing, because the success
        // dialog needs a live activity.
        if (activity==null ||activity.isFinishing()){
            return;
        }
        personSoundInfoBean.setType(0);
        AdjustUnlockSuccessDialog.create(activity, personSoundInfoBean, new AdjustUnlockSuccessDialog.AdjustSuccessCallback() {
            @Override
            public void onShare() {
            }

            @Override
            public void onMineVoice() {


            }
        });
    }

    /**
     * Collects sounds whose VIP flag is exactly 1 and which fail isQuotaAllowed. Two or fewer are
     * returned as they are. Otherwise two distinct ones are drawn by retrying: with five locked
     * sounds, drawing index 3, then 3 again (rejected), then 1 gives [s3, s1]. At least three
     * candidates exist here, so the loop ends.
     */
    private ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> getRandomLockedSounds() {
        ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> selectedSounds = new ArrayList<>();
        ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> lockedSounds = new ArrayList<>();
        for (Object item : getData()) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) item;
            if (sound.getSoundEffectsIsVip() == 1 && !AppStatsHolder.PermissionChecker.isQuotaAllowed(sound.getId())) {
                lockedSounds.add(sound);
            }
        }

        if (lockedSounds.size() <= 2) {
            selectedSounds.addAll(lockedSounds);
            return selectedSounds;
        }

        Random random = new Random();
        while (selectedSounds.size() < 2) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean selectedSound =
                    lockedSounds.get(random.nextInt(lockedSounds.size()));
            if (!selectedSounds.contains(selectedSound)) {
                selectedSounds.add(selectedSound);
            }
        }
        return selectedSounds;
    }
    /**
     * Indexes the data by the stored adapter position, which is only valid while the list has not
     * shifted since the selection.
     */
    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedBean() {
        if (selectedPosition == -1) {
            return null;
        } else {
            return (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) getData().get(selectedPosition);
        }
    }

    /**
     * The listener is called only when a different row becomes selected, not on deselection or
     * blocked taps.
     */
    public void setListener(AdjustPersonSoundCallback listener) {
        this.listener = listener;
    }

    public AdjustPersonSoundCallback getListener() {
        return listener;
    }

}
