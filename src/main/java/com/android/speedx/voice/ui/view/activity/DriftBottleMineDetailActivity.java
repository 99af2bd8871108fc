/*
 * Shows one of the user's own drift-bottle records, passed in as a serializable Intent extra. When
 * the record's drift type is 1 it shows a voice-message button; for any other type it shows the
 * record's text. initData reads the record, sets up the views and hands the record to the
 * DriftThrowRecordPresenter. The reply list that arrives in sendBottle then fills the
 * RecyclerView. Tapping the voice button stops the shared VoicePlayer singleton, downloads the
 * audio with FileDownloader, and plays it while the button shows a looping Lottie "playing" state;
 * the player is stopped again in onDestroy.
 */
package com.android.speedx.voice.ui.view.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceDriftBottleMineDetailAdapter;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftRecordContract;
import com.android.speedx.voice.ui.presenter.DriftThrowRecordPresenter;
import com.android.speedx.voice.utils.FileUtils;
import com.android.speedx.voice.utils.AbstractDownloadListenerAdapter;
import com.free.common.utils.ViewUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

public class DriftBottleMineDetailActivity extends BaseActivity implements DriftRecordContract.DriftRecordPresenter {

    /**
     * Key under which start stores the record and initData reads it back; the value comes from
     * StringFogHelper.encode.
     */
    public static final String EXTRA_DRIFT_RECORD = StringFogHelper.encode("");
    @BindView(5025)
    RelativeLayout ivBack;

    @BindView(5030)
    TextView tvTitle;

    @BindView(5027)
    LinearLayout llContentText;

    @BindView(5028)
    TextView tvContextText;

    @BindView(5029)
    RecyclerView recyclerView;

    //语音消息
    @BindView(5062)
    RelativeLayout rlVoiceMsg;
    @BindView(5060)
    ImageView ivUserVoiceAudition;
    @BindView(5061)
    LottieAnimationView userVoiceAudition;
    @BindView(5063)
    TextView tvDriftCommentVoiceMsg;

    /**
     * Null until initData reads it from the Intent; downloadAndPlay and showContentText
     * dereference it, so they depend on initData having run and not finished early.
     */
    private DriftThrowRecordInfoBean.DriftRecordDetailBean record;

    /**
     * Created only in sendBottle, so it stays null until a reply list has arrived; playVoice
     * checks for that.
     */
    private VoiceDriftBottleMineDetailAdapter adapter;

