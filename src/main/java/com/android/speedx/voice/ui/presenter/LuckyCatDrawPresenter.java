/*
 * Runs a nine-cell lucky-cat prize draw and the screen around it. It builds the grid, picks a
 * prize from rates read from ActiveRemoteConfig, moves a highlight around the eight outer cells
 * with delayed handler messages, then grants and announces the prize. A draw starts in onStart,
 * which syncs server time, gets an index from rollPrize and schedules ring steps; their combined
 * delay ends in settle and showReward. The drawing flag blocks overlapping draws until
 * resetAfterReward clears it. The one handler carries ring messages, settle callbacks and timed
 * DanMuEntity posts, and detachView removes them all. The class also loads remote config, plays
 * looping background music at lowered volume, and falls back to reward ads when no draw chance is
 * left.
 */
package com.android.speedx.voice.ui.presenter;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DanMuEntity;
import com.android.speedx.voice.bean.DanMuServerInfo;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.bean.LuckResultInfo;
import com.android.speedx.voice.bean.LuckyCatPartInfo;
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.RoomControlContract;
import com.android.speedx.voice.ui.view.activity.UserAddressActivity;
import com.android.speedx.voice.ui.view.widget.LuckyCatFailDialog;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.LuckyCatHelper;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.error.RequestException;
import com.free.common.net.client.request.RequestCallback;
import com.free.common.utils.AppUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;

