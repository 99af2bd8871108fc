/*
 * Lets the user pick a person sound and a background sound on a two-page pager, set a level for
 * each with two seek bars, and then play, save, share, throw or reply with the chosen pair. Each
 * action reads the current selection from both page fragments and hands it to the presenter. The
 * presenter reports back through the view callbacks, which swap the play-state icon, set the time
 * text or open sharing. Static selection state is reset on every initData. The mode extra read in
 * setupViewPager decides which bottom controls updateButtonVisibility shows, so it must be read
 * before that call.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.listener.AdjustPersonSoundCallback;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceAdjustContract;
import com.android.speedx.voice.ui.presenter.VoiceAdjustPresenter;
import com.android.speedx.voice.ui.view.fragment.VoiceAdjustBgSoundFragment;
import com.android.speedx.voice.ui.view.fragment.VoiceAdjustPersonSoundFragment;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.ui.view.widget.VoiceSaveNameDialog;
import com.android.speedx.voice.ui.view.widget.VoiceTipsDialog;
import com.android.speedx.voice.ui.view.widget.VolumeDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every bound control and as the view that VoiceAdjustPresenter
 * calls back into.
 */
public class VoiceDriftAdjustActivity extends BaseActivity implements View.OnClickListener, VoiceAdjustContract.IVoiceAdjustView {

    /**
     * Key under which start() stores its string argument.
     */
    public static final String EXTRA_STRING = StringFogHelper.encode("");

    /**
     * Key under which start() stores the long duration argument.
     */
    public static final String value = StringFogHelper.encode("");

    /**
     * Key for the mode int; setupViewPager reads it with a default of 2, so a launch without it
     * shows the throw and comment controls.
     */
    public static final String EXTRA_MODE = StringFogHelper.encode("");

    @BindView(R.id.voice_activity_voice_adjust_person_root_ll)
    LinearLayout llAdjustPersonRoot;
    @BindView(R.id.voice_activity_voice_adjust_bg_root_ll)
    LinearLayout llAdjustBgRoot;
    @BindView(R.id.voice_activity_voice_adjust_vp)
    ViewPager mViewPager;
    @BindView(R.id.voice_activity_voice_adjust_person_title_desc)
    View viewPersonTitleDesc;
    @BindView(R.id.voice_activity_voice_adjust_bg_title_desc)
    View viewBgTitleDesc;
    @BindView(R.id.voice_activity_voice_adjust_back_iv)
    ImageView ivBack;
    @BindView(R.id.voice_activity_voice_adjust_restart_tv)
    TextView tvRestart;
    @BindView(R.id.voice_activity_voice_adjust_throw_tv)
    TextView tvThrow;

    @BindView(R.id.voice_activity_voice_adjust_control_state_iv)
    ImageView ivControlState;
    @BindView(R.id.voice_activity_voice_adjust_control)
    LinearLayout llControl;
    @BindView(R.id.voice_activity_voice_adjust_person_title_tv)
    TextView tvPersonTitle;
    @BindView(R.id.voice_activity_voice_adjust_bg_title_tv)
    TextView tvBgTitle;
    @BindView(R.id.voice_activity_voice_adjust_count_time_tv)
    TextView tvCountTime;
    @BindView(R.id.voice_activity_voice_adjust_help_iv)
    ImageView mIvHelp;
    @BindView(R.id.voice_activity_voice_adjust_save_ll)
    LinearLayout llSave;
    @BindView(R.id.voice_activity_voice_adjust_share_ll)
    LinearLayout mLlShare;

    @BindView(R.id.voice_activity_voice_adjust_seek_pl)
    SeekBar mSeekPl;
    @BindView(R.id.voice_activity_voice_adjust_seek_pl_tv)
    TextView mTvPl;
    @BindView(R.id.voice_activity_voice_adjust_seek_bg_tv)
    TextView mTvBg;
    @BindView(R.id.voice_activity_voice_adjust_seek_bg)
    SeekBar mSeekBg;

    @BindView(R.id.voice_activity_voice_adjust_throw_btn_root)
    RelativeLayout throwBtnRoot;
    @BindView(R.id.voice_activity_voice_adjust_throw_comment_root)
    RelativeLayout commentRoot;
    @BindView(R.id.voice_dialog_drift_bottle_pick_result_reply_root)
    LinearLayout replyRoot;

    @BindView(R.id.voice_activity_drift_bottle_type_text_open_help_iv)
    ImageView ivOpenHelp;
    @BindView(R.id.voice_dialog_drift_activity_type_text_open_select_iv)
    ImageView ivSelectComment;
    @BindView(R.id.voice_activity_voice_adjust_reply_restart_tv)
    TextView tvReplyRestart;
    @BindView(R.id.voice_dialog_drift_bottle_pick_result_reply_sure)
    TextView tvReplySure;

