/*
 * Lets the user pick one of three volume levels for the music stream. Each pick is previewed by
 * setting the stream volume and playing a test clip, and the pick is saved only on confirm. The
 * level field holds the choice: updateLevel loads it from the stored setting when the view is
 * built, the row clicks overwrite it and redraw the three indicator images, and onSureClick writes
 * it back before notifying the listener. The static helpers turn a level or a percentage into a
 * stream volume index from the stream's maximum. They apply it without showing the system volume
 * panel.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;

/**
 * 调整音量对话框
 */
public class VolumeDialog extends Dialog {

    /**
     * Levels run from 1 to 3 and double as one-based indexes into VOLUME_RATIOS, so a level
     * outside that range throws ArrayIndexOutOfBoundsException in the static level helpers.
     */
    public static final int LEVEL_HIGH = 3;

    private static final int LEVEL_MIDDLE = 2;

    private static final int LEVEL_LOW = 1;

    /**
     * Same value as AudioManager.STREAM_MUSIC; every volume call in this class targets that
     * stream.
     */
    private static final int STREAM_MUSIC = 3;

    /**
     * Fraction of the stream's maximum for each level, indexed by level minus one: LEVEL_LOW maps
     * to 0.3, LEVEL_MIDDLE to 0.6 and LEVEL_HIGH to 1.0.
     */
    public static final float[] VOLUME_RATIOS = new float[]{0.3f, 0.6f, 1.0f};

    private Context context;

    private View rootView;

    private TextView cancelText;
    private TextView sureText;

    private LinearLayout lowLayout;
    private LinearLayout middleLayout;
    private LinearLayout highLayout;
    private ImageView lowImage;
    private ImageView middleImage;
    private ImageView highImage;
    /**
     * Preview player; replaced on each row click and released in dismiss.
     */
    private MediaPlayer player;
    /**
     * Pending choice. It holds the stored value after updateLevel and reaches the setting only in
     * onSureClick, so cancel discards it.
     */
    private int level;

    private OnSureClickListener listener;

    public interface OnSureClickListener {
        void onClickSureBtn();
    }

    public static VolumeDialog open(Activity activity, OnSureClickListener listener) {
        VolumeDialog dialog = new VolumeDialog(activity, listener);
        // Not cancelable, so only the two buttons close the dialog, and both go through the
        // overridden dismiss.
        dialog.setCancelable(false);
        dialog.setupWindow();
        return dialog;
    }

