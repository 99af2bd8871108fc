/*
 * Binds a two-type RecyclerView list of voice packages, voice rows and top guide rows, each
 * showing a name, a count, a cover image and a lock or VIP badge. Lock state comes from
 * isUnlocked, which checks the item's VIP flag, a remote-config lock style, a per-id quota check
 * and a tier-wide permission read once in the constructor. A tap on a voice row goes through
 * handleItemClick, which reports an event and then either opens VoiceTypeDetailActivity or shows
 * VoiceUnlockDialog. A successful unlock records the id with setQuotaI, rebinds the row and opens
 * the detail screen. Bound holders are cached by position so refreshFirstItem can replay a click
 * without a touch.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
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
import com.free.common.init.AppInitializer;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class VoiceListAdapter extends BaseMultiItemQuickAdapter {
    public static final int ITEM_TYPE_VOICE = 1;
    public static final int ITEM_TYPE_GUIDE = 2;
    private Activity activity;
    private int voiceOneId;
    private boolean allUnlocked;
    private int packageLockStyle;
    /**
     * Maps adapter position to the holder last bound there; refreshFirstItem looks holders up by
     * data index i, and a position never bound gives null.
     */
    private SparseArray<BaseViewHolder> viewHolders = new SparseArray<>();
    /**
     * Static, so every adapter instance shares it; it is true from the moment a VoiceUnlockDialog
     * is shown until that dialog's onComplete callback runs.
     */
    public static boolean isClickHandling = false;
    private RecyclerView recyclerView;

    /**
     * Both flags are read from remote config once, in the constructor, so a config change is seen
     * only by a newly built adapter.
     */
    private final boolean showVoiceLock;
    private final boolean vipOpen;

    public VoiceListAdapter(Activity activity, List<BaseItemBean> data, int voiceOneId, RecyclerView recyclerView) {
        super(data);
        this.activity = activity;
        this.voiceOneId = voiceOneId;
        this.recyclerView = recyclerView;
        addItemType(ITEM_TYPE_VOICE, R.layout.voice_item_layout_voice_list);
        addItemType(ITEM_TYPE_GUIDE, R.layout.voice_item_layout_voice_top_guide_list);
        showVoiceLock = ActiveRemoteConfig.CommonConfigHelper.isShowVoiceLock(AppDataManager.getInstance().getRemoteConfig());// 是否展示声音刊列表付费标识
        vipOpen = ActiveRemoteConfig.CommonConfigHelper.isVipOpen(AppDataManager.getInstance().getRemoteConfig());// vip会员功能是否开启
        // Snapshot of the tier-wide permission; isUnlocked reads this cached value, not a fresh
        // check.
        allUnlocked = AppStatsHolder.PermissionChecker.isTier1Allowed();
        packageLockStyle = ActiveRemoteConfig.CommonConfigHelper.getShowPackageLockStyle(AppDataManager.getInstance().getRemoteConfig());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (BaseItemBean) item);
    }

    /**
     * Called by the base adapter on every bind; holders are recycled, so each visibility, text and
     * listener is set again here rather than relying on the previous row's state.
     */
    protected void convertItem(BaseViewHolder helper, BaseItemBean item) {
        int itemType = item.getItemType();
        viewHolders.put(helper.getAdapterPosition(), helper);
        switch (itemType) {
            case ITEM_TYPE_VOICE:
                VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail = (VoiceDataBean.VoiceListBean.VoiceOneListBean) item;
                helper.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.GONE);

                // The play count text is still filled in although the view is hidden.
                helper.getView(R.id.voice_item_voice_list_play_count_tv).setVisibility(View.GONE);
                helper.setText(R.id.voice_item_voice_list_play_count_tv, formatCountWan(getPlayCount(voiceDetail)));

                RelativeLayout rlUnlock = helper.getView(R.id.voice_item_voice_list_unlock_rl);
                ImageView packageState = helper.getView(R.id.voice_item_voice_list_package_state_iv);
                // Made visible first so a row recycled from one that set GONE starts over; the
                // branches below may hide it again.
                rlUnlock.setVisibility(View.VISIBLE);
                // Example: a locked item with needSuperVip 0 and showVoiceLock false hides the
                // unlock area; a locked item with needSuperVip nonzero and vipOpen true gets the
                // VIP badge. Lock state comes from voiceTwoIsVip, while the badge choice reads
                // voiceTwoNeedSuperVip.
                if (isUnlocked(voiceDetail)) {
                    packageState.setImageResource(R.drawable.voice_package_already_symbol_icon);
                } else {
                    if (voiceDetail.getVoiceTwoNeedSuperVip() == 0) {//免费
                        if (!showVoiceLock) {
                            rlUnlock.setVisibility(View.GONE);
                        }
                    } else {//付费
                        if (vipOpen) {//VIP功能开启
                            packageState.setImageResource(R.drawable.voice_package_vip_symbol);
                        } else {//VIP功能关闭
                            if (!showVoiceLock) {
                                rlUnlock.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                helper.setText(R.id.voice_item_voice_list_tv_count, voiceDetail.getVoice_count() + StringFogHelper.decrypt(""));
                helper.setText(R.id.voice_item_voice_list_tv_desc, voiceDetail.getVoiceTwoName());
                ImageLoader.load3(activity, voiceDetail.getVoiceTwoImage(), helper.getView(R.id.voice_item_voice_list_iv),
                        R.drawable.voice_list_weak_net_default_icon);

                // Root and unlock area both route to handleItemClick; the listeners are replaced
                // on each bind so they capture this row's item.
                helper.getView(R.id.voice_item_voice_list_root).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(helper, voiceDetail);
                    }
                });
                rlUnlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleItemClick(helper, voiceDetail);
                    }
                });
                break;
            case ITEM_TYPE_GUIDE:
                bindTopGuideItem(helper, item);
                break;
        }
    }

    /**
     * Guide rows show a hot marker and a collection count, and their tap calls unlockAndOpen
     * directly, with no unlock dialog and no click event.
     */
    private void bindTopGuideItem(BaseViewHolder helper, BaseItemBean item) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail = (VoiceDataBean.VoiceListBean.VoiceOneListBean) item;
        if (voiceDetail.getIsHot() == 0) {
            helper.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.voice_item_voice_list_iv_top_hot).setVisibility(View.VISIBLE);
        }

        // One count value feeds both the play count text and the collection count text.
        int playCount = getPlayCount(voiceDetail);
        helper.setText(R.id.voice_item_voice_list_play_count_tv, formatCountWan(playCount));
        helper.setText(R.id.voice_item_voice_list_collection_count_tv, formatCollectionCount(playCount));

        ImageView packageState = helper.getView(R.id.voice_item_voice_list_package_state_iv);
        TextView packageStateTv = helper.getView(R.id.voice_item_voice_list_package_state_tv);
        packageState.setVisibility(View.VISIBLE);
        packageStateTv.setVisibility(View.VISIBLE);
        packageStateTv.setText(StringFogHelper.decrypt(""));
        // Unlocked items hide the badge image and replace the label text; locked items needing
        // super VIP get the VIP image only when vipOpen is true, otherwise the image keeps
        // whatever it already shows.
        if (isUnlocked(voiceDetail)) {
            packageState.setVisibility(View.GONE);
            packageStateTv.setText(StringFogHelper.decrypt(""));
        } else if (voiceDetail.getVoiceTwoNeedSuperVip() != 0 && vipOpen) {
            packageState.setImageResource(R.drawable.voice_package_vip_symbol);
        }
        helper.setText(R.id.voice_item_voice_list_tv_count, voiceDetail.getVoice_count() + StringFogHelper.decrypt(""));
        helper.setText(R.id.voice_item_voice_list_tv_desc, voiceDetail.getVoiceTwoName());
        ImageLoader.load3(activity, voiceDetail.getVoiceTwoImage(), helper.getView(R.id.voice_item_voice_list_iv),
                R.drawable.voice_list_weak_net_default_icon);

        helper.getView(R.id.voice_item_voice_list_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockAndOpen(helper, voiceDetail);
            }
        });
    }

    /**
     * Divides by 10000 and then by 10.9 before formatting; for example 218000 gives 21.8 and then
     * 2.0, which the pattern then formats between a prefix and a suffix.
     */
    private String formatCollectionCount(int playCount) {
        DecimalFormat decimalFormat = new DecimalFormat(StringFogHelper.decrypt(""));
        return StringFogHelper.decrypt("") + decimalFormat.format(((playCount / 10000d) / 10.9)) + StringFogHelper.decrypt("");
    }

    /**
     * The count comes from AppStatsHolder.RandomIdStore keyed by the item's voiceTwoId, not from
     * any field of the bean.
     */
    private int getPlayCount(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        return AppStatsHolder.RandomIdStore.nextRandomId(voiceDetail.getVoiceTwoId());
    }

    /**
     * Scales by 10000 before formatting; for example 35000 becomes 3.5, which is then formatted
     * and given a suffix.
     */
    private String formatCountWan(int playCount) {
        DecimalFormat decimalFormat = new DecimalFormat(StringFogHelper.decrypt(""));
        return decimalFormat.format(playCount / 10000d) + StringFogHelper.decrypt("");
    }

    /**
     * Runs the same four checks in the same order as isUnlocked.
     */
    private boolean isAccessible(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        if (voiceDetail.getVoiceTwoIsVip() == 0) {// 免费刊
            return true;
        }

        if (packageLockStyle == 1) {
            return true;
        }

        if (AppStatsHolder.PermissionChecker.isQuotaInRange(voiceDetail.getVoiceTwoId())) {
            return true;
        }

        if (allUnlocked) {
            return true;
        }

        return false;
    }

    /**
     * Returns true at the first check that passes: a free item (voiceTwoIsVip 0), lock style 1,
     * the id's quota check in AppStatsHolder, or the tier-wide snapshot; only when all four fail
     * is the item locked.
     */
    private boolean isUnlocked(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        if (voiceDetail.getVoiceTwoIsVip() == 0) {// 免费刊
            return true;
        }

        if (packageLockStyle == 1) {
            return true;
        }

        if (AppStatsHolder.PermissionChecker.isQuotaInRange(voiceDetail.getVoiceTwoId())) {
            return true;
        }

        if (allUnlocked) {
            return true;
        }

        return false;
    }

    /**
     * Replays a click on the first item whose id fails isIndexAllowed and stops there; if every
     * item passes, nothing happens. Every element is cast to VoiceOneListBean, and the holder can
     * be null if that position was never bound, which unlockAndOpen tolerates.
     */
    public void refreshFirstItem() {
        List<BaseItemBean> items = getData();
        for (int i = 0; i < items.size(); i++) {
            VoiceDataBean.VoiceListBean.VoiceOneListBean item = ((VoiceDataBean.VoiceListBean.VoiceOneListBean) items.get(i));
            if (!AppStatsHolder.PermissionChecker.isIndexAllowed(item.getVoiceTwoId())) {
                final BaseViewHolder holder = viewHolders.get(i);
                handleItemClick(holder, item);
                return;
            }
        }
    }

    public void handleItemClick(final BaseViewHolder holder, final VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        // This flag uses isIndexAllowed and goes only into the event; the branch below is decided
        // by isUnlocked.
        boolean accessible = AppStatsHolder.PermissionChecker.isIndexAllowed(voiceDetail.getVoiceTwoId());

        // True means the item is free (voiceTwoIsVip 0).
        boolean paymentReport = voiceDetail.getVoiceTwoIsVip() == 0;
        HashMap map = new HashMap();
        // The event value joins the id, the free flag and the allowed flag; the label carries the
        // voiceOneId.
        map.put(StringFogHelper.decrypt(""), voiceDetail.getVoiceTwoId() + StringFogHelper.decrypt("") + paymentReport + StringFogHelper.decrypt("") + accessible);
        EventReporter.reportEventWithLabelAndParams(StringFogHelper.decrypt(""), StringFogHelper.decrypt("") + voiceDetail.getVoiceOneId(), map);

        // Unlocked items open the detail screen at once, with the adapter's voiceOneId and the
        // tapped item.
        if (isUnlocked(voiceDetail)) {
            VoiceTypeDetailParams voiceTypeDetailParams = new VoiceTypeDetailParams();
            voiceTypeDetailParams.setVoiceOneId(voiceOneId);
            voiceTypeDetailParams.setVoiceInfo(voiceDetail);
            VoiceTypeDetailActivity.start(activity, voiceTypeDetailParams);
        } else {
            // Set before the dialog is shown and cleared only in onComplete.
            isClickHandling = true;
            VoiceUnlockDialog.show(activity, voiceDetail, recyclerView, new TaskCallback() {
                @Override
                public void onCompleteResult(boolean success) {
                    // The result can arrive after the activity has begun finishing; it is dropped
                    // then, so nothing opens on a dying activity.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // Moves to the main thread because unlockAndOpen notifies the adapter and
                    // starts an activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String channel = AppInitializer.getInstance().getConfig().getChannel();
                            // For the one matching channel the item is opened whatever success
                            // says; any other channel opens it only on success and otherwise shows
                            // a throttled toast.
                            if (StringFogHelper.decrypt("").equals(channel)) {
                                unlockAndOpen(holder, voiceDetail);
                            } else {
                                if (success) {
                                    unlockAndOpen(holder, voiceDetail);

                                } else {
                                    ToastUtils.showToastThrottled(StringFogHelper.decrypt(""));
                                }
                            }

                        }
                    });
                }

                @Override
                public void onComplete() {
                    isClickHandling = false;
                }
            });
        }
    }

    /**
     * Records the id through setQuotaI, rebinds the row so its badge is recomputed, then opens the
     * detail screen; a null holder skips only the rebind.
     */
    private void unlockAndOpen(BaseViewHolder holder, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        AppStatsHolder.PermissionChecker.setQuotaI(voiceDetail.getVoiceTwoId());
        if (holder != null) {
            notifyItemChanged(holder.getAdapterPosition());
        }
        openVoiceDetail(voiceDetail);
    }

    /**
     * Same steps as unlockAndOpen, but ends by showing UnlockSuccessDialog instead of opening the
     * detail screen.
     */
    private void unlockAndShowDialog(BaseViewHolder holder, VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        AppStatsHolder.PermissionChecker.setQuotaI(voiceDetail.getVoiceTwoId());
        if (holder != null) {
            notifyItemChanged(holder.getAdapterPosition());
        }
        showUnlockDialog(voiceDetail);
    }

    private void openVoiceDetail(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        VoiceTypeDetailParams voiceTypeDetailParams = new VoiceTypeDetailParams();
        voiceTypeDetailParams.setVoiceOneId(voiceOneId);
        voiceTypeDetailParams.setVoiceInfo(voiceDetail);
        VoiceTypeDetailActivity.start(activity, voiceTypeDetailParams);
    }

    private void showUnlockDialog(VoiceDataBean.VoiceListBean.VoiceOneListBean voiceDetail) {
        // onShare does nothing; onMineVoice opens the detail screen with the same parameters
        // openVoiceDetail builds.
        UnlockSuccessDialog.create(activity, voiceDetail, new UnlockSuccessDialog.UnlockSuccessCallback() {
            @Override
            public void onShare() {
            }

            @Override
            public void onMineVoice() {
                VoiceTypeDetailParams voiceTypeDetailParams = new VoiceTypeDetailParams();
                voiceTypeDetailParams.setVoiceOneId(voiceOneId);
                voiceTypeDetailParams.setVoiceInfo(voiceDetail);
                VoiceTypeDetailActivity.start(activity, voiceTypeDetailParams);
            }
        });
    }
}