    private VoiceAdjustPersonSoundFragment personSoundFragment;
    private VoiceAdjustBgSoundFragment bgSoundFragment;

    /**
     * Starts true and flips on each tap of the comment select icon; it is passed to the presenter
     * only by the throw button.
     */
    private boolean showComment = true;

    // 2 shows the throw/comment controls, anything else shows the reply controls
    private int replyMode = 2;


    /**
     * These three are static, so they are shared by every instance and outlive it; initData resets
     * them each time the screen is set up, so no value carries over from a previous opening.
     */
    public static int selectedIndex = 0;
    public static boolean hasChanged = false;
    public static ArrayList<Integer> pendingIds = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, whose declared return type is VoiceAdjustPresenter; this is
        // what keeps every cast of presenter in this class valid, even if a subclass overrides it.
        return newPresenter();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the launch from a context that is not an activity, such as the
     * application context.
     */
    public static void start(Context context, String string, long duration, int mode) {
        Intent intent = new Intent(context, VoiceDriftAdjustActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(VoiceDriftAdjustActivity.EXTRA_STRING, string);
        intent.putExtra(VoiceDriftAdjustActivity.value, duration);
        intent.putExtra(VoiceDriftAdjustActivity.EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_voice_drift_adjust;
    }

    protected VoiceAdjustPresenter newPresenter() {
        return new VoiceAdjustPresenter(this);
    }

    @Override
    protected void initViews() {
        // This single AudioManager is captured by both seek bar listeners and passed to
        // VolumeDialog when a drag ends.
        AudioManager am = (AudioManager) getSystemService(StringFogHelper.encode(""));
        // Each progress change calls the presenter's showEmptyList and mirrors the value in the
        // label, and a setProgress call that changes the value reaches this too. The volume itself
        // is applied only when the touch stops, not on every step.
        mSeekPl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((VoiceAdjustPresenter) presenter).showEmptyList();
                mTvPl.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The person bar goes through setVolumeByPercent while the background bar uses
                // applyVolumeByPercent; both receive the bar's current progress as the percent.
                VolumeDialog.setVolumeByPercent(am, seekBar.getProgress());
            }
        });
        mSeekBg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((VoiceAdjustPresenter) presenter).showEmptyList();
                mTvBg.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same step as the person bar, but it goes through applyVolumeByPercent.
                VolumeDialog.applyVolumeByPercent(am, seekBar.getProgress());
            }
        });
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.voice_record_root_bg));
        // Clears the shared static state before the pages and presenter are set up, so they start
        // from index 0, no change and an empty id list.
        selectedIndex = 0;
        hasChanged = false;
        pendingIds.clear();
        setupViewPager();
        initPresenter();
        // The stored level is used as a 1-based index, so it must lie between 1 and the length of
        // VOLUME_RATIOS; a level of 0 would throw ArrayIndexOutOfBoundsException.
        int level = AppStatsHolder.SettingStore.IntSetting.getValue();
        // The ratio is scaled to a whole percent and truncated, so a ratio of 0.6 gives 60 and one
        // of 0.555 gives 55.
        int volumeBase = (int) (VolumeDialog.VOLUME_RATIOS[level - 1] * 100f);
        mTvPl.setText(volumeBase + "");
        mTvBg.setText(volumeBase + "");
        // Both bars start at the same percent as their labels; the progress listeners set the
        // labels again whenever the value changes.
        mSeekBg.setProgress(volumeBase);
        mSeekPl.setProgress(volumeBase);
        VolumeDialog.setVolumeLevel(level);
        VolumeDialog.applyLevelVolume(level);
        // Must run after setupViewPager, which is where replyMode is read from the launch intent.
        updateButtonVisibility();
    }

    private void updateButtonVisibility() {
        // Exactly one group is visible at a time: mode 2 shows the throw and comment roots, and
        // any other value shows only the reply root.
        if (replyMode == 2) {
            throwBtnRoot.setVisibility(View.VISIBLE);
            commentRoot.setVisibility(View.VISIBLE);
            replyRoot.setVisibility(View.GONE);

        } else {
            throwBtnRoot.setVisibility(View.GONE);
            commentRoot.setVisibility(View.GONE);
            replyRoot.setVisibility(View.VISIBLE);
        }
    }

    private void initPresenter() {
        ((VoiceAdjustPresenter) presenter).dismiss();
    }

    /**
     * Builds both page fragments, wires their callbacks and then reads the launch mode. Both
     * callbacks submit with fromList true, so a list event with nothing selected on either page is
     * ignored by submitAdjust.
     */
    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        personSoundFragment = new VoiceAdjustPersonSoundFragment();
        // On the person page only the onSoundAdjustFailed callback is overridden, and it triggers
        // the same submit as the background page's onSoundAdjusted.
        personSoundFragment.setListener(new AdjustPersonSoundCallback() {
            @Override
            public void onSoundAdjustFailed(int position, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound) {
                submitAdjust(true);
            }
        });
        bgSoundFragment = new VoiceAdjustBgSoundFragment();
        bgSoundFragment.setListener(new AdjustPersonSoundCallback() {
            @Override
            public void onSoundAdjusted(int position, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound) {
                submitAdjust(true);
            }
        });
        fragments.add(personSoundFragment);
        fragments.add(bgSoundFragment);
        // Serves the two fragments built above, in order: index 0 is the person page and index 1
        // the background page. Titles are empty because the headers are separate views, styled by
        // updateTabTitles.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabTitles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // A limit equal to the page count keeps both pages' views alive, so getSelectedPersonSound
        // and getSelectedBgSound can be called whichever page is on screen.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        ((VoiceAdjustPresenter) presenter).refreshList();
        // Mode defaults to 2 when the extra is absent.
        replyMode = getHostActivity().getIntent().getIntExtra(VoiceDriftAdjustActivity.EXTRA_MODE, 2);
    }

    /**
     * First resets both headers to the unselected style (underline hidden, normal weight,
     * unselected colour, 12 sp), then styles only the chosen one as 14 sp bold with the selected
     * colour. Any position other than 0 or 1 leaves both headers unselected.
     */
    private void updateTabTitles(int position) {
        viewBgTitleDesc.setVisibility(View.INVISIBLE);
        tvBgTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvBgTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        tvBgTitle.setTextSize(12);
        viewPersonTitleDesc.setVisibility(View.INVISIBLE);
        tvPersonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPersonTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        tvPersonTitle.setTextSize(12);
        if (position == 0) {
            viewPersonTitleDesc.setVisibility(View.VISIBLE);
            tvPersonTitle.setTextSize(14);
            tvPersonTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            tvPersonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 1) {
            viewBgTitleDesc.setVisibility(View.VISIBLE);
            tvBgTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvBgTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            tvBgTitle.setTextSize(14);
        }
    }

    @Override
    protected void initListeners() {
        // All thirteen views share this activity as their listener, and onClick tells them apart
        // by view id.
        llAdjustPersonRoot.setOnClickListener(this);
        llAdjustBgRoot.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        mIvHelp.setOnClickListener(this);
        tvRestart.setOnClickListener(this);
        tvThrow.setOnClickListener(this);
        llControl.setOnClickListener(this);
        llSave.setOnClickListener(this);
        mLlShare.setOnClickListener(this);
        ivOpenHelp.setOnClickListener(this);
        ivSelectComment.setOnClickListener(this);
        tvReplyRestart.setOnClickListener(this);
        tvReplySure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping a header only moves the pager; the header style then changes through the page
        // change listener calling updateTabTitles.
        if (id == R.id.voice_activity_voice_adjust_bg_root_ll) {
            mViewPager.setCurrentItem(1);
        } else if (id == R.id.voice_activity_voice_adjust_person_root_ll) {
            mViewPager.setCurrentItem(0);
        } else if (id == R.id.voice_activity_voice_adjust_control) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Passing false means a tap with nothing selected still reaches the toast and the jump
            // to the person page, instead of returning silently as list callbacks do.
            submitAdjust(false);
        } else if (id == R.id.voice_activity_voice_adjust_back_iv) {
            finish();
        } else if (id == R.id.voice_activity_voice_adjust_save_ll) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Saving needs a person sound, but the background sound may be null and is passed on
            // as it is.
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound = personSoundFragment.getSelectedPersonSound();
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgSound = bgSoundFragment.getSelectedBgSound();
            if (personSound == null) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return;
            }
            promptSave(personSound, bgSound);
        } else if (id == R.id.voice_activity_voice_adjust_help_iv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            WebViewActivity.startWithTitle(getApplicationContext(), StringFogHelper.encode(""), StringFogHelper.encode(""));
        } else if (id == R.id.voice_activity_voice_adjust_share_ll) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((VoiceAdjustPresenter) presenter).showComparisonIn(personSoundFragment.getSelectedPersonSound(), bgSoundFragment.getSelectedBgSound(), mLlShare);
        } else if (id == R.id.voice_activity_voice_adjust_restart_tv) {
            // Opens the recording screen and finishes this one, so back does not return here.
            DriftRecordActivity.start(this, StringFogHelper.encode(""));
            finish();
        } else if (id == R.id.voice_activity_voice_adjust_throw_tv) {
            // Throwing needs a person sound; the current showComment flag goes with the pair.
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound = personSoundFragment.getSelectedPersonSound();
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgSound = bgSoundFragment.getSelectedBgSound();
            if (personSound == null) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return;
            }
            ((VoiceAdjustPresenter) presenter).updateSelection(personSound, bgSound, showComment);
        } else if (id == R.id.voice_dialog_drift_activity_type_text_open_select_iv) {
            // The icon always mirrors the flag: the grey selected drawable when comments are on,
            // the not-selected drawable when off.
            showComment = !showComment;
            ivSelectComment.setImageResource(showComment ? R.drawable.voice_multi_collection_select_gray : R.drawable.voice_multi_collection_not_select);
        } else if (id == R.id.voice_activity_drift_bottle_type_text_open_help_iv) {
            // A tips dialog with no cancel button, created with a null second argument.
            VoiceTipsDialog tipsDialog = VoiceTipsDialog.create(this, null);
            tipsDialog.setTitleAndContent(StringFogHelper.encode(""), StringFogHelper.encode(""));
            tipsDialog.setShowCancel(false);
            tipsDialog.show();
        } else if (id == R.id.voice_dialog_drift_bottle_pick_result_reply_sure) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound = personSoundFragment.getSelectedPersonSound();
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgSound = bgSoundFragment.getSelectedBgSound();
            // The reply path reports an event on both branches, before the toast when no person
            // sound is chosen and before the comparison otherwise.
            if (personSound == null) {
                EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return;
            }
            EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((VoiceAdjustPresenter) presenter).showComparison(personSound, bgSound);
        } else if (id == R.id.voice_activity_voice_adjust_reply_restart_tv) {
            // Only reports an event and closes this screen.
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            finish();
        }
    }

    /**
     * The selections are captured when save is tapped, so changing the selection while the name
     * dialog is open does not change what the lambda later passes to saveAdjust.
     */
    private void promptSave(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgSound) {
        VoiceSaveNameDialog.showDialog(this, name -> saveAdjust(personSound, bgSound, name));
    }

    /**
     * Converts each bar's progress to a fraction by dividing by 100, so a progress of 75 becomes
     * 0.75F; the last argument is null.
     */
    private void saveAdjust(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound, VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgSound, String name) {
        ((VoiceAdjustPresenter) presenter).playSound(personSound, bgSound, name, mSeekPl.getProgress() * 1F / 100, mSeekBg.getProgress() * 1F / 100, null);
    }

    /**
     * Reads the current selection from both pages and hands it to the presenter together with
     * where the request came from: true for fragment list callbacks, false for the control button.
     */
    private void submitAdjust(boolean fromList) {
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean personSound = personSoundFragment.getSelectedPersonSound();
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean bgSound = bgSoundFragment.getSelectedBgSound();
        // a list callback with nothing selected does nothing
        if (fromList && bgSound == null && personSound == null) {
            return;
        }
        // a person sound is required; point the user to its page
        if (personSound == null) {
            Toast.makeText(this, StringFogHelper.encode(""), Toast.LENGTH_SHORT).show();
            mViewPager.setCurrentItem(0);
            return;
        }
        // Logs the person sound and the fromList flag, then passes both selections and the flag to
        // the presenter's showSelection.
        LogUtils.logDebugChunked(StringFogHelper.encode("") + personSound + StringFogHelper.encode("") + fromList);
        ((VoiceAdjustPresenter) presenter).showSelection(personSound, bgSound, fromList);
    }


    /**
     * Called by the presenter; the icon change is posted to the view, so it runs on the UI thread
     * whichever thread calls this, and it is skipped if the view is not bound.
     */
    @Override
    public void loadSoundList() {
        if (null != ivControlState) {
            ivControlState.post(() -> showPauseIcon());
        }
    }

    private void showPauseIcon() {
        ivControlState.setImageResource(R.drawable.voice_vector_voice_record_pause);
    }

    /**
     * The counterpart of loadSoundList: it posts a switch back to the start icon, with the same
     * null guard.
     */
    @Override
    public void savePreset() {
        if (null != ivControlState) {
            ivControlState.post(() -> showStartIcon());
        }
    }

    private void showStartIcon() {
        ivControlState.setImageResource(R.drawable.voice_vector_voice_record_start);

    }

    @Override
    public void onSoundSelected(String text) {
        // The text is set on the UI thread through the posted runnable.
        tvCountTime.post(() -> setCountTimeText(text));
    }

    private void setCountTimeText(String text) {
        if (null != tvCountTime) {
            tvCountTime.setText(text);
        }
    }

    @Override
    public void onSoundPlayed(String string) {
        // Opens sharing for the string the presenter provides, anchored to the time text view.
        SharePopupWindow.openShareActivity(this, string, tvCountTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While that static flag is set, every touch on this window is dropped before reaching any
        // view, and false is reported as not handled.
        if(VoiceListAdapter.isClickHandling){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
