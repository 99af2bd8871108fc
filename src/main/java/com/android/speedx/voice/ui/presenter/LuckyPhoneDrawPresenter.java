package com.android.speedx.voice.ui.presenter;

import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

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
import com.android.speedx.voice.bean.ServerTimeDataBean;
import com.android.speedx.voice.bean.UserInfo;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ChatRoomContract;
import com.android.speedx.voice.ui.view.widget.LuckyCatFailDialog;
import com.android.speedx.voice.ui.view.widget.LuckyCatRewardDialog;
import com.android.speedx.voice.ui.view.widget.RewardPartDialog;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.LuckCatDrawTable;
import com.android.speedx.voice.utils.LuckyCatHelper;
import com.free.common.config.AppContext;
import com.free.common.http.HttpSender;
import com.free.common.net.client.builder.RequestParams;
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
import java.util.List;

public class LuckyPhoneDrawPresenter extends BasePresenter<ChatRoomContract.ChatRoomPresenter> implements ChatRoomContract.ChatRoomView {
    public static final String TAG = StringFogHelper.encode("");
    private MediaPlayer bgmPlayer;
    private Handler handler;
    private List<BaseItemBean> items;
    private int selectedIndex = -1;
    private int savedVolume = 0;
    private AudioManager audioManager = null;
    private boolean released = false;

