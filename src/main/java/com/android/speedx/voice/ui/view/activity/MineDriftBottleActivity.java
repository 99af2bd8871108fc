/*
 * Shows a sender's drift bottle records on two ViewPager pages: a text fragment at position 0 and
 * a voice fragment at position 1. Both fragments receive the optional sender info read from the
 * launch intent. The text fragment's data callback forwards its loaded records, or its empty
 * state, to the voice fragment, so the voice page mirrors what the text page fetched. Two header
 * rows switch pages on click, and each page selection restyles the header tabs through
 * updateTabStyle. On destroy the shared VoicePlayer instance is stopped.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.presenter.MineDriftBottlePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleContract;
import com.android.speedx.voice.ui.view.fragment.DriftBottleNormalFragment;
import com.android.speedx.voice.ui.view.fragment.DriftBottleVoiceFragment;
import com.free.common.utils.ViewUtils;
import com.free.common.utils.EventReporter;

import java.util.ArrayList;
import java.util.List;

public class MineDriftBottleActivity extends BaseActivity implements DriftBottleContract.View {
    /**
     * Intent extra key written by startWithInfo and read back in initData; both sides must use
     * this same constant.
     */
    private static final String EXTRA_USER_INFO = StringFogHelper.encode("");

    @BindView(R2.id.voice_activity_mine_drift_vp)
    ViewPager mViewPager;

    @BindView(R2.id.voice_activity_voice__mine_drift_title_tv)
    TextView tvPersonTitle;
    @BindView(R2.id.voice_activity_voice__mine_drift_title_desc)
    View viewPersonTitleDesc;

    @BindView(R2.id.voice_activity_mine_drift_title_tv)
    TextView tvBgTitle;
    @BindView(R2.id.voice_activity_mine_drift_title_desc)
    View viewBgTitleDesc;

    @BindView(R2.id.voice_activity_mine_drift_back_iv)
    ImageView ivBack;

    @BindView(R2.id.voice_activity_voice_adjust_bg_root_ll)
    LinearLayout llVoiceRoot;

    @BindView(R2.id.voice_activity_voice_adjust_person_root_ll)
    LinearLayout llTextRoot;

    @BindView(R2.id.voice_activity_mine_drift_user_title_tv)
    TextView tvTitle;

    /**
     * Stays null when the screen is opened through start() or the intent lacks the extra; the
     * fragments then receive null as well.
     */
    private DriftBottleServerInfo.SendUserInfo sendUserInfo;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context such as an
     * application context.
     */
    public static void startWithInfo(Context context, DriftBottleServerInfo.SendUserInfo sendUserInfo) {
        Intent starter = new Intent(context, MineDriftBottleActivity.class);
        starter.putExtra(EXTRA_USER_INFO, sendUserInfo);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);

    }

    /**
     * Opens the screen without sender info, so initData leaves the title text as the layout
     * defines it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineDriftBottleActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_mine_drift_bottle;
    }

    /**
     * Protected factory that createPresenter delegates to, so a subclass can supply its own
     * presenter.
     */
    protected MineDriftBottlePresenter newPresenter() {
        return new MineDriftBottlePresenter(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, getResources().getColor(R.color.voice_record_root_bg));
        Intent intent = getIntent();
        if(intent != null) {
            // The extra is read back with getSerializableExtra and cast, so it must have been
            // stored as a Serializable.
            sendUserInfo = (DriftBottleServerInfo.SendUserInfo) intent.getSerializableExtra(EXTRA_USER_INFO);
        }
        if(sendUserInfo != null) {
            tvTitle.setText(sendUserInfo.getSendUserName() + StringFogHelper.encode(""));
        }
        // Must run after sendUserInfo is read, because setupViewPager hands it to both fragments.
        setupViewPager();
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        // The "bg" header row selects page 1, the voice fragment, which matches tvBgTitle being
        // highlighted for position 1 in updateTabStyle.
        llVoiceRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        // The "person" header row selects page 0, the text fragment.
        llTextRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
    }

    /**
     * Reports an analytics event before finishing the screen.
     */
    private void onBackClick(View view) {
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""),StringFogHelper.encode(""));
        finish();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        DriftBottleNormalFragment fragment = new DriftBottleNormalFragment();
        fragment.setSendUserInfo(sendUserInfo);
        DriftBottleVoiceFragment voiceFragment = new DriftBottleVoiceFragment();
        voiceFragment.setSendUserInfo(sendUserInfo);

        // The voice fragment is fed from this callback rather than loading on its own: records go
        // to showRecordList, and an empty result goes to showEmptyView.
        fragment.setCallback(new DriftBottleNormalFragment.DataCallback() {
            @Override
            public void onRecords(List<DriftThrowRecordInfoBean.DriftRecordDetailBean> records) {
                voiceFragment.showRecordList(records);
            }

            @Override
            public void onEmpty() {
                voiceFragment.showEmptyView();
            }
        });
        fragments.add(fragment);
        fragments.add(voiceFragment);

        // getItem returns the instances built above instead of creating new ones, so the callback
        // wiring stays attached to the fragments the pager shows.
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
                // Titles are empty because the header tabs are separate views styled by
                // updateTabStyle.
                return "";
            }
        });

        // Only page selection matters here; scroll events are ignored.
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

        // With a limit equal to the page count (2), the pager keeps both fragments alive, so the
        // voice fragment stays attached while the text fragment delivers data.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
    }

    /**
     * First resets both tabs to the unselected look (hidden underline, normal weight, 14 sp,
     * unselected colour), then highlights only the selected one. For position 1, tvBgTitle becomes
     * bold at 16 sp and tvPersonTitle stays at 14 sp. Any other position leaves both tabs
     * unselected.
     */
    private void updateTabStyle(int position) {
        viewBgTitleDesc.setVisibility(View.INVISIBLE);
        tvBgTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvBgTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        tvBgTitle.setTextSize(14);

        viewPersonTitleDesc.setVisibility(View.INVISIBLE);
        tvPersonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPersonTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_not_selected));
        tvPersonTitle.setTextSize(14);

        if (position == 0) {
            viewPersonTitleDesc.setVisibility(View.VISIBLE);
            tvPersonTitle.setTextSize(16);
            tvPersonTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            tvPersonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (position == 1) {
            viewBgTitleDesc.setVisibility(View.VISIBLE);
            tvBgTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvBgTitle.setTextColor(getResources().getColor(R.color.voice_adjust_title_select));
            tvBgTitle.setTextSize(16);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the process-wide VoicePlayer so any playback does not outlive this screen.
        VoicePlayer.getInstance().stop();
    }
}
