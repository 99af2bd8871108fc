/*
 * Shows a grid of person-sound presets and decides what a tap does: open a VIP guide dialog, offer
 * an unlock-tips dialog, start an unlock popup, or mark the sound as selected. bindItem draws the
 * lock icon, name, image and selection frame for each row, then routes clicks to onSoundSelected.
 * That method reads and changes state shared with other screens: the static selectedIndexes and
 * isBusy on VoiceAdjustActivity and VoiceListAdapter.isClickHandling. holderCache lets a new
 * selection clear the previous row's frame directly, without rebinding it.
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

public class VoiceAdjustPersonSoundAdapter extends BaseMultiItemQuickAdapter {
    /**
     * The only view type registered, so bindItem caches rows of any other type but leaves them
     * unbound.
     */
    private static final int ITEM_TYPE_SOUND = 1;
    /**
     * Used for both selected and unselected images, so selection is shown only by the select
     * frame.
     */
    private static final float DEFAULT_ALPHA = 1.0f;
    private Activity activity;
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Every item must be a BaseItemBean, or the cast throws ClassCastException.
        bindItem(holder, (BaseItemBean)o);
    }

    /**
     * A value of -1 means nothing is selected. It is set only in onSoundSelected and read by
     * bindItem and getSelectedSound.
     */
    private int selectedPosition = -1;
    private AdjustPersonSoundCallback selectListener;
    private RecyclerView recyclerView;

    /**
     * Maps an adapter position to the holder last bound there. Entries are overwritten on every
     * bind and never removed, so a stored holder may since have been rebound to another position.
     */
    private SparseArray<BaseViewHolder> holderCache = new SparseArray<>();
    /**
     * Read once in the constructor, so a remote config that changes later does not affect this
     * adapter.
     */
    private final boolean showVoiceLock;

    /**
     * recyclerView is kept as the anchor view for the unlock popup and for posting delayed work.
     */
    public VoiceAdjustPersonSoundAdapter(Activity activity,List<BaseItemBean> list, RecyclerView recyclerView) {
        super(list);
        this.recyclerView = recyclerView;
        this.activity = activity;
        //show voice lock
        showVoiceLock = ActiveRemoteConfig.CommonConfigHelper.isShowVoiceLock(AppDataManager.getInstance().getRemoteConfig());
        addItemType(ITEM_TYPE_SOUND, R.layout.voice_item_layout_voice_person_adjust);
    }

    protected void bindItem(BaseViewHolder holder, BaseItemBean bean) {
        int itemType = bean.getItemType();
        // The holder is cached before the type check, so rows of every type enter holderCache.
        holderCache.put(holder.getAdapterPosition(), holder);
        if (itemType == ITEM_TYPE_SOUND) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean soundInfo =
                    (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) bean;
            ImageView ivUnlock = holder.getView(R.id.voice_item_adjust_person_sound_unlock_iv);
            int soundEffectsIsVip = soundInfo.getSoundEffectsIsVip();
            int voiceNeedSuperVip = soundInfo.getVoiceNeedSuperVip();
            // The icon is reset to visible on each bind because recycled holders may still carry
            // GONE from an earlier row.
            ivUnlock.setVisibility(View.VISIBLE);
            // A free sound (flag 0) or a sound with quota shows the unlocked symbol. A VIP sound
            // that does not need super VIP keeps the view's existing image and is hidden only when
            // showVoiceLock is false. Any other case shows the VIP symbol.
            if (soundEffectsIsVip == 0 || AppStatsHolder.PermissionChecker.isQuotaAllowedShort(soundInfo.getId())) {
                ivUnlock.setImageResource(R.drawable.voice_adjust_package_already_symbol_icon);
            } else if (voiceNeedSuperVip == 0) {
                if (!showVoiceLock) {
                    ivUnlock.setVisibility(View.GONE);
                }
            } else {
                ivUnlock.setImageResource(R.drawable.voice_adjust_package_vip_symbol);
            }

            holder.setText(R.id.voice_item_adjust_person_sound_name_tv, soundInfo.getName());
            ImageView ivDesc = holder.getView(R.id.voice_item_adjust_person_sound_desc_iv);
            ivDesc.setImageResource(soundInfo.getImageResId());
            ivDesc.setAlpha(DEFAULT_ALPHA);
            // The frame is hidden first and shown again only for selectedPosition, which clears
            // state left by a recycled holder.
            holder.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.GONE);
            if (selectedPosition == holder.getAdapterPosition()) {
                holder.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.VISIBLE);
                ivDesc.setAlpha(DEFAULT_ALPHA);
            }
            // The listener is replaced on every bind, so it always captures the holder and bean of
            // the current binding.
            holder.getView(R.id.voice_item_adjust_person_sound_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSoundSelected(holder, bean);
                }
            });
        }
    }

    private void onSoundSelected(BaseViewHolder holder, BaseItemBean soundInfoBean) {
        final String flagKey="";
        // The key is marked before the isPrefixSeen check below, which tests the same encoded key.
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(flagKey));
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean =
                (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) soundInfoBean;
        String key = "";
        // A free sound adds its id plus 20000 to the shared selectedIndexes (id 5 adds 20005),
        // while tapping any VIP sound clears that collection. The size check further down counts
        // these entries.
        if(bean.getSoundEffectsIsVip() == 0){
            VoiceAdjustActivity.selectedIndexes.add(Integer.valueOf(bean.getId() + 20000));
        }else{
            VoiceAdjustActivity.selectedIndexes.clear();
        }

        boolean vipOpen = ActiveRemoteConfig.CommonConfigHelper.isVipOpen(AppDataManager.getInstance().getRemoteConfig());
        // A VIP sound with no quota that also needs super VIP opens the guide dialog and stops
        // here, but only when VIP is enabled in the remote config. Otherwise the tap falls through
        // to the checks below.
        if (bean.getSoundEffectsIsVip() != 0 && !AppStatsHolder.PermissionChecker.isQuotaAllowedShort(bean.getId()) && bean.getVoiceNeedSuperVip() != 0) {
            if(vipOpen){
                OpenVipGuideDialog.showDialog(activity, StringFogHelper.encode(flagKey));
                return;
            }
        }
        if(!AppStatsHolder.AppLaunchStore.isPrefixSeen(StringFogHelper.encode(flagKey))){
            if(!VoiceAdjustActivity.isBusy){
                // Once more than two free-sound entries have built up (for example on the third
                // free tap) and the activity is not busy, the tap offers up to two random locked
                // VIP sounds instead of selecting.
                if(VoiceAdjustActivity.selectedIndexes.size() > 2){
                    ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> vipSounds = pickRandomVipSounds();
                    if(vipSounds.size() > 0){
                        AdjustUnlockTipsDialog dialog = AdjustUnlockTipsDialog.create(activity,0,vipSounds);
                        dialog.setListener(new AdjustUnlockTipsDialog.AdjustSelectListener() {
                            @Override
                            public void onSoundSelected(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound) {
                                unlockSound(sound);
                            }

                            @Override
                            public void onDismissed() {
                                // When the tips dialog is dismissed, the tapped row is rebound
                                // from its current position.
                                notifyItemChanged(holder.getAdapterPosition());
                            }
                        });
                        // This class never sets isBusy back to false, so after the first tips
                        // dialog later taps here skip that branch.
                        VoiceAdjustActivity.isBusy = true;
                        return;
                    }
                }
            }
        }

        // Any still-locked VIP sound that reaches this point goes to the unlock popup and is not
        // selected.
        if (bean.getSoundEffectsIsVip() != 0 && !AppStatsHolder.PermissionChecker.isQuotaAllowedShort(bean.getId())) {
            unlockSound(bean);
            return;
        }
        /****************** 选中 ******************/
        HashMap<String, Object> params = new HashMap<>();
        key = "";
        // The analytics parameters are the sound's id, name and VIP flag, each stored under an
        // encoded key.
        params.put(StringFogHelper.encode(key), bean.getId());
        key = "";
        params.put(StringFogHelper.encode(key), bean.getName());
        key = "";
        params.put(StringFogHelper.encode(key), bean.getSoundEffectsIsVip());
        key = "";
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.encode(key), StringFogHelper.encode(key), params);
        // The position is read at tap time, so it reflects inserts or moves made after the row was
        // bound.
        int adapterPosition = holder.getAdapterPosition();

        /**cancel other selected**/
        BaseViewHolder viewHolder = holderCache.get(selectedPosition);
        LogUtils.logDebugChunked(StringFogHelper.encode(key)+viewHolder);
        // The holder is null when nothing was selected before or that position was never cached.
        // In that case only the new row is updated.
        if(viewHolder != null){
            viewHolder.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.GONE);
            viewHolder.getView(R.id.voice_item_adjust_person_sound_desc_iv).setAlpha(DEFAULT_ALPHA);
        }
        selectedPosition = adapterPosition;
        holder.getView(R.id.voice_item_adjust_person_sound_select_fl).setVisibility(View.VISIBLE);
        holder.getView(R.id.voice_item_adjust_person_sound_desc_iv).setAlpha(DEFAULT_ALPHA);

        // The listener is optional. It receives every completed selection through
        // onSoundAdjustFailed, with the holder's current position.
        AdjustPersonSoundCallback selectListener = this.selectListener;
        if(selectListener != null){
            selectListener.onSoundAdjustFailed(holder.getAdapterPosition(), bean);
        }
    }

    /**
     * Sets the shared isClickHandling flag and shows the unlock popup anchored to the list. The
     * popup is given the id plus the same 20000 offset used in selectedIndexes. On success the
     * quota is recorded and the row redrawn before the preview opens; on failure a throttled toast
     * is shown.
     */
    private void unlockSound(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean){
        VoiceListAdapter.isClickHandling = true;
        UnlockPopupWindow.show(activity,
                new RecordUnLockInfo(bean.getImageResId(), bean.getName(),
                        bean.getId() + 20000), recyclerView, new TaskCallback() {
                    @Override
                    public void onCompleteResult(boolean success) {
                        if (success) {
                            AppStatsHolder.PermissionChecker.setQuotaH(bean.getId());
                            // indexOf relies on equals. If the bean is no longer in the data,
                            // every row is refreshed instead.
                            final int index = getData().indexOf(bean);
                            if (index != -1) {
                                notifyItemChanged(index);
                            } else {
                                notifyDataSetChanged();
                            }
                            showPreview(bean);
                        } else {
                            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        }
                    }

                    @Override
                    public void onComplete() {
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        },1000);
                        // isClickHandling is cleared as soon as onComplete runs.
                        VoiceListAdapter.isClickHandling =false;
                    }
                }, 2);
    }

    private void showPreview(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bean) {
        // The preview is skipped when the activity is null or finishing, so no dialog attaches to
        // a dying window.
        if (activity != null && !activity.isFinishing()) {
            // This changes the bean that is still held in the adapter's data list.
            bean.setType(1);
            AdjustUnlockSuccessDialog.create(activity, bean,
                    new AdjustUnlockSuccessDialog.AdjustSuccessCallback() {
                        @Override
                        public void onShare() {
                        }

                        @Override
                        public void onMineVoice() {
                        }
                    });
        }
    }

    /**
     * Collects sounds whose VIP flag is exactly 1 and that have no quota, then returns all of them
     * if there are two or fewer. With more candidates, for example five, it draws random indexes
     * until two distinct sounds are picked. Every data item is cast, so a list holding other bean
     * types throws.
     */
    private ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> pickRandomVipSounds() {
        ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> selectedList = new ArrayList<>();
        ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> vipSounds = new ArrayList<>();
        for (Object item : getData()) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean sound = (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) item;
            if (sound.getSoundEffectsIsVip() == 1 && !AppStatsHolder.PermissionChecker.isQuotaAllowedShort(sound.getId())) {
                vipSounds.add(sound);
            }
        }
        if (vipSounds.size() <= 2) {
            selectedList.addAll(vipSounds);
        } else {
            while (selectedList.size() < 2) {
                VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean randomSound = vipSounds.get(new Random().nextInt(vipSounds.size()));
                if (!selectedList.contains(randomSound)) {
                    selectedList.add(randomSound);
                }
            }
        }
        return selectedList;
    }

    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedSound(){
        if(selectedPosition == -1)return null;
        // selectedPosition is not adjusted when the data changes, so it must still be a valid
        // index into getData.
        return (VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean) getData().get(selectedPosition);
    }

    public void setSelectListener(AdjustPersonSoundCallback selectListener) {
        this.selectListener = selectListener;
    }

    public AdjustPersonSoundCallback getSelectListener() {
        return selectListener;
    }
}