    private void setupWindow() {
        show();
        Window window = getWindow();
        if (null != window) {
            // The window exists only after show, so the animation and size are set here rather
            // than in the constructor.
            window.setWindowAnimations(R.style.voice_common_dialog_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            if (null != lp) {
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
        }
    }

    private VolumeDialog(Context context, OnSureClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(
                R.layout.voice_dialog_layout_change_volume_dialog, null);

        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(new ColorDrawable(
                    Color.parseColor(StringFogHelper.encode(""))));
        }

        TextView titleText = rootView.findViewById(R.id.voice_dialog_change_volume_tv_title);
        titleText.setText(StringFogHelper.encode(""));

        bindViews();
        bindClickListeners();

        // Must follow bindViews, because resetImages and setSelectedImage use the image fields.
        updateLevel();

        setContentView(rootView);
    }

    private void updateLevel() {
        level = AppStatsHolder.SettingStore.IntSetting.getValue();
        // All three images are reset first so at most one shows as selected; a stored value other
        // than 1, 2 or 3 falls to default and leaves none selected.
        resetImages();
        switch (level) {
            case LEVEL_HIGH:
                setSelectedImage(highImage);
                break;
            case LEVEL_MIDDLE:
                setSelectedImage(middleImage);
                break;
            case LEVEL_LOW:
                setSelectedImage(lowImage);
                break;
            default:
                break;
        }
    }

    private void bindViews() {
        cancelText = rootView.findViewById(R.id.voice_dialog_change_volume_cancel_tv);
        sureText = rootView.findViewById(R.id.voice_dialog_change_volume_sure_tv);

        lowLayout = rootView.findViewById(R.id.voice_dialog_change_volume_low_ll);
        middleLayout = rootView.findViewById(R.id.voice_dialog_change_volume_middle_ll);
        highLayout = rootView.findViewById(R.id.voice_dialog_change_volume_high_ll);

        lowImage = rootView.findViewById(R.id.voice_dialog_change_volume_low_iv);
        middleImage = rootView.findViewById(R.id.voice_dialog_change_volume_middle_iv);
        highImage = rootView.findViewById(R.id.voice_dialog_change_volume_high_iv);
    }

    private void bindClickListeners() {
        cancelText.setOnClickListener(this::onCancelClick);

        sureText.setOnClickListener(this::onSureClick);

        lowLayout.setOnClickListener(this::onLowClick);
        middleLayout.setOnClickListener(this::onMiddleClick);
        highLayout.setOnClickListener(this::onHighClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onSureClick(View view) {
        // Saves the pending level before dismissing, so the listener already sees the new setting
        // when it is called.
        AppStatsHolder.SettingStore.IntSetting.setValue(level);
        dismiss();
        if (null != listener) {
            listener.onClickSureBtn();
        }
    }

    /**
     * Each row handler sets level, redraws the indicators and previews the sound; the stored
     * setting is not touched until confirm.
     */
    private void onLowClick(View view) {
        level = LEVEL_LOW;
        resetImages();
        setSelectedImage(lowImage);
        playTestSound();
    }

    private void onMiddleClick(View view) {
        level = LEVEL_MIDDLE;
        resetImages();
        setSelectedImage(middleImage);
        playTestSound();
    }

    private void onHighClick(View view) {
        level = LEVEL_HIGH;
        resetImages();
        setSelectedImage(highImage);
        playTestSound();
    }

    private void playTestSound() {
        // The volume is set before playback so the clip is heard at the chosen level; for example,
        // level 2 on a stream maximum of 15 sets index 9.
        setVolumeLevel(level);

        // A clip still playing from an earlier tap is stopped before the field gets a fresh
        // player, so previews do not overlap.
        if (null != player && player.isPlaying()) {
            player.stop();
        }
        player = MediaPlayer.create(getContext(), R.raw.voice_test_volume_level);

        // Attributes are applied after create and before start, so they are in effect for this
        // clip.
        configureAudio();

        player.start();
    }

    @Override
    public void dismiss() {
        // The player is stopped, released and cleared only while it is still playing.
        super.dismiss();
        if (null != player && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }

    private void configureAudio() {
        AudioAttributes audioAttr = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setFlags(2)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        player.setAudioAttributes(audioAttr);
    }

    private void setSelectedImage(ImageView image) {
        image.setImageResource(R.drawable.voice_change_volume_dialog_selected);
    }

    private void resetImages() {
        lowImage.setImageResource(R.drawable.voice_change_volume_dialog_not_selected);
        middleImage.setImageResource(R.drawable.voice_change_volume_dialog_not_selected);
        highImage.setImageResource(R.drawable.voice_change_volume_dialog_not_selected);
    }

    /**
     * 设置音量等级
     *
     * @param level 1.低 2.中 3.高 参考 {@link VolumeDialog#LEVEL_LOW},
     *              {@link VolumeDialog#LEVEL_MIDDLE},
     *              {@link VolumeDialog#LEVEL_HIGH}
     */
    public static void setVolumeLevel(int level) {
        AudioManager audioManager = (AudioManager) AppContext.getInstance().getContext()
                .getSystemService(StringFogHelper.encode(""));
        // The product is truncated toward zero: a maximum of 15 at level 1 gives 4.5, so the index
        // is 4.
        int volume = (int) (audioManager.getStreamMaxVolume(STREAM_MUSIC) *
                VOLUME_RATIOS[level - 1]);
        // Flag 0 changes the volume without showing the system volume panel or playing a sound.
        audioManager.setStreamVolume(STREAM_MUSIC, volume, 0);
    }

    public static void applyLevelVolume(int level) {
        AudioManager audioManager = (AudioManager) AppContext.getInstance().getContext()
                .getSystemService(StringFogHelper.encode(""));
        // Same computation as setVolumeLevel: the stream maximum times the level's ratio,
        // truncated, is applied to the music stream with no flags.
        int volume = (int) (audioManager.getStreamMaxVolume(STREAM_MUSIC) *
                VOLUME_RATIOS[level - 1]);
        audioManager.setStreamVolume(STREAM_MUSIC, volume, 0);
    }

    /**
     * 根据百分比计算设置音量
     *
     * @param percent 百分比
     */
    public static void setVolumeByPercent(AudioManager manager, int percent) {
        int max = manager.getStreamMaxVolume(STREAM_MUSIC);
        // 1.0f makes the division floating point; with integer division, any percent below 100
        // would give 0. For percent 50 and a maximum of 15, newVolume is 7.5.
        float rate = percent * 1.0f / 100;
        float newVolume = max * rate;
        LogUtils.logDebugPlain(StringFogHelper.encode("") +
                newVolume + StringFogHelper.encode("") + max);
        // The cast truncates, so 7.5 becomes index 7.
        manager.setStreamVolume(STREAM_MUSIC, (int) newVolume, 0);
    }

    public static void applyVolumeByPercent(AudioManager manager, int percent) {
        // Same steps as setVolumeByPercent: the percentage of the stream maximum is logged,
        // truncated and applied with no flags.
        int max = manager.getStreamMaxVolume(STREAM_MUSIC);
        float rate = percent * 1.0f / 100;
        float newVolume = max * rate;
        LogUtils.logDebugPlain(StringFogHelper.encode("") +
                newVolume + StringFogHelper.encode("") + max);
        manager.setStreamVolume(STREAM_MUSIC, (int) newVolume, 0);
    }
}
