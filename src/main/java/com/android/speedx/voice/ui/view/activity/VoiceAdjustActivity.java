/*
 * Hosts a two-page screen where the user picks a person sound and a background sound, sets two
 * volume levels with seek bars, and has the selection applied, saved under a name, or passed on
 * for sharing. The binding injects the views; initViews wires the seek bars, initData resets the
 * static state, builds the pager and loads the stored volume level, and initListeners routes
 * clicks to onClick. Each action reads the current selections from both fragments and hands them
 * to the VoiceAdjustPresenter. The presenter answers through the VoiceAdjustView callbacks, which
 * swap the control icon, set the time text or open sharing. While VoiceListAdapter.isClickHandling
 * is set, back presses and all touches are swallowed.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean;
import com.android.speedx.voice.listener.AdjustPersonSoundCallback;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceAdjustContract;
import com.android.speedx.voice.ui.presenter.VoiceAdjustPresenter;
import com.android.speedx.voice.ui.view.fragment.VoiceAdjustBgSoundFragment;
import com.android.speedx.voice.ui.view.fragment.VoiceAdjustPersonSoundFragment;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.ui.view.widget.VolumeDialog;
import com.android.speedx.voice.ui.view.widget.VoiceSaveNameDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceAdjustActivity extends BaseActivity implements View.OnClickListener, VoiceAdjustContract.VoiceAdjustView {

    /**
     * Intent extra keys used by start; the text is stored as a String and the duration as a long,
     * so a reader must use the matching getter for each.
     */
    public static final String EXTRA_TEXT = StringFogHelper.encode("");
    public static final String EXTRA_DURATION = StringFogHelper.encode("");
    @BindView(R2.id.voice_activity_voice_adjust_vp)
    ViewPager mViewPager;
    @BindView(R2.id.voice_activity_voice_adjust_person_title_tv)
    TextView tvPersonTitle;
    @BindView(R2.id.voice_activity_voice_adjust_person_title_desc)
    View viewPersonTitleDesc;
    @BindView(R2.id.voice_activity_voice_adjust_bg_title_tv)
    TextView tvBgTitle;
    @BindView(R2.id.voice_activity_voice_adjust_bg_title_desc)
    View viewBgTitleDesc;
    @BindView(R2.id.voice_activity_voice_adjust_bg_root_ll)
    LinearLayout llAdjustBgRoot;
    @BindView(R2.id.voice_activity_voice_adjust_person_root_ll)
    LinearLayout llAdjustPersonRoot;
    @BindView(R2.id.voice_activity_voice_adjust_control)
    LinearLayout llControl;
    @BindView(R2.id.voice_activity_voice_adjust_control_state_iv)
    ImageView ivControlState;

    @BindView(R2.id.voice_activity_voice_adjust_count_time_tv)
    TextView tvCountTime;
    @BindView(R2.id.voice_activity_voice_adjust_back_iv)
    ImageView ivBack;
    @BindView(R2.id.voice_activity_voice_adjust_save_ll)
    LinearLayout llSave;

    /**
     * Static, so shared by every instance and kept across activity recreation; initData resets all
     * three on each launch so a new screen does not inherit the previous one's page, busy flag or
     * selection.
     */
    public static int currentPosition = 0;
    public static boolean isBusy = false;
    public static ArrayList<Integer> selectedIndexes = new ArrayList<>();
    /**
     * Kept as direct references so onClick and applyAdjust can query the current selections
     * without going through the pager adapter.
     */
    private VoiceAdjustPersonSoundFragment personSoundFragment;
    private VoiceAdjustBgSoundFragment bgSoundFragment;

    @BindView(R2.id.voice_activity_voice_adjust_seek_pl)
    SeekBar mSeekPl;
    @BindView(R2.id.voice_activity_voice_adjust_seek_pl_tv)
    TextView mTvPl;
    @BindView(R2.id.voice_activity_voice_adjust_seek_bg)
    SeekBar mSeekBg;
    @BindView(R2.id.voice_activity_voice_adjust_seek_bg_tv)
    TextView mTvBg;
    @BindView(R2.id.voice_activity_voice_adjust_help_iv)
    ImageView mIvHelp;
    @BindView(R2.id.voice_activity_voice_adjust_share_ll)
    LinearLayout mLlShare;

    /**
     * NEW_TASK lets callers pass a non-Activity context such as the application context, from
     * which startActivity would otherwise fail.
     */
    public static void start(Context context, String text, long duration) {
        Intent starter = new Intent(context, VoiceAdjustActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_TEXT, text);
        starter.putExtra(EXTRA_DURATION, duration);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_voice_adjust;
    }

    /**
     * Typed factory; every cast of presenter to VoiceAdjustPresenter below depends on
     * createPresenter returning this object.
     */
    protected VoiceAdjustPresenter buildPresenter() {
        return new VoiceAdjustPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initViews() {
        // The manager is captured by both listeners below; the volume is changed only when a drag
        // ends, while the label follows every step.
        AudioManager audioManager = (AudioManager) getSystemService(StringFogHelper.encode(""));
        mSeekPl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Can also fire when initData calls setProgress, not only on user drags, so the
            // presenter's showEmptyList may run during setup too.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((VoiceAdjustPresenter) presenter).showEmptyList();
                mTvPl.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VolumeDialog.setVolumeByPercent(audioManager, seekBar.getProgress());
            }
        });
        mSeekBg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ((VoiceAdjustPresenter) presenter).showEmptyList();
                mTvBg.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Same shape as the other bar's listener but routed to applyVolumeByPercent instead of
            // setVolumeByPercent.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VolumeDialog.applyVolumeByPercent(audioManager, seekBar.getProgress());
            }
        });
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(VoiceAdjustActivity.this, getResources().getColor(R.color.voice_record_root_bg));
        currentPosition = 0;
        isBusy = false;
        selectedIndexes.clear();
        // The pager is built before the volume setup; setupViewPager ends by calling the
        // presenter's refreshList.
        setupViewPager();
        requestAdjustData();

        // Both seek bars start at the stored volume level, shown as a percentage
        int sessionCount = AppStatsHolder.SettingStore.IntSetting.getValue();
        // The stored setting is a 1-based index into VOLUME_RATIOS, so it must lie between 1 and
        // the array length or this throws; a ratio of 0.75 becomes 75, and the int cast truncates,
        // so 0.755 also gives 75.
        int levelPercent = (int) (VolumeDialog.VOLUME_RATIOS[sessionCount - 1] * 100);
        mTvPl.setText(String.valueOf(levelPercent));
        mTvBg.setText(String.valueOf(levelPercent));
        // Setting progress can trigger each bar's onProgressChanged, which rewrites the same label
        // and calls showEmptyList.
        mSeekBg.setProgress(levelPercent);
        mSeekPl.setProgress(levelPercent);

        // The stored index itself, not the derived percentage, is what VolumeDialog receives here.
        VolumeDialog.setVolumeLevel(sessionCount);
        VolumeDialog.applyLevelVolume(sessionCount);
    }

    /**
     * Delegates only to the presenter's dismiss.
     */
    private void requestAdjustData() {
        ((VoiceAdjustPresenter) presenter).dismiss();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        personSoundFragment = new VoiceAdjustPersonSoundFragment();
        // Only onSoundAdjustFailed is overridden here, so a failure reported by the person page
        // re-applies the current selection with onlyAdjust true.
        personSoundFragment.setListener(new AdjustPersonSoundCallback() {
            @Override
            public void onSoundAdjustFailed(int position, AdjustPersonSoundInfoBean bean) {
                applyAdjust(true);
            }
        });
        bgSoundFragment = new VoiceAdjustBgSoundFragment();
        // The background page re-applies on onSoundAdjusted instead; with a person sound already
        // chosen the pair is applied, and without one a toast appears and the pager jumps to the
        // person page.
        bgSoundFragment.setListener(new AdjustPersonSoundCallback() {
            @Override
            public void onSoundAdjusted(int position, AdjustPersonSoundInfoBean bean) {
                applyAdjust(true);
            }
        });
        fragments.add(personSoundFragment);
        fragments.add(bgSoundFragment);
        // getItem returns the same two instances held in personSoundFragment and bgSoundFragment;
        // page 0 is the person page and page 1 the background page, matching the tab clicks and
        // updateTabStyle.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Empty titles; the tabs are separate views styled by updateTabStyle.
                return "";
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An offscreen limit equal to the page count keeps both pages created, so neither
        // fragment's view is destroyed while the other is shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        ((VoiceAdjustPresenter) presenter).refreshList();
    }

    /**
     * Resets both tabs to the unselected look (12sp, normal weight, indicator hidden), then
     * highlights the chosen one (14sp, bold, indicator shown); a position other than 0 or 1 leaves
     * both unselected.
     */
    private void updateTabStyle(int position) {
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
        llAdjustPersonRoot.setOnClickListener(VoiceAdjustActivity.this);
        llAdjustBgRoot.setOnClickListener(VoiceAdjustActivity.this);
        llControl.setOnClickListener(VoiceAdjustActivity.this);
        ivBack.setOnClickListener(VoiceAdjustActivity.this);
        llSave.setOnClickListener(VoiceAdjustActivity.this);
        mIvHelp.setOnClickListener(VoiceAdjustActivity.this);
        mLlShare.setOnClickListener(VoiceAdjustActivity.this);
    }

    /**
     * Ids are compared in an if chain rather than a switch because R ids in a library module are
     * not constants, which is also why the field annotations use R2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.voice_activity_voice_adjust_bg_root_ll) {
            mViewPager.setCurrentItem(1);

        } else if (id == R.id.voice_activity_voice_adjust_person_root_ll) {
            mViewPager.setCurrentItem(0);

        } else if (id == R.id.voice_activity_voice_adjust_control) {
            // The control button passes onlyAdjust false, so with no person sound selected the
            // user always gets a toast and is moved to the person page.
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            applyAdjust(false);

        } else if (id == R.id.voice_activity_voice_adjust_back_iv) {
            finish();

        } else if (id == R.id.voice_activity_voice_adjust_save_ll) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

            // A background sound is optional for saving; only a missing person sound stops it,
            // with a throttled toast.
            AdjustPersonSoundInfoBean personBean = personSoundFragment.getSelectedPersonSound();
            AdjustPersonSoundInfoBean bgBean = bgSoundFragment.getSelectedBgSound();
            if (personBean == null) {
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return;
            }
            checkAndSave(personBean, bgBean);

        } else if (id == R.id.voice_activity_voice_adjust_help_iv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            WebViewActivity.startWithTitle(getApplicationContext(), StringFogHelper.encode(""), StringFogHelper.encode(""));

        } else if (id == R.id.voice_activity_voice_adjust_share_ll) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Either selection may be null here; the presenter receives them unchecked, together
            // with the share view.
            AdjustPersonSoundInfoBean personBean = personSoundFragment.getSelectedPersonSound();
            AdjustPersonSoundInfoBean bgBean = bgSoundFragment.getSelectedBgSound();
            ((VoiceAdjustPresenter) presenter).showComparisonIn(personBean, bgBean, mLlShare);

        }
    }

    /**
     * The lambda runs only if the dialog calls back with a name; the beans are the ones read at
     * click time, not re-read when the name arrives.
     */
    private void checkAndSave(AdjustPersonSoundInfoBean personBean, AdjustPersonSoundInfoBean bgBean) {
        // Asks for a name first, then saves with it
        VoiceSaveNameDialog.showDialog(this, name -> saveAdjust(personBean, bgBean, name));
    }

    /**
     * Progress becomes a 0 to 1 fraction; the 1.0f factor forces float division, so 75 becomes
     * 0.75f instead of the integer 0. The last argument is always null from here.
     */
    private void saveAdjust(AdjustPersonSoundInfoBean presonBeanParam, AdjustPersonSoundInfoBean bgBeanParem, String name) {
        ((VoiceAdjustPresenter) presenter).playSound(presonBeanParam, bgBeanParem, name, mSeekPl.getProgress() * 1.0f / 100, mSeekBg.getProgress() * 1.0f / 100, null);
    }

    /**
     * onlyAdjust true comes from the fragment callbacks and returns silently when nothing is
     * selected; false comes from the control button. In both modes a missing person sound shows a
     * toast and moves to page 0, while a missing background sound is passed on as null.
     */
    private void applyAdjust(boolean onlyAdjust) {

        AdjustPersonSoundInfoBean presonBeanParam = personSoundFragment.getSelectedPersonSound();
        AdjustPersonSoundInfoBean bgBeanParem = bgSoundFragment.getSelectedBgSound();
        if (onlyAdjust) {
            if (bgBeanParem == null && presonBeanParam == null) return;
        }

        if (presonBeanParam == null) {
            Toast.makeText(VoiceAdjustActivity.this, StringFogHelper.encode(""), Toast.LENGTH_SHORT).show();
            mViewPager.setCurrentItem(0);
            return;
        }
        LogUtils.logDebugChunked(StringFogHelper.encode("") + presonBeanParam + StringFogHelper.encode("") + onlyAdjust);
        ((VoiceAdjustPresenter) presenter).showSelection(presonBeanParam, bgBeanParem, onlyAdjust);

    }

    /**
     * Posting defers the icon change to the UI thread's queue, so the presenter may call this from
     * any thread; showPauseIcon checks for null again because unbind can clear the view before the
     * posted task runs.
     */
    @Override
    public void loadSoundList() {
        if (ivControlState != null) {
            ivControlState.post(this::showPauseIcon);
        }
    }

    private void showPauseIcon() {
        if (ivControlState != null) {
            ivControlState.setImageResource(R.drawable.voice_vector_voice_record_pause);
        }
    }

    /**
     * Same pattern as loadSoundList, but restores the start icon.
     */
    @Override
    public void savePreset() {
        if (ivControlState != null) {
            ivControlState.post(this::showStartIcon);
        }
    }

    private void showStartIcon() {
        if (ivControlState != null) {
            ivControlState.setImageResource(R.drawable.voice_vector_voice_record_start);
        }
    }

    /**
     * Posted like the icon updates; the given string is shown as-is in the time text view.
     */
    @Override
    public void onSoundSelected(String path) {
        tvCountTime.post(() -> showCountTime(path));
    }

    private void showCountTime(String path) {
        if (tvCountTime != null) {
            tvCountTime.setText(path);
        }
    }

    /**
     * tvCountTime is handed to SharePopupWindow only as a view, alongside the path.
     */
    @Override
    public void onSoundPlayed(String path) {
        SharePopupWindow.openShareActivity(this, path, tvCountTime);
    }

    // Back and touches are swallowed while the voice list is handling a click
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of back is consumed; other keys and actions get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (VoiceListAdapter.isClickHandling) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super delivers the event to no view in the window, so
        // any gesture in progress is cut off as well.
        if (VoiceListAdapter.isClickHandling) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