    @Override
    public void detachView() {
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }
        this.released = true;
        MediaPlayer mediaPlayer = this.bgmPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.bgmPlayer.stop();
            this.bgmPlayer.release();
            this.bgmPlayer = null;
        }
        if (this.audioManager == null) {
            return;
        }
        this.audioManager.setStreamVolume(3, this.savedVolume, 0);
    }

    @Override
    public void onPause() {
        loadInterstitialAd();
    }

    @Override
    public void onResume() {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    @Override
    public void onStop() {
        if (this.bgmPlayer == null) {
            this.bgmPlayer = MediaPlayer.create(getActivity(), R.raw.voice_draw_bg);
            AudioAttributes build = new AudioAttributes.Builder().setContentType(2).setFlags(2).setUsage(1).build();
            lowerVolume();
            this.bgmPlayer.setAudioAttributes(build);
            this.bgmPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (LuckyPhoneDrawPresenter.this.released) {
                        return;
                    }
                    mediaPlayer.start();
                }
            });
            this.bgmPlayer.start();
        }
    }

    private void lowerVolume() {
        if (!isViewAttached()) {
            return;
        }
        this.audioManager = (AudioManager) getContext().getSystemService(StringFogHelper.encode(""));
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return;
        }
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        this.savedVolume = this.audioManager.getStreamVolume(3);
        if (this.savedVolume == 0) {
            return;
        }
        this.audioManager.setStreamVolume(3, (int) (streamMaxVolume * 0.2d), 0);
    }

    public LuckyPhoneDrawPresenter(ChatRoomContract.ChatRoomPresenter chatRoomPresenter) {
        super(chatRoomPresenter);
        this.items = new ArrayList();
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                int i = message.arg1;
                int i2 = message.arg2;
                // arg1 == -1: only highlight arg2; otherwise move the highlight from arg1 to arg2
                if (i == -1) {
                    ((LuckCatDrawItemBean) LuckyPhoneDrawPresenter.this.items.get(i2)).setScroll(true);
                    ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).onTabSelected(i2);
                    return;
                }
                ((LuckCatDrawItemBean) LuckyPhoneDrawPresenter.this.items.get(i)).setScroll(false);
                ((LuckCatDrawItemBean) LuckyPhoneDrawPresenter.this.items.get(i2)).setScroll(true);
                ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).onRangeChanged(i, i2);
            }
        };
    }

    @Override
    public void onDestroy() {
        MediaPlayer mediaPlayer = this.bgmPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            this.bgmPlayer.pause();
        }
    }

    @Override
    public void clearView() {
        MediaPlayer mediaPlayer = this.bgmPlayer;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            this.bgmPlayer.start();
        }
    }

    @Override
    public void clearAll() {
        HttpSender.getInstance().sendWithFlag(StringFogHelper.encode(""), new RequestParams(), new RequestCallback<DanMuServerInfo>() {
            @Override
            public void onError(RequestException requestException) {
            }

            @Override
            public void onSuccess(DanMuServerInfo danMuServerInfo) {
                LuckyPhoneDrawPresenter.this.showDanMu(danMuServerInfo);
            }
        }, DanMuServerInfo.class, true);
    }

    private void showDanMu(DanMuServerInfo danMuServerInfo) {
        List<DanMuServerInfo.DataBean> data = danMuServerInfo.getData();
        Collections.shuffle(data);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            DanMuServerInfo.DataBean dataBean = data.get(i);
            DanMuEntity danMuEntity = new DanMuEntity();
            danMuEntity.setType(0);
            danMuEntity.setName(StringFogHelper.encode("") + dataBean.getUserId());
            danMuEntity.setText(dataBean.getText());
            danMuEntity.setAvatarImageId(R.drawable.voice_lucky_cat_icon_mw_all_table);
            arrayList.add(danMuEntity);
        }
        if (!isViewAttached()) {
            return;
        }
        postDanMu(arrayList);
    }

    private void postDanMu(List<DanMuEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            final DanMuEntity danMuEntity = list.get(i);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (LuckyPhoneDrawPresenter.this.isViewAttached()) {
                        ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).addDanMu(danMuEntity);
                    }
                }
            }, i * 17000);
        }
    }

    @Override
    public void showEmpty() {
        LoadingDialogManager.getInstance().showPlain(getActivity());
        ConfigLoader.loadActiveConfig(new RequestCallback<ActiveRemoteConfig>() {
            @Override
            public void onError(RequestException requestException) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + requestException);
            }

            @Override
            public void onFinish() {
                if (!LuckyPhoneDrawPresenter.this.isViewAttached()) {
                    return;
                }
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onSuccess(ActiveRemoteConfig activeRemoteConfig) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + activeRemoteConfig);
                if (!LuckyPhoneDrawPresenter.this.isViewAttached()) {
                    return;
                }
                ((ChatRoomContract.ChatRoomPresenter) LuckyPhoneDrawPresenter.this.view).applyRemoteConfig(activeRemoteConfig);
            }
        });
    }

    private boolean requesting = false;

    public boolean isRequesting() {
        return this.requesting;
    }

    @Override
    public void onStart() {
        if (this.requesting) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        } else {
            this.requesting = true;
            if (!AppUtils.isNetworkAvailable()) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                this.requesting = false;
                return;
            }
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            LoadingDialogManager.getInstance().showPlain(getActivity());
            ConfigLoader.loadServerTime(new RequestCallback<ServerTimeDataBean>() {
                @Override
                public void onError(RequestException requestException) {
                    LuckyPhoneDrawPresenter.this.requesting = false;
                    LoadingDialogManager.getInstance().dismissDelayed();
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + requestException.getText());
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                }

                @Override
                public void onSuccess(ServerTimeDataBean serverTimeDataBean) {
                    LoadingDialogManager.getInstance().dismissDelayed();
                    LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + serverTimeDataBean);
                    LuckyPhoneDrawPresenter.this.drawLucky();
                }
            });
        }
    }

    private void drawLucky() {
        UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
        if (userInfo.getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            this.requesting = false;
            handleDrawResult(2, true);
            return;
        }
        final int pickRewardIndex = pickRewardIndex(userInfo);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + pickRewardIndex);
        if (pickRewardIndex == -1) {
            this.requesting = false;
            return;
        }
        LuckyCatHelper.consumeLuckChance(StringFogHelper.encode(""));
        clearScrolls();
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LuckyPhoneDrawPresenter.this.spinTo(pickRewardIndex);
            }
        }, 100L);
    }

    private void spinTo(int i) {
        startSpin(i);
    }

    private void startSpin(final int i) {
        if (!isViewAttached()) {
            return;
        }
        this.view.refresh();
        int[] iArr = {};
        int i2 = this.selectedIndex;
        int i3 = 0;
        if (i2 != -1) {
            i3 = 0 + spinRingFrom(i2);
        } else {
            iArr = new int[]{};
        }
        for (final int i4 : iArr) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.spinRingAll(i4);
                }
            }, i3);
            i3 += i4;
        }
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + i3 + StringFogHelper.encode("") + i);
        if (mapRingCell(i) > 4) {
            final int mapRingCell = (int) (mapRingCell(i) * 1.0f * 200);
            LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + mapRingCell);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.animateRing(i, mapRingCell);
                }
            }, i3);
            i3 += mapRingCell;
        } else {
            int i5 = 1600 + i3;
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.spinRingAll(1600);
                }
            }, i3);
            final int i6 = (i + 1) * 200;
            LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + i6);
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LuckyPhoneDrawPresenter.this.animateRing(i, i6);
                }
            }, i5);
            i3 = i5 + i6;
        }
        postDelayedSelect(i3, i);
    }

    private int pickRewardIndex(UserInfo userInfo) {
        UserInfo.LuckyCatInfo luckyCatInfo = userInfo.getLuckyCatInfo();
        double partPhoneCount = luckyCatInfo.getPartPhoneCount();
        int rewardOtherGiftChance = luckyCatInfo.getRewardOtherGiftChance();
        int rewardPartChance = luckyCatInfo.getRewardPartChance();
        int i3 = rewardOtherGiftChance + rewardPartChance;
        LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + i3 + StringFogHelper.encode("") + rewardOtherGiftChance + StringFogHelper.encode("") + rewardPartChance);
        // Enough phone parts collected or draw table exhausted: land on the 102 cell
        if (partPhoneCount >= 9.9d) {
            return indexOfReward(102);
        }
        if (i3 >= LuckCatDrawTable.primaryDrawItems.size()) {
            return indexOfReward(102);
        }
        LuckCatDrawItemBean luckCatDrawItemBean = LuckCatDrawTable.primaryDrawItems.get(i3);
        if (luckCatDrawItemBean.getRewardId() == 104) {
            int drawPartType = luckCatDrawItemBean.getDrawPartType();
            double d = 0.0d;
            if (drawPartType == 2001) {
                d = 2.0d;
            } else if (drawPartType == 2002) {
                d = 1.0d;
            } else if (drawPartType == 2003) {
                d = 0.5d;
            } else if (drawPartType == 2004) {
                d = 0.1d;
            }
            if (LuckCatDrawTable.exceedsPartLimit(d, StringFogHelper.encode(""))) {
                return indexOfReward(102);
            }
        }
        if (luckCatDrawItemBean.getRewardId() == 102) {
            return indexOfReward(102);
        }
        return indexOfPart(luckCatDrawItemBean.getDrawPartType());
    }

    private int indexOfPart(int i) {
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            if (((LuckCatDrawItemBean) this.items.get(i2)).getDrawPartType() == i) {
                return i2;
            }
        }
        throw new IllegalStateException(StringFogHelper.encode(""));
    }

    private int indexOfReward(int i) {
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            if (((LuckCatDrawItemBean) this.items.get(i2)).getRewardId() == i) {
                return i2;
            }
        }
        throw new IllegalStateException(StringFogHelper.encode(""));
    }

    private void spinRingAll(int i) {
        for (int i2 = 0; i2 < 8; i2++) {
            if (i2 == 0) {
                sendRingMessage(3, i2, i2, i);
            } else if (i2 <= 2) {
                sendRingMessage(i2 - 1, i2, i2, i);
            } else if (i2 == 3) {
                sendRingMessage(2, 5, i2, i);
            } else if (i2 == 4) {
                sendRingMessage(5, 8, i2, i);
            } else if (i2 == 5) {
                sendRingMessage(8, 7, i2, i);
            } else if (i2 == 6) {
                sendRingMessage(7, 6, i2, i);
            } else if (i2 == 7) {
                sendRingMessage(6, 3, i2, i);
            }
        }
    }

    private int mapRingCell(int i) {
        if (i <= 2) {
            return i + 1;
        }
        if (i == 3) {
            return 8;
        }
        if (i == 5) {
            return 4;
        }
        if (i == 6) {
            return 7;
        }
        if (i == 7) {
            return 6;
        }
        if (i == 8) {
            return 5;
        }
        return i;
    }

    private int spinRingFrom(int i) {
        int indexOfCell = mapRingCell(i) % 8;
        int i2 = (int) ((8 - indexOfCell) * 1.0f / 8.0f * 1500.0f);
        for (int i3 = indexOfCell; i3 < 8; i3++) {
            if (i3 == 0) {
                sendRingMessage(3, i3, i3, i2);
            } else if (i3 <= 2) {
                sendRingMessage(i3 - 1, i3, i3, i2);
            } else if (i3 == 3) {
                sendRingMessage(2, 5, i3, i2);
            } else if (i3 == 4) {
                sendRingMessage(5, 8, i3, i2);
            } else if (i3 == 5) {
                sendRingMessage(8, 7, i3, i2);
            } else if (i3 == 6) {
                sendRingMessage(7, 6, i3, i2);
            } else {
                sendRingMessage(6, 3, i3, i2);
            }
        }
        return i2;
    }

    private void animateRing(int i, int i2) {
        int mapRingCell = mapRingCell(i);
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + mapRingCell);
        for (int i3 = 0; i3 < mapRingCell; i3++) {
            if (i3 == 0) {
                sendRingMessage(3, i3, i3, i2);
            } else if (i3 <= 2) {
                sendRingMessage(i3 - 1, i3, i3, i2);
            } else if (i3 == 3) {
                sendRingMessage(2, 5, i3, i2);
            } else if (i3 == 4) {
                sendRingMessage(5, 8, i3, i2);
            } else if (i3 == 5) {
                sendRingMessage(8, 7, i3, i2);
            } else if (i3 == 6) {
                sendRingMessage(7, 6, i3, i2);
            } else if (i3 == 7) {
                sendRingMessage(6, 3, i3, i2);
            }
        }
    }

    private void sendRingMessage(int i, int i2, int i3, int i4) {
        Message obtain = Message.obtain();
        obtain.arg1 = i;
        obtain.arg2 = i2;
        this.handler.sendMessageDelayed(obtain, (i4 / 8) * i3);
    }

    private void postDelayedSelect(int i, final int i2) {
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LuckyPhoneDrawPresenter.this.onItemSelectedDelayed(i2);
            }
        }, i);
    }

    private void onItemSelectedDelayed(int i) {
        onItemSelected(i);
    }

    private void onItemSelected(final int i) {
        this.selectedIndex = i;
        final LuckCatDrawItemBean luckCatDrawItemBean = (LuckCatDrawItemBean) this.items.get(i);
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), String.valueOf(luckCatDrawItemBean.getRewardId()));
        if (luckCatDrawItemBean.getRewardId() == 104) {
            LuckCatDrawTable.addPartPhoneCount(luckCatDrawItemBean.getDrawPartType());
        } else if (luckCatDrawItemBean.getRewardId() == 102) {
            UserInfo userInfo = AppDataManager.getInstance().getUserInfo();
            UserInfo.LuckyCatInfo luckyCatInfo = userInfo.getLuckyCatInfo();
            int freeUnLockChance = userInfo.getFreeUnLockChance();
            luckyCatInfo.setRewardOtherGiftChance(luckyCatInfo.getRewardOtherGiftChance() + 1);
            userInfo.setFreeUnLockChance(freeUnLockChance + 1);
            AppDataManager.getInstance().saveUserInfo(userInfo, StringFogHelper.encode(""));
        }
        LogUtils.logDebugTagged(TAG, StringFogHelper.encode("") + luckCatDrawItemBean + StringFogHelper.encode("") + i);
        if (!isViewAttached()) {
            return;
        }
        this.view.checkNetwork();
        if (luckCatDrawItemBean.getRewardId() == 101) {
            showBigPrize();
        } else {
            LuckResultInfo luckResultInfo = new LuckResultInfo();
            if (luckCatDrawItemBean.getRewardId() == 104) {
                luckResultInfo.setDesc(StringFogHelper.encode("") + luckCatDrawItemBean.getDesc());
                luckResultInfo.setImageId(luckCatDrawItemBean.getSmallImageId());
            } else {
                luckResultInfo.setDesc(luckCatDrawItemBean.getDesc());
            }
            if (luckCatDrawItemBean.getRewardId() == 102) {
                LuckyCatRewardDialog.create(getActivity(), luckCatDrawItemBean).setClickGuideListener(new LuckyCatRewardDialog.OnClickGuideListener() {
                    @Override
                    public final void onClickGuide() {
                        LuckyPhoneDrawPresenter.this.onUnlockGuide();
                    }
                }).setEventParam(StringFogHelper.encode("")).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface dialogInterface) {
                        LuckyPhoneDrawPresenter.this.onRewardDialogDismiss(luckCatDrawItemBean, i, dialogInterface);
                    }
                });
            } else {
                luckCatDrawItemBean.setTipDesc(StringFogHelper.encode("") + luckCatDrawItemBean.getDesc());
                luckCatDrawItemBean.setSceneType(1003);
                RewardPartDialog create = RewardPartDialog.create(getActivity(), luckCatDrawItemBean).setGuideListener(new RewardPartDialog.GuideClickListener() {
                    @Override
                    public void onClickGuide() {
                        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
                            LuckyPhoneDrawPresenter.this.handleDrawResult(1, false);
                        } else {
                            LuckyPhoneDrawPresenter.this.onStart();
                        }
                    }
                });
                if (create != null) {
                    create.setSourceTag(StringFogHelper.encode("")).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public final void onDismiss(DialogInterface dialogInterface) {
                            LuckyPhoneDrawPresenter.this.onDrawDialogDismiss(i, luckCatDrawItemBean, dialogInterface);
                        }
                    });
                }
            }
        }
        ((LuckCatDrawItemBean) this.items.get(this.selectedIndex)).setScroll(false);
        this.view.onTabSelected(this.selectedIndex);
        finishDraw();
    }

    private void onUnlockGuide() {
        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            handleDrawResult(1, false);
        } else {
            onStart();
        }
    }

    private void onRewardDialogDismiss(LuckCatDrawItemBean luckCatDrawItemBean, int i, DialogInterface dialogInterface) {
        if (luckCatDrawItemBean.getRewardId() == 104) {
            this.view.removeRange(i, luckCatDrawItemBean.getDrawPartType());
        }
    }

    private void onDrawDialogDismiss(int i, LuckCatDrawItemBean luckCatDrawItemBean, DialogInterface dialogInterface) {
        this.view.removeRange(i, luckCatDrawItemBean.getDrawPartType());
    }

    private void showBigPrize() {
        LuckyCatFailDialog.create(getActivity()).setListener(new LuckyCatFailDialog.AgainClickListener() {
            @Override
            public final void onClickAgain() {
                LuckyPhoneDrawPresenter.this.showUnlockDialog();
            }
        });
    }

    private void showUnlockDialog() {
        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            handleDrawResult(1, false);
        } else {
            onStart();
        }
    }

    private void clearScrolls() {
        for (BaseItemBean baseItemBean : this.items) {
            ((LuckCatDrawItemBean) baseItemBean).setScroll(false);
        }
        this.view.init();
    }

    private void handleDrawResult(int i, boolean z) {
        if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
            startDrawAd(i);
        } else if (z) {
            startDrawVideo(i);
        } else {
            loadInterstitialAd();
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    private void checkChanceAndHint() {
        if (AppDataManager.getInstance().getUserInfo().getLuckyCatInfo().getActiveCatLuckChance() <= 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }
    }

    private void startDrawAd(final int i) {
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""), new AdHelper.AdLoadListener() {
            @Override
            public void onClicked() {
                LuckyPhoneDrawPresenter.this.checkChanceAndHint();
            }

            @Override
            public void onFinished(boolean z) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + z + StringFogHelper.encode("") + StringFogHelper.encode(""));
                LuckyPhoneDrawPresenter.this.handleAdResult(z, i);
                LuckyPhoneDrawPresenter.this.loadInterstitialAd();
            }

            @Override
            public void onError(String str) {
            }

            @Override
            public void onReady(AdStateHolder adStateHolder) {
            }

            @Override
            public void onExposed() {
            }
        });
        AdHelper.preload(StringFogHelper.encode(""));
    }

    private void startDrawVideo(final int i) {
        LoadingDialogManager.getInstance().showPlain(getActivity());
        AdHelper.AdLoadListener adLoadListener2 = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder adStateHolder) {
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode(""));
                LoadingDialogManager.getInstance().dismissDelayed();
                adStateHolder.release();
            }

            @Override
            public void onError(String str) {
                LoadingDialogManager.getInstance().dismissDelayed();
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + str + StringFogHelper.encode("") + StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }

            @Override
            public void onClicked() {
                LuckyPhoneDrawPresenter.this.checkChanceAndHint();
            }

            @Override
            public void onFinished(boolean z) {
                LogUtils.logErrorTagged(TAG, StringFogHelper.encode("") + z + StringFogHelper.encode("") + StringFogHelper.encode(""));
                LuckyPhoneDrawPresenter.this.handleAdResult(z, i);
                LuckyPhoneDrawPresenter.this.loadInterstitialAd();
            }

            @Override
            public void onExposed() {
            }
        };
        AdHelper.loadAd(AppContext.getInstance().getContext(), StringFogHelper.encode(""), adLoadListener2);
    }

    private void handleAdResult(boolean z, int i) {
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + z + StringFogHelper.encode("") + i);
        if (z) {
            LuckyCatHelper.grantLuckChance(StringFogHelper.encode(""));
            onStart();
            return;
        }
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    private void loadInterstitialAd() {
        InterstitialAdManager.getInstance().loadAd(StringFogHelper.encode(""));
    }

    private void finishDraw() {
        hideEmpty();
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                LuckyPhoneDrawPresenter.this.clearRequesting();
            }
        }, 100L);
    }

    private void clearRequesting() {
        this.requesting = false;
    }

    @Override
    public void hideEmpty() {
        this.items.clear();
        List<BaseItemBean> buildDebrisItems = buildDebrisItems();
        LuckCatDrawItemBean luckCatDrawItemBean = new LuckCatDrawItemBean(102, 0, -1, StringFogHelper.encode(""), 1);
        LuckCatDrawItemBean luckCatDrawItemBean2 = new LuckCatDrawItemBean(-1, 0, -1, StringFogHelper.encode(""), 3);
        LuckCatDrawItemBean luckCatDrawItemBean3 = new LuckCatDrawItemBean(101, 0, -1, StringFogHelper.encode(""), 4);
        LuckCatDrawItemBean luckCatDrawItemBean4 = new LuckCatDrawItemBean(105, 0, R.drawable.voice_lucky_cat_icon_mw_all_table, R.drawable.voice_lucky_cat_icon_mw_all_table, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean5 = new LuckCatDrawItemBean(103, 0, -1, StringFogHelper.encode(""), 1);
        this.items.add(luckCatDrawItemBean);
        this.items.add(buildDebrisItems.get(0));
        this.items.add(luckCatDrawItemBean4);
        this.items.add(buildDebrisItems.get(1));
        this.items.add(luckCatDrawItemBean2);
        this.items.add(buildDebrisItems.get(2));
        this.items.add(luckCatDrawItemBean3);
        this.items.add(buildDebrisItems.get(3));
        this.items.add(luckCatDrawItemBean5);
        if (!isViewAttached()) {
            return;
        }
        ((ChatRoomContract.ChatRoomPresenter) this.view).showItems(this.items);
    }

    private List<BaseItemBean> buildDebrisItems() {
        ArrayList arrayList = new ArrayList();
        LuckCatDrawItemBean luckCatDrawItemBean = new LuckCatDrawItemBean(104, 2001, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean2 = new LuckCatDrawItemBean(104, 2002, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean3 = new LuckCatDrawItemBean(104, 2003, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        LuckCatDrawItemBean luckCatDrawItemBean4 = new LuckCatDrawItemBean(104, 2004, R.drawable.voice_lucky_draw_phone_debris, StringFogHelper.encode(""), 2);
        arrayList.add(luckCatDrawItemBean);
        arrayList.add(luckCatDrawItemBean2);
        arrayList.add(luckCatDrawItemBean3);
        arrayList.add(luckCatDrawItemBean4);
        return arrayList;
    }
}
