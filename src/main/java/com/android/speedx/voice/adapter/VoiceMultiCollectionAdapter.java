/*
 * Backs a two-type list in which voice rows carry favourite, multi-select, share and play
 * controls, and placeholder rows get no binding. Favourites live in VoiceTypeCache under
 * params.getVoiceOneId(), and the check marks live in selectedItems, keyed by adapter position.
 * Share and play both download the voice file with FileDownloader first, then either open the
 * share screen or hand the file to VoicePlayer. Playback state is shared by three things:
 * selectedPosition (the playing row), each bean's clickState (1 idle, 2 playing) and one
 * countDownTimer that rewrites the remaining seconds. The host screen drives selectAll,
 * saveSelected, pausePlaying, stopPlaying and isCollectionChanged.
 */
package com.android.speedx.voice.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.utils.VoiceStorage;
import com.android.speedx.voice.utils.VoiceTypeCache;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.android.speedx.voice.utils.SpHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.EventReporter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceMultiCollectionAdapter extends BaseMultiItemQuickAdapter<BaseItemBean, BaseViewHolder> {
    public static final int TYPE_COLLECTION_ITEM = 1;
    private static final int DEFAULT_ITEM_TYPE = TYPE_COLLECTION_ITEM;
    public static final int TYPE_PLACE_HOLDER = 2;
    private static final int DEFAULT_PLACE_HOLDER_TYPE = TYPE_PLACE_HOLDER;
    /**
     * Used for the loading dialog, the SpHelper lookup and the share screen, so it must stay valid
     * while downloads are pending.
     */
    private Activity activity;
    private VoiceTypeDetailParams params;
    /**
     * Only one timer is tracked, and togglePlay cancels it before a new play starts, so no two
     * rows count down at once.
     */
    private CountDownTimer countDownTimer;
    /**
     * Adapter position of the row whose voice is loading or playing, or -1 when no row is.
     */
    private int selectedPosition = -1;
    /**
     * Set by any favourite toggle and never cleared here, so the host can tell whether the
     * favourites need reloading.
     */
    private boolean collectionChanged = false;
    /**
     * Keys are adapter positions, not item ids, so the marks line up with rows only while the list
     * order stays the same.
     */
    private SparseArray<VoiceTypeDetailItemBean> selectedItems = new SparseArray<>();

    @Override
    protected void convert(BaseViewHolder helper, BaseItemBean item) {
        // Every bind goes through bindItem, so voice rows are styled and get their click
        // listeners, while placeholder rows are left as inflated.
        bindItem(helper, item);
    }

    public VoiceMultiCollectionAdapter(Activity activity, List<BaseItemBean> data, VoiceTypeDetailParams params) {
        super(data);
        this.activity = activity;
        this.params = params;
        // Each view type maps to its own layout, and an item's getItemType picks which one is
        // inflated.
        addItemType(TYPE_COLLECTION_ITEM, R.layout.voice_item_layout_voice_multi_collection);
        addItemType(TYPE_PLACE_HOLDER, R.layout.voice_item_layout_place_holder);
    }

    protected void bindItem(BaseViewHolder helper, BaseItemBean item) {
        // Placeholder items fail this check and get no binding, which makes the cast below safe.
        if (item.getItemType() == TYPE_COLLECTION_ITEM) {
            VoiceTypeDetailItemBean bean = (VoiceTypeDetailItemBean) item;
            // The favourite state is read from the cache on each bind rather than kept on the
            // bean, so it follows toggles made elsewhere.
            boolean isCollected = VoiceTypeCache.hasVoiceType(params.getVoiceOneId(), bean.getId());
            bindCollectionState(helper, isCollected, bean);
            // Listeners are set again on each bind because views are recycled, and each lambda
            // must capture the bean now shown in the row.
            bindItemClicks(helper, bean);
        }
    }

    private void bindCollectionState(BaseViewHolder helper, boolean isCollected, VoiceTypeDetailItemBean bean) {
        ((ImageView) helper.getView(R.id.voice_item_voice_multi_collection_collection_iv)).setImageResource(isCollected
                ? R.drawable.voice_type_detail_item_collection_filled
                : R.drawable.voice_type_detail_item_collection);
        helper.setText(R.id.voice_item_voice_multi_collection_desc_tv, bean.getName());
        // 根据状态显示时长或剩余时间
        if (bean.getClickState() == 1) {
            helper.setText(R.id.voice_item_voice_multi_collection_time_tv, formatTime(bean.getDuration())); //时长
        } else {
            helper.setText(R.id.voice_item_voice_multi_collection_time_tv, formatTime(bean.getRemainTime())); //剩余时间
        }
        ImageView playIv = (ImageView) helper.getView(R.id.voice_item_voice_multi_collection_play_iv);
        // Only states 2 and 1 change the play icon, so any other state leaves the image as it was.
        if (bean.getClickState() == 2) {
            playIv.setImageResource(R.drawable.voice_voice_record_pause);
        } else if (bean.getClickState() == 1) {
            playIv.setImageResource(R.drawable.voice_voice_type_detail_start);
        }
    }


    private void bindItemClicks(BaseViewHolder helper, VoiceTypeDetailItemBean bean) {
        ImageView collectionIv = helper.getView(R.id.voice_item_voice_multi_collection_collection_iv);
        ImageView selectIv = helper.getView(R.id.voice_item_voice_multi_collection_select_iv);
        // The check mark is restored from selectedItems first, so a recycled view doesn't keep the
        // previous row's mark.
        updateSelectState(selectIv, helper);

        collectionIv.setOnClickListener(v -> {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(bean.getId()));
            toggleCollection(helper, collectionIv, bean);
        });

        // A tap on the whole row and a tap on the check icon both toggle selection, but only the
        // icon tap reports an event.
        helper.getView(R.id.voice_item_voice_multi_collection_root).setOnClickListener(v -> {
            toggleSelect(selectIv, bean, helper);
        });

        helper.getView(R.id.voice_item_voice_multi_collection_edit_tv).setOnClickListener(v -> {
            // The edit button only shows a throttled toast.
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        });
        helper.getView(R.id.voice_item_voice_multi_collection_share_tv).setOnClickListener(v -> {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(bean.getId()));
            // needShare true sends the downloaded file to the share screen instead of the player.
            downloadVoice(helper, bean.getUrl(), bean, true);
        });

        helper.getView(R.id.voice_item_voice_type_multi_collection_rl).setOnClickListener(v -> {
            togglePlay(helper, bean);
        });

        selectIv.setOnClickListener(v -> {
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(bean.getId()));
            toggleSelect(selectIv, bean, helper);
        });
    }

    private void updateSelectState(ImageView selectIv, BaseViewHolder helper) {
        // A missing entry means not selected, since unselecting removes the key rather than
        // storing null.
        VoiceTypeDetailItemBean bean = selectedItems.get(helper.getAdapterPosition());
        if (bean == null) {
            selectIv.setImageResource(R.drawable.voice_multi_collection_not_select);
        } else {
            selectIv.setImageResource(R.drawable.voice_multi_collection_select);
        }
    }

    private void toggleSelect(ImageView selectIv, VoiceTypeDetailItemBean bean, BaseViewHolder helper) {
        VoiceTypeDetailItemBean oldBean = selectedItems.get(helper.getAdapterPosition());
        LottieAnimationView selectLv = helper.getView(R.id.voice_item_voice_multi_collection_select_lv);
        // When not selected, the static icon is hidden while the Lottie view plays, then the icon
        // is switched to its selected image so it shows correctly once the animation ends and
        // swaps it back.
        if (oldBean == null) {
            selectIv.setVisibility(View.INVISIBLE);
            selectLv.setVisibility(View.VISIBLE);
            playLottieOnce(helper, selectLv, selectIv, StringFogHelper.encode(""));

            selectIv.setImageResource(R.drawable.voice_multi_collection_select);
            selectedItems.put(helper.getAdapterPosition(), bean);
        } else {
            // When unselecting, any running animation is stopped first so its end callback can't
            // bring the Lottie view back over the icon.
            selectLv.cancelAnimation();// 停止动画
            selectLv.setVisibility(View.INVISIBLE);
            selectIv.setVisibility(View.VISIBLE);

            selectIv.setImageResource(R.drawable.voice_multi_collection_not_select);
            selectedItems.remove(helper.getAdapterPosition());
        }
    }

    // 播放一次动画，结束后恢复显示图标
    private void playLottieOnce(BaseViewHolder helper, LottieAnimationView lottieAnimationView, ImageView selectIv, String filePath) {
        // Loads the animation asset by name, then swaps the views back in onAnimationEnd: the icon
        // becomes visible again and the Lottie view is hidden.
        lottieAnimationView.setAnimation(filePath);
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                selectIv.setVisibility(View.VISIBLE);
                lottieAnimationView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Cancelling on a repeat keeps the animation to one pass even if a repeat count
                // set elsewhere survives.
                lottieAnimationView.cancelAnimation();
            }
        });
        // A repeat count of 0 plays the animation exactly once before the end callback fires.
        lottieAnimationView.setRepeatCount(0);
        lottieAnimationView.playAnimation();
    }

    private void toggleCollection(BaseViewHolder helper, ImageView collectionIv, VoiceTypeDetailItemBean bean) {
        // The cache is read before the update, so this holds the new state: true means the item is
        // being added to favourites.
        boolean isCollected = !VoiceTypeCache.hasVoiceType(params.getVoiceOneId(), bean.getId());
        LogUtils.logDebugChunked(StringFogHelper.encode("") + isCollected);
        // 更新收藏状态
        VoiceTypeCache.updateVoiceType(params.getVoiceOneId(), bean, isCollected);
        // Marks a change even when the toggle is later undone, since the flag only records that a
        // toggle happened.
        collectionChanged = true;

        // 更新UI
        collectionIv.setImageResource(isCollected
                ? R.drawable.voice_type_detail_item_collection_filled
                : R.drawable.voice_type_detail_item_collection);

        // 播放动画
        LottieAnimationView collectionLv = helper.getView(R.id.voice_item_voice_multi_collection_collection_lv);
        // Only adding a favourite plays the animation. Removing one stops any animation still
        // running and shows the plain icon at once.
        if (isCollected) {
            collectionIv.setVisibility(View.INVISIBLE);
            collectionLv.setVisibility(View.VISIBLE);// 动画显示

            playLottieOnce(helper, collectionLv, collectionIv, StringFogHelper.encode(""));
        } else {
            collectionLv.cancelAnimation();// 停止动画
            collectionLv.setVisibility(View.INVISIBLE);
            collectionIv.setVisibility(View.VISIBLE);
        }

        if (isCollected) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));

        } else {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));

        }
    }

    private void togglePlay(BaseViewHolder helper, VoiceTypeDetailItemBean bean) {
        // 先暂停之前的
        VoicePlayer.getInstance().stop();
        ImageView playIv = helper.getView(R.id.voice_item_voice_multi_collection_play_iv);
        // 先停止倒计时
        cancelCountDown();
        // The previously playing row goes back to idle in the data, so the notifyDataSetChanged
        // below redraws it with the start icon and its full length.
        if (selectedPosition != -1) {
            BaseItemBean selectedBean = getData().get(selectedPosition);
            if (selectedBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean typeDetailItemBean = (VoiceTypeDetailItemBean) selectedBean;
                typeDetailItemBean.setClickState(1);//归位
                LogUtils.logDebugChunked(StringFogHelper.encode("") + bean + StringFogHelper.encode("") + typeDetailItemBean.getId());
            }
        }

        // A second tap on the playing row acts as stop: the selection is cleared and the method
        // returns without downloading again.
        if (selectedPosition == helper.getAdapterPosition()) {
            selectedPosition = -1;
            playIv.setImageResource(R.drawable.voice_voice_type_detail_start);
            VoicePlayer.getInstance().stop();

            bean.setClickState(1);//归位
            notifyDataSetChanged();
            return;
        }

        playIv.setImageResource(R.drawable.voice_voice_record_pause);
        // The new row is recorded before the download starts, so a tap during loading counts as a
        // tap on the playing row.
        selectedPosition = helper.getAdapterPosition();
        LogUtils.logDebugChunked(StringFogHelper.encode("") + bean + StringFogHelper.encode("") + helper.getAdapterPosition());
        // The bean's state stays 1 until the player reports onPrepared, so the redraw below still
        // shows it as idle.
        downloadVoice(helper, bean.getUrl(), bean, false);

        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelectAll) {
        // Deselecting all empties the map in one step instead of removing keys row by row.
        if (!isSelectAll) {
            selectedItems.clear();
            notifyDataSetChanged();
            return;
        }

        List<BaseItemBean> data = getData();
        // Keys are list indexes, matching the adapter positions used by toggleSelect. Placeholders
        // are skipped, and rows already selected are simply overwritten.
        for (int i = 0; i < data.size(); i++) {
            BaseItemBean baseItemBean = data.get(i);
            if (baseItemBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean item = (VoiceTypeDetailItemBean) baseItemBean;
                selectedItems.put(i, item);
            }
        }

        notifyDataSetChanged();
    }

    private void downloadVoice(BaseViewHolder helper, String url, VoiceTypeDetailItemBean bean, boolean needShare) {
        int id = bean.getId();
        LogUtils.logDebugChunked(StringFogHelper.encode("") + url + StringFogHelper.encode("") + id);
        //查询是否有该文件的缓存
        boolean isDialogShow = SpHelper.getInstance(StringFogHelper.encode(""), activity).getBoolean(StringFogHelper.encode("") + id, false);
        if (!isDialogShow) {
            LoadingDialogManager.getInstance().showPlain(activity);
        }
        // The target path is built from the item id, so each item downloads to its own file under
        // the voice directory.
        FileDownloader.getImpl().create(url).setPath(VoiceStorage.getVoiceDir() + File.separator + StringFogHelper.encode("") + id + StringFogHelper.encode(""))
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The dialog is dismissed before the file is handled, whether it was shown
                        // or not.
                        LoadingDialogManager.getInstance().dismissDelayed();

                        handleDownloadState(helper, bean, task, needShare);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the row keeps its selectedPosition and idle state, and only a
                        // toast and a log entry report the error.
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + e.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                })
                .start();
    }

    private void handleDownloadState(BaseViewHolder helper, VoiceTypeDetailItemBean itemBean, BaseDownloadTask task, boolean isShare) {
        // Records that this id has been downloaded, which stops downloadVoice from showing the
        // dialog next time.
        SpHelper.getInstance(StringFogHelper.encode(""), activity).putBoolean(StringFogHelper.encode("") + itemBean.getId(), true);

        String targetPath = task.getTargetFilePath();
        if (isShare) {
            // 调起分享入口
            LogUtils.logDebugChunked(StringFogHelper.encode("") + task.getTargetFilePath());
            // The row's itemView is passed to the share screen along with the file path.
            SharePopupWindow.openShareActivity(activity, targetPath, helper.itemView);
        } else {
            // Any sound still playing is stopped before the new file starts, because a download
            // can finish after another row's play was started.
            VoicePlayer.getInstance().stop();

            // The countdown starts from the full length, so it shows the whole time until the
            // first tick arrives.
            itemBean.setRemainTime(itemBean.getDuration());//初始化剩余时间
            LogUtils.logDebugChunked(StringFogHelper.encode("") + task.getTargetFilePath());
            VoicePlayer.getInstance().play(task.getTargetFilePath(), new VoicePlayer.PlayerCallback() {
                @Override
                public void onPrepared(int duration) {
                    // The timer starts only once the player is prepared, so loading time isn't
                    // counted against the clip.
                    startCountDown(itemBean);
                    itemBean.setClickState(2);
                }

                @Override
                public void onCompletion() {
                    LogUtils.logDebugChunked(StringFogHelper.encode("") + String.valueOf(itemBean));
                    // On completion the row goes back to idle and the selection is cleared, so the
                    // next tap on any row starts a fresh play.
                    itemBean.setRemainTime(0L);
                    itemBean.setClickState(1);
                    resetRemainTime(itemBean);
                    selectedPosition = -1;
                    notifyDataSetChanged();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Whole hours are taken out first, and only minutes and seconds go into the text. For example,
     * 3725 gives hour 1, remainingSeconds 125, minute 2 and second 5, and both parts under 10 take
     * the padded branch.
     */
    private String formatTime(long totalSeconds) {
        int hour = (int) (totalSeconds / 3600); // 总小时数
        long remainingSeconds = totalSeconds - hour * 3600; // 取得剩余的秒数
        int minute = (int) (remainingSeconds / 60); // 得到分钟
        int second = (int) (remainingSeconds - minute * 60); // 得到秒

        StringBuilder stringBuilder = new StringBuilder();
        if (minute < 10) {
            stringBuilder.append(StringFogHelper.encode("")).append(minute).append(StringFogHelper.encode(""));
        } else {
            stringBuilder.append(minute).append(StringFogHelper.encode(""));
        }
        if (second < 10) {
            stringBuilder.append(StringFogHelper.encode("")).append(second);
        } else {
            stringBuilder.append(second);
        }
        return stringBuilder.toString();
    }

    public void saveSelected() {
        // With nothing selected, the method shows a toast and saves nothing.
        if (selectedItems.size() <= 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        ArrayList<VoiceTypeDetailItemBean> selectedItemList = new ArrayList<>();
        // SparseArray keeps its keys sorted, so the list is built in row order whatever order the
        // rows were tapped in.
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            VoiceTypeDetailItemBean bean = selectedItems.get(key);
            if (bean != null) {
                selectedItemList.add(bean);
            }
        }

        VoiceTypeCache.saveVoiceTypes(params.getVoiceOneId(), selectedItemList);
        notifyDataSetChanged();
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    // 取消倒计时
    private void cancelCountDown() {
        // Nulling the field after cancelling lets later calls see that no countdown is running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    // 重置剩余时间并取消倒计时
    private void resetRemainTime(VoiceTypeDetailItemBean itemBean) {
        itemBean.setRemainTime(0L);//设置剩余时间 为0
        if (countDownTimer != null) {
            countDownTimer.cancel();   // 立即取消倒计时
            countDownTimer = null;
        }
    }

    private void startCountDown(VoiceTypeDetailItemBean oldBean) {
        // The duration is in seconds and is converted to milliseconds, with one tick per second.
        // For example, a 30-second clip counts from 30000 ms and ticks 29, 28 and so on down.
        countDownTimer = new CountDownTimer(oldBean.getDuration() * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds each tick down to whole seconds, and the whole list is
                // redrawn so the playing row's text updates.
                oldBean.setRemainTime(millisUntilFinished / 1000);//设置剩余时间
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // Finishing only logs. The row is reset to idle by the player's onCompletion, not
                // by the timer.
                LogUtils.logDebugChunked(StringFogHelper.encode("") + String.valueOf(oldBean));
            }
        }.start();
    }

    public void pausePlaying() {
        // Pausing keeps selectedPosition, clickState and the remaining time as they are, so the
        // row still looks active. Only the sound and the timer stop.
        VoicePlayer.getInstance().stop();
        cancelCountDown();
    }

    public void stopPlaying() {
        VoicePlayer.getInstance().stop();
        // The playing row is reset to idle with zero time left, and the timer is cancelled only
        // when that row holds a voice item.
        if (selectedPosition != -1) {
            BaseItemBean selectedBean = getData().get(selectedPosition);
            if (selectedBean instanceof VoiceTypeDetailItemBean) {
                VoiceTypeDetailItemBean typeDetailItemBean = (VoiceTypeDetailItemBean) selectedBean;
                typeDetailItemBean.setRemainTime(0L);//重置剩余时间
                typeDetailItemBean.setClickState(1);//重置状态
                cancelCountDown();
            }
        }
        selectedPosition = -1;

        notifyDataSetChanged();
    }

    public boolean isCollectionChanged() {
        // Stays true after the first favourite toggle for the life of this adapter.
        return collectionChanged;
    }
}
