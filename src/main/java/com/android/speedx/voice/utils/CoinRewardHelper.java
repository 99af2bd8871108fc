/*
 * Runs a reward flow built from red-packet dialogs, rewarded ads, EarnSdk task results and native
 * banner ads. showCoinReward and showExitReward open a dialog, and opening it starts a rewarded ad
 * through showAdByType or showTaskAd. The task listeners registered by fetchTaskReward and
 * showTaskAd receive a TaskResult, and its money is shown by addCoins. The result dialog that
 * addCoins opens loads a native ad through loadBannerAd and requests a type-3 rewarded ad when it
 * is closed. The int type means different things in the two ad paths: showAdByType uses it to pick
 * the reward to grant, and handleTaskResult uses it to pick which RedPacketStore record to clear.
 */
package com.android.speedx.voice.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.ad.sdk.AdLoad;
import com.ad.sdk.listener.NativeListener;
import com.ad.sdk.listener.RewardListener;
import com.ad.sdk.callback.NativeViewRenderer;
import com.ad.sdk.callback.ReleaseCallback;
import com.android.speedx.voice.StringFogHelper;
import com.free.common.init.AppInitializer;
import com.free.common.utils.ToastUtils;
import com.taldera.earn.app.model.IssueMoneyInfo;
import com.taldera.earn.common.util.ScreenUtils;
import com.taldera.earn.main.EarnSdk;
import com.taldera.earn.main.bean.GoldParameterHelper;
import com.taldera.earn.main.bean.TaskResult;
import com.taldera.earn.main.callback.TaskCompletionListener;
import com.taldera.earn.main.callback.TaskListener;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.taldera.earn.main.util.PrefUtils;
import com.seltalia.coin.dialog.RedPacketDialogs;
import com.seltalia.coin.dialog.RedPacketStore;
import com.seltalia.coin.sign.SignHelper;
import com.seltalia.coin.view.GoldRewardView;

/**
 * Coin Reward Helper
 * 红包处理工具类
 */
public class CoinRewardHelper {

    /**
     * Called from the result dialog's onReceive; callers may pass null, and that path checks for
     * null before calling it.
     */
    public interface RewardCallback {
        void onComplete();
    }

    /**
     * Opening the dialog starts a type-1 rewarded ad, whose result fetches the task reward without
     * the callback; closing it fetches the task reward with the callback, so the callback reaches
     * the result dialog only through the close path.
     */
    public static void showCoinReward(final Context context, final RewardCallback callback) {
        RedPacketDialogs.INSTANCE.showNewRedPacket(context, new RedPacketDialogs.RedPacketListener() {
            @Override
            public void onClose() {
                fetchTaskReward(context, callback);
            }

            @Override
            public void onOpen() {
                showAdByType(context, 1);
            }
        });
    }

    /**
     * 获取任务完成结果并发放红包
     */
    private static void fetchTaskReward(final Context context, final RewardCallback callback) {
        // Only registers a task listener and requests nothing, so no dialog appears until EarnSdk
        // calls onTaskResult.
        EarnSdk.setTaskStateCallback(StringFogHelper.encode(""), new TaskListener() {
            @Override
            public void onTaskResult(TaskResult result) {
                // The flag is written before the result dialog opens, so it is set even if that
                // dialog is never closed or received.
                PrefUtils.putBoolean(StringFogHelper.encode(""), true);
                addCoins(context, result.getMoney(), false, callback);
            }

            @Override
            public void onTaskProgress(int step, String message) {
                // Not used
            }
        });
    }

