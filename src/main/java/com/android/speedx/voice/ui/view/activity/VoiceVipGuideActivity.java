/*
 * Runs a VIP guide screen. First the user taps through two full-screen guide images, then a video
 * carousel plays, moved by the arrows or by tapping the video. The use button either goes to the
 * main screen or opens the VIP purchase screen. imageIndex and videoIndex hold the shared position
 * state. videoIndex is left unbounded and is mapped into range only in updateVideo. A close button
 * appears 3000 ms after a restart or after the purchase path is taken, and closing leads to
 * MainActivity.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContract;
import com.android.speedx.voice.ui.presenter.CommentDetailPresenter;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ViewUtils;

public class VoiceVipGuideActivity extends BaseActivity implements BlankContract.BlankPresenter {
    /**
     * The two guide images, shown in order before the video; imageIndex selects among them.
     */
    private static final int[] guideImages = new int[]{R.drawable.voice_vip_guide1, R.drawable.voice_vip_guide2};
    /**
     * Video sources as URI strings; setupVideoListeners reads entry 0, and updateVideo reads any
     * entry after wrapping the index.
     */
    private String[] videoUrls;
    /**
     * Position in guideImages. It starts at 0 by default and rises one step per background tap
     * until the last image.
     */
    private int imageIndex;
    /**
     * Counter moved by the arrows and by video taps; it may go below zero or past the end.
     */
    private int videoIndex = 0;
    @BindView(5256)
    ImageView ivClose;
    @BindView(5219)
    ImageView mRootBg;
    @BindView(5258)
    TextView tvUse;
    @BindView(5259)
    VideoView videoView;
    @BindView(6091)
    ImageView ivLeftArrow;
    @BindView(6092)
    ImageView ivRightArrow;

    @Override
    protected BasePresenter createPresenter() {
        return this.createGuidePresenter();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VoiceVipGuideActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_vip_guide;
    }

    @Override
    public void onPause() {
        super.onPause();
        ConfigLoader.loadActiveConfig(null);

        // Turning off the pause transition is wrapped in a try, so any exception from it is
        // ignored and onPause still completes.
        try {
            this.overridePendingTransition(0, 0);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.videoView.resume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another screen, such as the purchase screen opened by tvUse, this hides
        // the guide image and starts the video if it is not already playing. It then schedules the
        // close button again.
        if (!this.videoView.isPlaying()) {
            this.hideBackgroundAndPlay();
        }

        this.showCloseButtonDelayed();
    }

    /**
     * Posts to the video view's queue so the close button shows after 3000 ms. The null check
     * covers a delay that outlives the view binding. Tapping close opens MainActivity with 0 and
     * finishes the guide.
     */
    private void showCloseButtonDelayed() {
        this.videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ivClose != null) {
                    ivClose.setVisibility(0);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MainActivity.launch(VoiceVipGuideActivity.this, 0);
                            finish();
                        }
                    });
                }

            }
        }, 3000L);
    }

    /**
     * Protected, so a subclass can return a different CommentDetailPresenter; the activity passes
     * itself to the presenter.
     */
    protected CommentDetailPresenter createGuidePresenter() {
        return new CommentDetailPresenter(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, this.getResources().getColor(R.color.voice_color_app_base_style_bg));
        this.setupVideoListeners();
    }

    /**
     * Loads the first URL without starting it, because playback begins in hideBackgroundAndPlay.
     * The completion listener restarts the clip and turns on looping, so each video repeats after
     * its first end.
     */
    private void setupVideoListeners() {
        this.videoView.setVideoURI(Uri.parse(this.videoUrls[0]));
        this.videoView.setOnCompletionListener(MediaPlayer -> startLooping(MediaPlayer));
        this.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video itself advances the carousel, the same as the right arrow.
                ++videoIndex;
                updateVideo();
            }
        });
        this.ivLeftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                --videoIndex;
                updateVideo();
            }
        });
        this.ivRightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ++videoIndex;
                updateVideo();
            }
        });
    }

    static private void startLooping(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }

    private void updateVideo() {
        // Worked example: with three URLs and videoIndex -1, the formula gives ((-1 % 3) + 3) % 3
        // = 2, the last video. There must be at least one URL, or the modulo throws
        // ArithmeticException.
        int count = this.videoUrls.length;
        // wrap around in both directions, the left arrow can make the index negative
        int index = ((videoIndex % count) + count) % count;
        this.videoView.setVideoURI(Uri.parse(this.videoUrls[index]));
        this.videoView.setOnCompletionListener(MediaPlayer -> playLoopingVideo(MediaPlayer));
    }

    static private void playLoopingVideo(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
    }

    @Override
    protected void initListeners() {
        // Shows the image for the current imageIndex; the modulo keeps the lookup in range.
        this.mRootBg.setImageResource(guideImages[this.imageIndex % guideImages.length]);
        this.mRootBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reports an event whose name ends in the 1-based image number, so the
                // first tap reports suffix 1.
                String string1 = StringFogHelper.encode("");
                String string2 = string1.concat(String.valueOf(imageIndex + 1));
                String string3 = StringFogHelper.encode("");
                EventReporter.reportEventWithLabel(string2, string3);
                // With two images, the first tap (index 0) moves to the second image. The second
                // tap (index 1, which equals length - 1) hides the image and starts the video. A
                // hidden view takes no further taps.
                if (imageIndex >= guideImages.length - 1) {
                    hideBackgroundAndPlay();
                } else {
                    ++imageIndex;
                    mRootBg.setImageResource(guideImages[imageIndex % guideImages.length]);
                }
            }
        });
        this.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When everything is free, the button goes straight to the main screen. Otherwise
                // it reports an event, opens the VIP purchase screen, schedules the close button
                // and pauses the video so it does not play behind the purchase screen.
                if (ActiveRemoteConfig.CommonConfigHelper.isAllFree()) {
                    MainActivity.launch(VoiceVipGuideActivity.this, 0);
                    finish();
                } else {
                    String eventName = StringFogHelper.encode("");
                    String eventLabel = StringFogHelper.encode("");
                    EventReporter.reportEventWithLabel(eventName, eventLabel);
                    String string3 = StringFogHelper.encode("");
                    VipOpenActivity.start(VoiceVipGuideActivity.this, string3);
                    showCloseButtonDelayed();
                    if (videoView != null) {
                        videoView.pause();
                    }

                }
            }
        });
    }

    private void hideBackgroundAndPlay() {
        // Clears the background drawable as well as hiding the view, then starts playback of
        // whichever URI was set last.
        this.mRootBg.setBackground(null);
        this.mRootBg.setVisibility(8);
        this.videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases playback, then nulls the field so the null check in tvUse's listener
        // skips the video.
        super.onDestroy();
        if (this.videoView != null) {
            this.videoView.pause();
            this.videoView.stopPlayback();
            this.videoView = null;
        }

    }

    @Override
    public boolean needsCleanup() {
        return false;
    }
}