import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class LuckyCatDrawPresenter extends BasePresenter<RoomControlContract.RoomControlPresenter> implements RoomControlContract.RoomControlView {

    public static final String TAG = StringFogHelper.encode("");

    /**
     * The nine grid cells in row-major order: 0,1,2 top row, 3,4,5 middle, 6,7,8 bottom. The ring
     * animation visits only the outer eight cells, in the order 0,1,2,5,8,7,6,3. hideEmpty fills
     * it, and indexOfReward and the handler cast every entry to LuckCatDrawItemBean.
     */
    private List<BaseItemBean> items = new ArrayList<>();
    //是否正在抽奖
    private boolean drawing = false;
    //当前选中的位置
    private int currentIndex = -1;

    /**
     * Part definitions keyed by part type id 1001..1007. onPause fills it, and buildRewardItems
     * needs it to be non-empty, so onPause has to run before hideEmpty.
     */
    private SparseArray<LuckyCatPartInfo> partInfos = new SparseArray<>();

    public LuckyCatDrawPresenter(RoomControlContract.RoomControlPresenter view) {
        super(view);
    }

    /**
     * Removing every callback and message first cancels pending ring steps, queued DanMuEntity
     * posts and the settle callback. A spin still in progress therefore never reaches showReward,
     * although its luck chance was already consumed in drawAfterSync.
     */
    @Override
    public void detachView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Set before the player is touched so that the completion listener in onStop stops
        // restarting playback.
        released = true;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // audioManager is only set when lowerVolume ran with an attached view; otherwise there is
        // no saved volume to restore.
        if (audioManager == null) {
            return;
        }
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
    }

    /**
     * Rebuilds all seven part definitions from scratch, so calling it again leaves the same seven
     * entries. It then starts loading an interstitial ad so one may be ready for showRewardAd.
     */
    @Override
    public void onPause() {
        partInfos.clear();
        partInfos.put(1001, LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_xuanniu,
                R.drawable.voice_luck_cat_part_xuan_niu,
                StringFogHelper.encode(""), 1001));
        partInfos.put(1002, LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_zhishideng,
                R.drawable.voice_lucky_cat_zhi_shi_deng,
                StringFogHelper.encode(""), 1002));
        partInfos.put(1003, LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_anniu,
                R.drawable.voice_lucky_cat_part_an_niu,
                StringFogHelper.encode(""), 1003));
        partInfos.put(1004, LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_guasheng,
                R.drawable.voice_lucky_cat_part_gua_sheng,
                StringFogHelper.encode(""), 1004));
        partInfos.put(1005, LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_laba,
                R.drawable.voice_lucky_cat_part_la_ba,
                StringFogHelper.encode(""), 1005));
        partInfos.put(1006, LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_luowen,
                R.drawable.voice_lucky_cat_part_luo_wen,
                StringFogHelper.encode(""), 1006));
        partInfos.put(1007, LuckyCatPartInfo.create(R.drawable.voice_lucky_cat_draw_area_budai,
                R.drawable.voice_lucky_cat_draw_part_budai,
                StringFogHelper.encode(""), 1007));
        loadInterstitialAd();
    }

    /**
     * Applies one ring step. It turns the scroll flag off on cell arg1 and on for cell arg2, then
     * tells the view which cells changed. Messages come from sendRingMessage, and their delays
     * decide the animation speed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 为 -1 时只高亮 arg2，否则高亮从 arg1 移到 arg2
            int start = msg.arg1;
            int end = msg.arg2;
            if (start == -1) {
                ((LuckCatDrawItemBean) items.get(end)).setScroll(true);
                view.onTabSelected(end);
            } else {
                ((LuckCatDrawItemBean) items.get(start)).setScroll(false);
                ((LuckCatDrawItemBean) items.get(end)).setScroll(true);
                view.onRangeChanged(start, end);
            }
        }
    };

    /**
     * Counts the distinct part types the user owns. Only with all seven types does it open the
     * address screen; with fewer it shows a throttled toast.
     */
    @Override
    public void onResume() {
        int count = LuckyCatHelper.countOwnedPartTypes(AppDataManager.getInstance().getUserInfo().getLuckyCatInfo());
        if (count == 7) {
            UserAddressActivity.start(getContext());
        } else {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    /**
     * Background-music state shared by onStop, lowerVolume, onDestroy, clearView and detachView.
     * savedVolume is the music-stream volume to restore on detach.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private int savedVolume;
    private boolean released = false;
    /**
     * Creates and starts the player only once, while mediaPlayer is still null; later calls do
     * nothing, and onDestroy and clearView pause and resume it.
     */
    @Override
    public void onStop() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.voice_draw_bg);
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setFlags(AudioAttributes.FLAG_SECURE)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build();
            // Lowers the music stream before playback starts so the track never plays at the
            // user's full volume.
            lowerVolume();
            mediaPlayer.setAudioAttributes(attrs);
            // Restarts the track each time it ends, which loops it until detachView sets released.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (released) return;
                    mp.start();
                }
            });
            mediaPlayer.start();
        }
    }

    /**
     * Saves the current music volume and sets it to a fifth of the maximum. It does nothing when
     * no view is attached or the system service is missing.
     */
    private void lowerVolume() {
        if (!isViewAttached()) {
            return;
        }
        audioManager = (AudioManager) getContext().getSystemService(StringFogHelper.encode(""));
        if (audioManager == null) {
            return;
        }
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The product is truncated: a maximum of 15 gives (int) 3.0 = 3, and a maximum of 7 gives
        // (int) 1.4 = 1.
        int decVolume = (int) (maxVolume * 0.2);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, decVolume, 0);
    }

    /**
     * Only pauses; the player is kept so clearView can resume it. That call is a no-op if the
     * player was never created or is already playing.
     */
    @Override
    public void onDestroy() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void clearView() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * Fetches DanMuServerInfo and hands a non-empty list to buildVoiceDanMu. A null response, an
     * empty list and errors are all silently ignored.
     */
    @Override
    public void clearAll() {
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""), null, new RequestCallback<DanMuServerInfo>() {
            @Override
            public void onSuccess(DanMuServerInfo response) {
                if (response == null) return;
                List<DanMuServerInfo.DataBean> data = response.getData();
                if (data == null || data.size() == 0) return;
                buildVoiceDanMu(response);
            }

            @Override
            public void onError(RequestException exception) {

            }
        }, DanMuServerInfo.class, true);
    }

    /**
     * Turns each server entry into a type-0 entry with a fixed avatar, then schedules them only if
     * the view is still attached.
     */
    private void buildDanMuList(DanMuServerInfo response) {
        List<DanMuServerInfo.DataBean> data = response.getData();
        // Collections.shuffle reorders the response's own list in place, so the on-screen order
        // differs on each fetch.
        Collections.shuffle(data);
        List<DanMuEntity> danMuEntities = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DanMuServerInfo.DataBean item = data.get(i);
            DanMuEntity entity = new DanMuEntity();
            entity.setType(0);
            entity.setName(StringFogHelper.encode("") + item.getUserId());
            entity.setText(item.getText());
            entity.setAvatarImageId(R.drawable.voice_lucky_cat_icon_mw_all_table);
            danMuEntities.add(entity);
        }
        if (!isViewAttached()) return;
        scheduleDanMu(danMuEntities);
    }

    /**
     * Posts entry i after i*35 seconds. With three entries they appear at 0 s, 35 s and 70 s; each
     * post checks attachment again because the view may detach in between.
     */
    private void scheduleDanMu(List<DanMuEntity> danMuEntities) {
        for (int i = 0; i < danMuEntities.size(); i++) {
            final DanMuEntity entity = danMuEntities.get(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isViewAttached()) return;
                    view.addDanMu(entity);
                }
            }, i * 35 * 1000);
        }
    }

    /**
     * Builds type-1 voice entries. The avatar defaults to the voice icon and is replaced by a part
     * image when the entry's partId is one of 1001..1007.
     */
    private void buildVoiceDanMu(DanMuServerInfo response) {
        List<DanMuServerInfo.DataBean> data = response.getData();
        Collections.shuffle(data);
        LinkedList<Integer> indexList = new LinkedList<>();
        indexList.add(1001);
        indexList.add(1002);
        indexList.add(1003);
        indexList.add(1004);
        indexList.add(1005);
        indexList.add(1006);
        indexList.add(1007);
        // Aligned by position with indexList: partId 1003 sits at index 2 of indexList, so its
        // avatar is avatarIds[2], the an_niu part image.
        int[] avatarIds = {R.drawable.voice_luck_cat_part_xuan_niu, R.drawable.voice_lucky_cat_zhi_shi_deng, R.drawable.voice_lucky_cat_part_an_niu, R.drawable.voice_lucky_cat_part_gua_sheng, R.drawable.voice_lucky_cat_part_la_ba, R.drawable.voice_lucky_cat_part_luo_wen, R.drawable.voice_lucky_cat_draw_part_budai};
        List<DanMuEntity> danMuEntities = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DanMuServerInfo.DataBean item = data.get(i);
            DanMuEntity entity = new DanMuEntity();
            entity.setType(1);
            entity.setVoice(true);
            entity.setAvatarImageId(R.drawable.voice_lucky_cat_draw_voice_icon);
            entity.setName(StringFogHelper.encode("") + item.getUserId());
            entity.setText(item.getText());
            // A partId of 0 or less, or one not in indexList (indexOf returns -1), keeps the
            // default voice icon.
            if (item.getPartId() > 0) {
                int partIndex = indexList.indexOf(item.getPartId());
                if (partIndex >= 0) {
                    entity.setAvatarImageId(avatarIds[partIndex]);
                }
            }
            danMuEntities.add(entity);
        }
        if (!isViewAttached()) return;
        scheduleVoiceDanMu(danMuEntities);
    }

    /**
     * Posts entry i after i*5000 ms, so ten entries arrive at 0 s, 5 s and so on up to 45 s.
     */
    private void scheduleVoiceDanMu(List<DanMuEntity> danMuEntities) {
        for (int i = 0; i < danMuEntities.size(); i++) {
            final DanMuEntity entity = danMuEntities.get(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isViewAttached()) return;
                    view.addDanMu(entity);
                }
            }, i * 5000);
        }
    }


    /**
     * Shows a loading dialog while ActiveRemoteConfig loads, and passes the config to the view on
     * success.
     */
    @Override
    public void showEmpty() {
        LoadingDialogManager.getInstance().showPlain(getActivity());
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onSuccess(ActiveRemoteConfig response) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + response);
                if (!isViewAttached()) return;
                view.applyRemoteConfig(response);
            }

            @Override
            public void onError(RequestException exception) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + exception);
            }

            // onFinish dismisses the dialog after both success and error, but only while the view
            // is still attached.
            @Override
            public void onFinish() {
                if (!isViewAttached()) return;
                LoadingDialogManager.getInstance().dismissDelayed();
            }
        });
    }

    /**
     * Lets callers check whether a draw is running, from the start of onStart until 100 ms after
     * the result is shown.
     */
    public boolean isDrawing() {
        return drawing;
    }

    /**
     * Entry point of one draw. A second call while drawing is true only shows a toast.
     */
    @Override
    public void onStart() {
        if (drawing) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        // The flag is raised before the network check, so every early exit below has to lower it
        // again.
        drawing = true;
        if (!AppUtils.isNetworkAvailable()) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            drawing = false;
            return;
        }
        LoadingDialogManager.getInstance().showPlain(getActivity());
        // The draw only proceeds after a successful server-time response.
        ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
            @Override
            public void onSuccess(ServerTimeDataBean response) {
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + response);
                drawAfterSync();
            }

            @Override
            public void onError(RequestException exception) {
                // A failed sync ends the draw attempt without using a luck chance.
                drawing = false;
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + exception.getText());
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }
        });
    }

    /**
     * Runs after the time sync. It either asks for a reward ad when no chance is left, or rolls a
     * prize, uses up one chance and starts the animation.
     */
    private void drawAfterSync() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        // drawing is lowered before the ad flow, so onAdResult can call onStart again after a
        // rewarded view.
        if (userInfo.getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            drawing = false;
            showRewardAd(2, true);
            return;
        }
        int index = rollPrize(userInfo);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + index);
        if (index == -1) {
            drawing = false;
            return;
        }
        // The chance is consumed before the spin begins, so it is spent even if the view detaches
        // before settle.
        LuckyCatHelper.consumeLuckChance(StringFogHelper.encode(""));
        // Clears all highlights before the first ring step, so only the moving highlight is
        // visible.
        clearScrollFlags();
        final int finalIndex = index;
        // The 100 ms delay lets view.init from clearScrollFlags take effect before the ring
        // messages start.
        handler.postDelayed(() -> drawAt(finalIndex), 100);
    }

    private void drawAt(int index) {
        startRingAnimation(index);
    }

    /**
     * Schedules the whole spin on one timeline and then settle at the total delay. If a previous
     * result exists, the first part finishes the lap from that cell. Then either one slower pass
     * goes straight to the target, or a full lap runs followed by a short pass to the target.
     */
    private void startRingAnimation(final int index) {
        if (!isViewAttached()) {
            return;
        }
        view.refresh();
        int time = 0;
        int[] caiDai;
        // currentIndex is -1 until the first settle, so only later draws start from the previously
        // chosen cell.
        if (currentIndex != -1) {
            time += spinRingTo(currentIndex);
            caiDai = new int[]{};
        } else {
            caiDai = new int[]{};
        }
        //彩带部分
        for (final int caiDaiTime : caiDai) {
            // Both branches above use an empty array, so this loop posts nothing and leaves time
            // unchanged.
            handler.postDelayed(() -> runRingStep(caiDaiTime), time);
            time += caiDaiTime;
        }
        //滚动部分
        //一定要滚转1圈后，去到达指定位置
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + time + StringFogHelper.encode("") + index);
        // Targets more than four steps into the ring, which are cells 3, 6, 7 and 8, get a single
        // pass without an extra lap.
        if (ringSteps(index) > 8 / 2) {
            // For example, target 6 gives ringSteps 7 and rollTime 1400. spinRingSteps spaces its
            // seven messages 1400/8 = 175 ms apart, and settle follows 1400 ms after the pass
            // starts.
            final int rollTime = (int) (ringSteps(index) * 1.0f * 200);
            LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + rollTime);
            handler.postDelayed(() -> spinRingLater(index, rollTime), time);
            time += rollTime;
        } else {
            //滚转1圈
            handler.postDelayed(() -> ringLap(200), time);
            // For cells 0..2 this equals ringSteps. Target 1 gives 400 ms, so the two final steps
            // come 50 ms apart after the lap.
            final int rollTime = (index + 1) * 200;
            // The full lap from ringLap lasts 8 × 200 = 1600 ms, so the final pass is scheduled
            // right after it.
            time += 1 * 8 * 200;
            //滚转位置
            LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + rollTime);
            // Target 1 without a previous result: the lap starts at 0, this pass at 1600 ms, and
            // settle at 2000 ms.
            handler.postDelayed(() -> continueRing(index, rollTime), time);
            time += rollTime;
        }
        //结算 开始结算，将一次抽奖结束
        settleLater(time, index);
    }

    private void runRingStep(int caiDaiTime) {
        runRing(caiDaiTime);
    }

    private void spinRingLater(int index, int rollTime) {
        spinRingSteps(index, rollTime);
    }

    /**
     * One complete lap with speedTime ms between steps; 200 gives eight steps at 0, 200, … 1400
     * ms.
     */
    private void ringLap(int speedTime) {
        final int rollTime = 1 * 8 * speedTime;
        runRing(rollTime);
    }

    private void continueRing(int index, int rollTime) {
        spinRingSteps(index, rollTime);
    }

    /**
     * Turns the five configured rates into cumulative percentage bounds and picks the first bound
     * that is at least or equal to a random value in 0..100. It returns a grid index, or -1 after
     * a toast when no bound matches.
     */
    private int rollPrize(UserInfo userInfo) {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        float partWinRate = ActiveRemoteConfig.LuckyDrawCatHelper.getPartWinRate(remoteConfig);
        float freeUnlockRate = ActiveRemoteConfig.LuckyDrawCatHelper.getFreeUnlockWinRate(remoteConfig);
        float emptyWinRate = ActiveRemoteConfig.LuckyDrawCatHelper.getEmptyWinRate(remoteConfig);
        float mysteryWinRate = ActiveRemoteConfig.LuckyDrawCatHelper.getMysteryWinRate(remoteConfig);
        float freeThreeDayRate = ActiveRemoteConfig.LuckyDrawCatHelper.getFreeThreeDayWinRate(remoteConfig);
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + partWinRate + StringFogHelper.encode("") + freeUnlockRate + StringFogHelper.encode("") + emptyWinRate + StringFogHelper.encode("") + mysteryWinRate + StringFogHelper.encode("") + freeThreeDayRate);
        // Example: rates 40, 20, 20, 10, 10 give a total of 100 and bounds 40, 60, 80, 90, 100. A
        // roll of 55 falls in the second band and selects reward 102. If all five rates are 0,
        // every bound becomes NaN, every comparison fails and the else branch returns -1.
        float totalRate = partWinRate + freeUnlockRate + emptyWinRate + mysteryWinRate + freeThreeDayRate;
        partWinRate = partWinRate / totalRate * 100;
        freeUnlockRate = partWinRate + freeUnlockRate / totalRate * 100;
        emptyWinRate = freeUnlockRate + emptyWinRate / totalRate * 100;
        mysteryWinRate = emptyWinRate + mysteryWinRate / totalRate * 100;
        freeThreeDayRate = mysteryWinRate + freeThreeDayRate / totalRate * 100;
        // nextInt(101) returns 0..100 inclusive, so a roll of 100 matches only if float rounding
        // leaves the last bound at 100 or above.
        int rate = new Random().nextInt(100 + 1);
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + partWinRate + StringFogHelper.encode("") + freeUnlockRate + StringFogHelper.encode("") + emptyWinRate + StringFogHelper.encode("") + mysteryWinRate + StringFogHelper.encode("") + freeThreeDayRate + StringFogHelper.encode("") + rate);
        int index = -1;
        //都没收集过, 直接获取 部件奖励
        if (LuckyCatHelper.hasNoParts(userInfo.getLuckyCatInfo())) {
            // A user with no parts always gets a part reward, and the rates are ignored.
            index = LuckyCatHelper.drawRewardIndex(items, userInfo.getLuckyCatInfo());
        } else {
            if (rate <= partWinRate) {
                //收集到部件，得到 部件奖励
                index = LuckyCatHelper.drawRewardIndex(items, userInfo.getLuckyCatInfo());
            } else if (rate <= freeUnlockRate) {
                //得到 免费解锁次数
                index = indexOfReward(102);
            } else if (rate <= emptyWinRate) {
                //再来一次
                index = indexOfReward(101);
            } else if (rate <= mysteryWinRate) {
                //神秘奖励
                index = indexOfReward(105);
            } else if (rate <= freeThreeDayRate) {
                //得到 三天免费
                index = indexOfReward(103);
            } else {
                // Lowers drawing here, and drawAfterSync lowers it again when it sees -1.
                drawing = false;
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + totalRate + StringFogHelper.encode("") + rate);
                return -1;
            }
        }
        return index;
    }

    /**
     * Finds the single cell holding rewardId. hideEmpty places 101, 102, 103 and 105 exactly once
     * each.
     */
    private int indexOfReward(int rewardId) {
        for (int i = 0; i < items.size(); i++) {
            LuckCatDrawItemBean item = (LuckCatDrawItemBean) items.get(i);
            if (item.getRewardId() == rewardId) return i;
        }
        // Reached when items is empty or lacks the id, for example if hideEmpty has not run yet.
        throw new IllegalStateException(StringFogHelper.encode(""));
    }

    /**
     * Moves the highlight from cell 3 along the ring until it reaches index. Messages are spaced
     * rollTime/8 ms apart, using integer division, so the pass covers less than rollTime when
     * ringSteps is below 8.
     */
    private void spinRingSteps(final int index, final int rollTime) {
        int ringSteps = ringSteps(index);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + ringSteps);
        for (int i = 0; i < ringSteps; i++) {
            if (i == 0) {
                sendRingMessage(3, i, i, rollTime);
            } else if (i <= 2) {
                sendRingMessage(i - 1, i, i, rollTime);
            } else if (i == 3) {
                sendRingMessage(2, 5, i, rollTime);
            } else if (i == 4) {
                sendRingMessage(5, 8, i, rollTime);
            } else if (i == 5) {
                sendRingMessage(8, 7, i, rollTime);
            } else if (i == 6) {
                sendRingMessage(7, 6, i, rollTime);
            } else if (i == 7) {
                sendRingMessage(6, 3, i, rollTime);
            }
        }
    }

    /**
     * Delays the result until the last ring message of the same timeline has been sent.
     */
    private void settleLater(final int time, final int index) {
        handler.postDelayed(() -> settle(index), time);
    }

    private void settle(int index) {
        showReward(index);
    }

    /**
     * Records the landing cell for the next spin, grants the prize and posts the announcement. It
     * then rebuilds the grid and releases the drawing flag 100 ms later.
     */
    private void showReward(final int index) {
        //显示 ui
        currentIndex = index;
        final LuckCatDrawItemBean item = (LuckCatDrawItemBean) items.get(index);
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(item.getRewardId()));
        // Rewards are granted before the attachment check, so reward 104 adds a part and reward
        // 102 adds a saved free-unlock chance even when no view is attached.
        if (item.getRewardId() == 104) {
            LuckyCatHelper.addPartCount(item.getDrawPartType());
        } else if (item.getRewardId() == 102) {
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            userInfo.setFreeUnLockChance(userInfo.getFreeUnLockChance() + 1);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + item + StringFogHelper.encode("") + index);
        if (!isViewAttached()) {
            return;
        }
        view.checkNetwork();
        // Reward 101 shows a dialog offering another draw instead of a result announcement.
        if (item.getRewardId() == 101) {
            showAdThenDraw();
        } else {
            showResult(index, item);
        }
        ((LuckCatDrawItemBean) items.get(currentIndex)).setScroll(false);
        // Removes the highlight from the landing cell and reports it as the selected tab.
        view.onTabSelected(currentIndex);
        // Rebuilding the grid draws new random part cells. The reward layout stays at the same
        // positions, so currentIndex still points to a valid ring cell.
        resetAfterReward();
    }

    /**
     * Fills a LuckResultInfo with the description, adding the small image for part rewards, and
     * then announces the win as a DanMuEntity.
     */
    private void showResult(int index, LuckCatDrawItemBean item) {
        LuckResultInfo resultInfo = new LuckResultInfo();
        if (item.getRewardId() == 104) {
            resultInfo.setDesc(StringFogHelper.encode("") + item.getDesc());
            resultInfo.setImageId(item.getSmallImageId());
        } else {
            resultInfo.setDesc(item.getDesc());
        }
        postWinnerDanMu(item);
    }

    /**
     * Builds the user's own announcement entry and inserts it with position -1.
     */
    private void postWinnerDanMu(LuckCatDrawItemBean item) {
        final DanMuEntity entity = new DanMuEntity();
        entity.setType(1);
        String userId = AppDataManager.getInstance().getUserInfo().getUserId();
        // Keeps the first three characters and everything from index 7 on, dropping characters
        // 3..6. userId must have at least seven characters or substring throws.
        entity.setName(StringFogHelper.encode("") + userId.substring(0, 3) + StringFogHelper.encode("") + userId.substring(7));
        int dateImageId = item.getSmallImageId();
        // Cells built with -1 for this image fall back to the voice icon.
        if (dateImageId <= -1) {
            entity.setAvatarImageId(R.drawable.voice_lucky_cat_draw_voice_icon);
        } else {
            entity.setAvatarImageId(dateImageId);
        }
        entity.setVoice(true);
        entity.setIsUser(1);
        if (item.getRewardId() == 104) {
            entity.setText(StringFogHelper.encode("") + item.getDesc() + StringFogHelper.encode(""));
        } else {
            entity.setText(StringFogHelper.encode("") + item.getDesc());
        }
        view.addDanMuAt(entity, -1);
    }

    /**
     * The dialog listener runs drawOrAskAd when the user responds.
     */
    private void showAdThenDraw() {
        final LuckyCatFailDialog dialog = LuckyCatFailDialog.create(getActivity());
        dialog.setListener(() -> drawOrAskAd());
    }

    /**
     * Starts another draw if a luck chance remains, otherwise asks for a reward ad that does not
     * load on demand. onStart still refuses if drawing has not been cleared yet.
     */
    private void drawOrAskAd() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        int activeCatLuckChance = userInfo.getLuckyCatInfo().getActiveCatLuckChance();
        if (activeCatLuckChance <= 0) {
            showRewardAd(1, false);
        } else {
            onStart();
        }
    }

    /**
     * Turns off every cell's scroll flag and then reinitialises the view before a new spin.
     */
    private void clearScrollFlags() {
        for (BaseItemBean item : items) {
            LuckCatDrawItemBean bean = (LuckCatDrawItemBean) item;
            bean.setScroll(false);
        }
        view.init();
    }

    /**
     * With an ad ready, it registers a finish callback and preloads. Otherwise, when autoShow is
     * true, it loads an ad on demand behind a loading dialog. With neither, it only starts an
     * interstitial load and shows a toast. type is only passed on to onAdResult, where it is
     * logged.
     */
    private void showRewardAd(int type, boolean autoShow) {
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            loadRewardAd(type);
        } else if (autoShow) {
            playRewardAd(type);
        } else {
            loadInterstitialAd();
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    /**
     * A rewarded finish grants one luck chance and then restarts the draw through onStart. Any
     * other outcome only shows a toast.
     */
    private void onAdResult(boolean success, int type) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + success + StringFogHelper.encode("") + type);
        if (success) {
            LuckyCatHelper.grantLuckChance(StringFogHelper.encode(""));
            onStart();
        } else {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    /**
     * The callback reacts only to onFinished, which grants the reward and queues the next
     * interstitial load.
     */
    private void loadRewardAd(int type) {
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder holder) {
            }

            @Override
            public void onError(String reason) {
            }

            @Override
            public void onFinished(boolean isNeedReward) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + isNeedReward + StringFogHelper.encode("") + StringFogHelper.encode(""));
                onAdResult(isNeedReward, type);
                loadInterstitialAd();
            }

            @Override
            public void onExposed() {
            }

            @Override
            public void onClicked() {
            }
        });
        AdHelper.preload(StringFogHelper.encode(""));
    }

    /**
     * Shows a loading dialog until the ad reports ready or an error. Only onFinished leads to a
     * reward.
     */
    private void playRewardAd(int type) {
        LoadingDialogManager.getInstance().showPlain(getActivity());
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder holder) {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                // The holder is released as soon as the ad is ready.
                holder.release();
            }

            @Override
            public void onError(String reason) {
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logDebugPlain(StringFogHelper.encode("") + reason + StringFogHelper.encode("") + StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }

            @Override
            public void onFinished(boolean isNeedReward) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + isNeedReward + StringFogHelper.encode("") + StringFogHelper.encode(""));
                onAdResult(isNeedReward, type);
                loadInterstitialAd();
            }

            @Override
            public void onExposed() {

            }

            @Override
            public void onClicked() {
            }
        };
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), listener);
    }

    /**
     * Queues an ad load so a later showRewardAd call may find one ready.
     */
    private void loadInterstitialAd() {
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
    }

    /**
     * Finishes the current lap from the last landing cell back to cell 3 and returns the time
     * used. Message delays are rollTime/8 × i with i starting at diff, so the first step waits
     * diff/8 of rollTime.
     */
    private int spinRingTo(final int index) {
        int diff = ringSteps(index) % 8;
        // Previous cell 2 gives diff 3 and rollTime = (int)(5/8 × 1500) = 937. The five steps go
        // out at 351, 468, 585, 702 and 819 ms. Previous cell 3 gives diff 0 and a full 1500 ms
        // lap.
        int rollTime = (int) ((8 - diff) * 1.0f / 8 * 1500);
        for (int i = diff; i < 8; i++) {
            if (i == 0) {
                sendRingMessage(3, i, i, rollTime);
            } else if (i <= 2) {
                sendRingMessage(i - 1, i, i, rollTime);
            } else if (i == 3) {
                sendRingMessage(2, 5, i, rollTime);
            } else if (i == 4) {
                sendRingMessage(5, 8, i, rollTime);
            } else if (i == 5) {
                sendRingMessage(8, 7, i, rollTime);
            } else if (i == 6) {
                sendRingMessage(7, 6, i, rollTime);
            } else {
                sendRingMessage(6, 3, i, rollTime);
            }
        }
        return rollTime;
    }

    /**
     * Sends one full lap of eight steps, from cell 3 to cell 0 and ending back on cell 3, at
     * rollTime/8 ms intervals.
     */
    private void runRing(final int rollTime) {
        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                sendRingMessage(3, i, i, rollTime);
            } else if (i <= 2) {
                sendRingMessage(i - 1, i, i, rollTime);
            } else if (i == 3) {
                sendRingMessage(2, 5, i, rollTime);
            } else if (i == 4) {
                sendRingMessage(5, 8, i, rollTime);
            } else if (i == 5) {
                sendRingMessage(8, 7, i, rollTime);
            } else if (i == 6) {
                sendRingMessage(7, 6, i, rollTime);
            } else if (i == 7) {
                sendRingMessage(6, 3, i, rollTime);
            }
        }
    }

    /**
     * Queues one ring step that moves the highlight from start to end. Step index × (rollTime/8)
     * gives the delay.
     */
    private void sendRingMessage(int start, int end, int index, int rollTime) {
        final Message msg1 = Message.obtain();
        msg1.arg1 = start;
        msg1.arg2 = end;
        // rollTime/8 uses integer division: 1400/8 = 175, so step 3 waits 525 ms, and 937/8 = 117
        // drops the remainder.
        long delayTime1 = rollTime / 8 * index;
        handler.sendMessageDelayed(msg1, delayTime1);
    }

    /**
     * The short delay before clearing drawing keeps a new onStart from overlapping the grid
     * rebuild.
     */
    private void resetAfterReward() {
        hideEmpty();
        handler.postDelayed(() -> clearDrawing(), 100);
    }

    private void clearDrawing() {
        drawing = false;
    }

    /**
     * Rebuilds all nine cells and shows them. The four part cells from buildRewardItems fill
     * positions 1, 3, 5 and 7, and the fixed rewards go in the corners and the centre.
     */
    @Override
    public void hideEmpty() {
        // Clearing first keeps the list at exactly nine entries, which the ring step tables
        // assume.
        items.clear();
        List<BaseItemBean> rewards = buildRewardItems();
        LuckCatDrawItemBean mysteryItem = new LuckCatDrawItemBean(102, 0, -1,
                StringFogHelper.encode(""), 1);
        LuckCatDrawItemBean redundant = new LuckCatDrawItemBean(-1, 0, -1,
                StringFogHelper.encode(""), 3);
        LuckCatDrawItemBean game = new LuckCatDrawItemBean(101, 0, -1,
                StringFogHelper.encode(""), 4);
        LuckCatDrawItemBean mysteryBox = new LuckCatDrawItemBean(105, 0, R.drawable.voice_lucky_cat_icon_mw_all_table, R.drawable.voice_lucky_cat_icon_mw_all_table, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean freeShop = new LuckCatDrawItemBean(103, 0, -1,
                StringFogHelper.encode(""), 1);
        // Resulting layout: corners 0=102, 2=105, 6=101, 8=103; centre 4 holds the -1 cell, which
        // the ring never passes over.
        items.add(mysteryItem);
        items.add(rewards.get(0));
        items.add(mysteryBox);
        items.add(rewards.get(1));
        items.add(redundant);
        items.add(rewards.get(2));
        items.add(game);
        items.add(rewards.get(3));
        items.add(freeShop);
        if (!isViewAttached()) {
            return;
        }
        view.showItems(items);
    }

    /**
     * Returns at least four part-reward cells in random order, and hideEmpty uses the first four.
     * With fewer than three owned part types, every missing part is listed: one owned type gives
     * six missing parts and a list of six.
     */
    private List<BaseItemBean> buildRewardItems() {
        LinkedList<BaseItemBean> rewardList = new LinkedList<>();
        ArrayList<Integer> partTypeIndexList = new ArrayList<>();
        UserInfo.LuckyCatInfo luckyCatInfo = AppDataManager.getInstance().getUserInfo().getLuckyCatInfo();
        int count = LuckyCatHelper.countOwnedPartTypes(luckyCatInfo);
        for (int i = 0; i < partInfos.size(); i++) {
            int key = partInfos.keyAt(i);
            LuckyCatPartInfo partInfo = partInfos.get(key);
            int partCount = LuckyCatHelper.getPartCount(luckyCatInfo, partInfo.getPartTypeId());
            // With three or more owned types, at most two missing parts are taken, because the
            // size check runs before each add. The rest are filled from parts the user already
            // owns.
            if (count >= 3) {
                //超过3种类型的部件 先取 缺少的 部件展示
                if (rewardList.size() == 2) {
                    break;
                }
            }
            if (partCount == 0) {
                LuckCatDrawItemBean bean = new LuckCatDrawItemBean(104, partInfo.getPartTypeId(), partInfo.getImageId(), partInfo.getSmallImageId(), partInfo.getDesc(),
                        2);
                rewardList.add(bean);
                partTypeIndexList.add(partInfo.getPartTypeId());
            }
        }
        //奖励中补足4个位置
        while (rewardList.size() < 4) {
            // Draws random part entries until four are chosen, skipping parts already listed and
            // parts the user lacks. An empty partInfos makes nextInt(0) throw.
            Random random = new Random();
            int index = random.nextInt(partInfos.size());
            int key = partInfos.keyAt(index);
            LuckyCatPartInfo partInfo = partInfos.get(key);

            if (!partTypeIndexList.contains(partInfo.getPartTypeId())) {
                int partCount = LuckyCatHelper.getPartCount(luckyCatInfo, partInfo.getPartTypeId());
                if (partCount == 0) {
                    continue;
                }
                LuckCatDrawItemBean bean = new LuckCatDrawItemBean(104,
                        partInfo.getPartTypeId(),
                        partInfo.getImageId(),
                        partInfo.getSmallImageId(),
                        partInfo.getDesc(),
                        2);
                rewardList.add(bean);
                partTypeIndexList.add(partInfo.getPartTypeId());
            }
        }
        // Shuffling hides which part cells are missing parts and which are owned.
        Collections.shuffle(rewardList);
        return rewardList;
    }

    /**
     * Gives the 1-based position of a cell in the ring order 0,1,2,5,8,7,6,3: cell 5 → 4, cell 3 →
     * 8, cell 8 → 5. Cell 4 and any other value fall through to the else branch and return the
     * index itself.
     */
    private int ringSteps(int index) {
        int ringSteps;
        //格子下标换算为转圈顺序中的步数
        if (index <= 2) {
            ringSteps = index + 1;
        } else if (index == 3) {
            ringSteps = 8;
        } else if (index == 5) {
            ringSteps = 4;
        } else if (index == 6) {
            ringSteps = 7;
        } else if (index == 7) {
            ringSteps = 6;
        } else if (index == 8) {
            ringSteps = 5;
        } else {
            ringSteps = index;
        }
        return ringSteps;
    }
}