    /**
     * 显示红包领取结果
     */
    private static void addCoins(final Context context, int coins, boolean isSign, final RewardCallback callback) {
        // Every call in this class passes false for isSign.
        RedPacketDialogs.INSTANCE.showReceiveResult(context, coins, isSign, new RedPacketDialogs.ResultDialogListener() {
            @Override
            public void onClose() {
                // Closing the result dialog requests a type-3 rewarded ad, and its result calls
                // addCoins again, so each closed result dialog leads to another ad request.
                showAdByType(context, 3);
            }

            @Override
            public void onLayoutReady(RelativeLayout bannerLayout, RelativeLayout layout) {
                // The screen width in px goes through pxToDp2 and 66 is subtracted to give the
                // native ad width; for example, if the conversion gives 360 the ad is 294 wide.
                // bannerLayout is the container made visible after loading, and layout is where
                // the ad is rendered.
                int width = ScreenUtils.getScreenWidth(AppInitializer.getInstance().getApplication());
                // Load native ad
                int pxToDp = ScreenUtils.pxToDp2(AppInitializer.getInstance().getApplication(), width) - 66;
                loadBannerAd(StringFogHelper.encode(""), bannerLayout, layout, pxToDp);
            }

            @Override
            public void onReceive() {
                if (callback == null) {
                    return;
                }
                callback.onComplete();
            }
        });
    }

    /**
     * 显示红包领取结果（带回调）
     */
    private static void addCoinsWithCallback(final Context context, int coins, final RewardCallback callback) {
        // handleTaskResult calls this with a null callback, so in that flow receiving the reward
        // notifies no one.
        addCoins(context, coins, false, callback);
    }

    /**
     * 根据类型显示广告
     * Show ad by type
     */
    public static void showAdByType(final Context context, final int type) {
        // The rewarded ad loads on the application context, while context is kept for the dialogs
        // and views opened afterwards. Type 1 fetches the task reward, type 2 grants the sign-in
        // double reward, and type 3 waits for a task completion and shows its money; any other
        // value does nothing on either result or error.
        AdLoad.loadReward(
                AppInitializer.getInstance().getApplication(),
                StringFogHelper.encode(""),
                new RewardListener() {

                    @Override
                    public void onLoaded(ReleaseCallback adView) {
                        // The loaded ad is released at once; the next step is driven by onResult
                        // and onError.
                        adView.release();
                    }

                    @Override
                    public void onError(String error) {
                        // When the ad fails, types 2 and 3 only show a throttled toast, while type
                        // 1 still fetches the task reward, so a failed ad does not block that
                        // reward.
                        if (type == 2 || type == 3) {
                            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        }

                        if (type == 1) {
                            fetchTaskReward(context, null);
                        }
                    }

                    @Override
                    public void onStart() {
                        // Not used
                    }

                    @Override
                    public void onResult(boolean skipped) {
                        // Runs whatever the skipped flag says, so the reward is granted for a
                        // skipped ad as well.
                        if (type == 1) {
                            // 抽取任务红包
                            fetchTaskReward(context, null);
                        } else if (type == 2) {
                            // 签到红包双倍奖励
                            SignHelper.INSTANCE.enableDoubleReward();
                            // Read after enableDoubleReward, so both the reported and the shown
                            // amount are what getTodayReward returns once doubling is on.
                            int todayReward = SignHelper.INSTANCE.getTodayReward(AppInitializer.getInstance().getApplication());

                            // Stamped with the current time in milliseconds and reported to
                            // EarnSdk before GoldRewardView is shown.
                            IssueMoneyInfo issueMoneyInfo = new IssueMoneyInfo(StringFogHelper.encode(""), todayReward, StringFogHelper.encode(""), System.currentTimeMillis());
                            //上报数据
                            EarnSdk.reportIssueMoney(issueMoneyInfo);
                            GoldRewardView.show(context, new GoldParameterHelper(todayReward, true, 16));
                        } else if (type == 3) {
                            // 红包翻倍奖励
                            EarnSdk.setTaskCompletionListener(StringFogHelper.encode(""), new TaskCompletionListener() {
                                @Override
                                public void onComplete(TaskResult taskResult) {
                                    // Passes a null callback, so receiving in this dialog notifies
                                    // no one.
                                    addCoins(context, taskResult.getMoney(), false, null);
                                }

                                @Override
                                public void onProgress(int code, String message) {
                                    // Not used
                                }
                            });
                        }
                    }

                    @Override
                    public void onClosed() {
                        // Not used
                    }
                });
    }

    /**
     * 获取任务结果后加载激励广告
     */
    public static void showTaskAd(final Activity activity, final int type, final TaskListener listener) {
        // Only registers a listener: the caller's listener receives progress right away, but
        // receives onTaskResult only after the rewarded ad in handleTaskResult reports a result.
        EarnSdk.setTaskStateCallback(StringFogHelper.encode(""), new TaskListener() {
            @Override
            public void onTaskResult(TaskResult result) {
                handleTaskResult(activity, result, type, listener);
            }

            @Override
            public void onTaskProgress(int step, String message) {
                if (listener != null) {
                    listener.onTaskProgress(step, message);
                }
            }
        });
    }