    /**
     * setFlags replaces any existing flags with NO_ANIMATION, and addFlags then adds NEW_TASK,
     * which lets a non-Activity context launch this screen; initData reads the record back with
     * getSerializableExtra.
     */
    public static void start(Context context, DriftThrowRecordInfoBean.DriftRecordDetailBean record) {
        Intent intent = new Intent(context, DriftBottleMineDetailActivity.class);
        intent.putExtra(EXTRA_DRIFT_RECORD, record);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_bottle_mine_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here so a subclass can supply its own presenter, but initData
     * casts the presenter to DriftThrowRecordPresenter, so any override must keep that type.
     */
    protected DriftThrowRecordPresenter newPresenter() {
        return new DriftThrowRecordPresenter(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlVoiceMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndPlay(true);
            }
        });
    }

    /**
     * Stops any clip already playing so two never overlap, then shows a loading dialog that both
     * the completed and error callbacks dismiss; with play false the file is only downloaded.
     */
    private void downloadAndPlay(final boolean play) {
        VoicePlayer.getInstance().stop();
        LoadingDialogManager.getInstance().showPlain(this);

        String path = record.getDriftVoiceUrl();
        // The download URL is a StringFogHelper prefix followed by the record's voice path;
        // setPath with true treats the download directory as a folder, so the library picks the
        // file name inside it.
        String url = StringFogHelper.encode("") + path;
        FileDownloader.getImpl().create(url)
                .setPath(FileUtils.getDownloadPath(), true)
                .setListener(new AbstractDownloadListenerAdapter() {
                    @Override
                    protected void completed(BaseDownloadTask base) {
                        LoadingDialogManager.getInstance().dismissDelayed();
                        if (play) {
                            // The playing state is switched on before playback starts, and the
                            // Runnable switches it off once VoicePlayer reports completion.
                            showVoicePlaying(true);
                            playVoice(new Runnable() {
                                @Override
                                public void run() {
                                    showVoicePlaying(false);
                                }
                            }, base.getTargetFilePath());
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask base, Throwable throwable) {
                        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                        LogUtils.logDebugChunked(StringFogHelper.encode("") + throwable.getMessage());
                        LoadingDialogManager.getInstance().dismissDelayed();
                    }
                }).start();
    }

    /**
     * Refreshes the reply adapter, if sendBottle has created it, then plays the downloaded file
     * through the shared VoicePlayer; only onCompletion runs the caller's Runnable.
     */
    private void playVoice(final Runnable playCompleteRunnable, String path) {
        if (adapter != null) {
            adapter.refresh();
        }
        VoicePlayer.getInstance().play(path, new VoicePlayer.PlayerCallback() {
            @Override
            public void onPrepared(int duration) {
                LogUtils.logDebugChunked(StringFogHelper.encode("") + duration);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onCompletion() {
                playCompleteRunnable.run();
            }
        });
    }

    /**
     * The label and background change at once, while the icon/animation swap is posted to the
     * Lottie view's queue and runs later on the UI thread.
     */
    private void showVoicePlaying(final boolean isPlaying) {
        if (isPlaying) {
            tvDriftCommentVoiceMsg.setText(StringFogHelper.encode(""));
            rlVoiceMsg.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_playing_bg);
        } else {
            tvDriftCommentVoiceMsg.setText(StringFogHelper.encode(""));
            rlVoiceMsg.setBackgroundResource(R.drawable.voice_shape_unlock_dialog_audition_bg);
        }

        userVoiceAudition.post(new Runnable() {
            @Override
            public void run() {
                if (!isPlaying) {
                    userVoiceAudition.setVisibility(View.GONE);
                    ivUserVoiceAudition.setVisibility(View.VISIBLE);
                } else {
                    ivUserVoiceAudition.setVisibility(View.GONE);
                    userVoiceAudition.setVisibility(View.VISIBLE);
                    userVoiceAudition.setAnimation(StringFogHelper.encode(""));
                    userVoiceAudition.setImageAssetsFolder(StringFogHelper.encode(""));
                    // The repeat count is set twice, and the value set last (99999) is the one in
                    // force when playAnimation starts, so the animation loops for the length of
                    // any normal clip.
                    userVoiceAudition.setRepeatCount(Integer.MAX_VALUE);
                    userVoiceAudition.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    userVoiceAudition.setRepeatCount(99999);
                    userVoiceAudition.playAnimation();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The status bar colour is set first; a missing Intent or record finishes the screen and
        // returns before any view reads the record.
        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.voice_color_app_base_style_bg));
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        record = (DriftThrowRecordInfoBean.DriftRecordDetailBean) intent.getSerializableExtra(EXTRA_DRIFT_RECORD);
        if (record == null) {
            finish();
            return;
        }

        // Type 1 hides the text and shows the voice button; every other type hides the voice
        // button and shows the text. Both branches end by passing the record to the presenter's
        // showRecordDetail.
        if (record.getDriftType() == 1) {
            tvTitle.setText(StringFogHelper.encode(""));
            tvContextText.setVisibility(View.GONE);
            hideVoiceLayer();
            rlVoiceMsg.setVisibility(View.VISIBLE);

        } else {
            tvTitle.setText(StringFogHelper.encode(""));
            rlVoiceMsg.setVisibility(View.GONE);
            showContentText();
        }

        ((DriftThrowRecordPresenter) presenter).showRecordDetail(record);
    }

    private void showContentText() {
        String driftText = record.getDriftText();
        tvContextText.setText(driftText);
    }

    private void hideVoiceLayer() {
        // Intentionally empty.
    }

    /**
     * Implements the contract callback by only showing a throttled toast.
     */
    @Override
    public void loadRecords() {
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
    }

    /**
     * A null reply info shows a toast and returns without creating an adapter. A null or empty
     * list also shows a toast, but the method goes on to build the adapter with that list.
     */
    @Override
    public void sendBottle(DriftBottleServerInfo result) {
        DriftBottleServerInfo.ReplyListInfo replyListInfo = result.getReplyListInfo();
        if (replyListInfo == null) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        List<DriftBottleServerInfo.ReplyDetailBean> list = replyListInfo.getData();
        if (list == null || list.size() == 0) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }

        adapter = new VoiceDriftBottleMineDetailAdapter(getHostActivity(), list, recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity());
        // When the adapter signals playback through this listener, this screen's own voice button
        // returns to its idle look.
        adapter.setPlayListener(() -> resetVoicePlaying());
        recyclerView.setLayoutManager(linearLayoutManager); // 布局管理器。
        recyclerView.setAdapter(adapter); // 设置适配器。
    }

    private void resetVoicePlaying() {
        showVoicePlaying(false);
    }

    /**
     * Stops the shared player so audio started here does not keep playing after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoicePlayer.getInstance().stop();
    }
}