    /**
     * 显示红包弹窗
     */
    public static void showExitReward(final Activity activity, final int type, final TaskListener listener) {
        // Closing the dialog calls the red packet helper with true and then finishes the activity;
        // opening it waits for the task result before the ad is shown.
        RedPacketDialogs.showMoneyRedPacket(activity, new RedPacketDialogs.RedPacketListener() {
            @Override
            public void onClose() {
                AliPayRedPacketHelper.INSTANCE.openAliPayRedPacket(true);
                activity.finish();
            }

            @Override
            public void onOpen() {
                showTaskAd(activity, type, listener);
            }
        });
    }

    /**
     * 任务完成处理结果
     */
    private static void handleTaskResult(final Activity activity, final TaskResult result, final int type, final TaskListener listener) {
        // The loading dialog covers the ad load; onLoaded and onError both dismiss it with a
        // delay, and onStart and onClosed leave it alone.
        LoadingDialogManager.getInstance().showWithMessage(activity, StringFogHelper.encode(""));
        AdLoad.loadReward(activity, StringFogHelper.encode(""), new RewardListener() {
            @Override
            public void onStart() {
                // Not used
            }

            @Override
            public void onLoaded(ReleaseCallback rewardAd) {
                LoadingDialogManager.getInstance().dismissDelayed();
                rewardAd.release();
            }

            @Override
            public void onError(String error) {
                LoadingDialogManager.getInstance().dismissDelayed();
            }

            @Override
            public void onClosed() {
                // Not used
            }

            @Override
            public void onResult(boolean skipped) {
                // Runs for skipped and watched ads alike. It opens the helper's red packet, shows
                // result's money in the result dialog, clears the back, result or cash record for
                // type 1, 2 or 3, and then hands result to listener; any other type clears nothing
                // but still notifies.
                AliPayRedPacketHelper.INSTANCE.openAliPayRedPacket(true);

                // 执行添加红包并显示结果
                addCoinsWithCallback(activity, result.getMoney(), null);

                // 根据类型清除对应的记录
                if (type == 1) {
                    RedPacketStore.clearBackRecord();
                } else if (type == 2) {
                    RedPacketStore.clearResultRecord();
                } else if (type == 3) {
                    RedPacketStore.clearCashRecord();
                }

                // 执行回调
                if (listener != null) {
                    listener.onTaskResult(result);
                }
            }
        });
    }

    /**
     * 根据广告ID加载原生广告
     * Load native ad based on ad ID
     *
     * @param adId 广告ID / Ad ID
     * @param container 广告加载后显示的容器 / Container shown once the ad loads
     * @param layout 广告容器 / Ad container
     * @param adWidth 广告宽度 / Ad width
     */
    public static void loadBannerAd(String adId, RelativeLayout container,
                                   RelativeLayout layout,int adWidth) {
        // Requests a native ad that is adWidth wide, with -1 passed as the height and adId as the
        // fourth argument; errors are ignored, so the container stays as it was when no ad loads.
        AdLoad.loadNative(
                AppInitializer.getInstance().getApplication(),
                adWidth,
                -1,
                adId,
                new NativeListener() {
                    @Override
                    public void onLoaded(NativeViewRenderer adView) {
                        // With a null layout the loaded ad is dropped; otherwise old children are
                        // removed first, so repeated loads replace the ad instead of stacking
                        // them.
                        if(layout == null) {
                            return;
                        }
                        // 清空现有广告
                        if (layout.getChildCount() > 0) {
                            layout.removeAllViews();
                        }
                        // After rendering, container is switched to VISIBLE only from GONE, so a
                        // container set to INVISIBLE stays hidden.
                        adView.renderInto(layout);
                        // 显示红包结果容器
                        if (container.getVisibility() == View.GONE) {
                            container.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Not used
                    }

                    @Override
                    public void onReady() {
                        // Not used
                    }
                }
        );
    }
}
