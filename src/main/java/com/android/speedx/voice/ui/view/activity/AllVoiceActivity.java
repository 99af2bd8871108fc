/*
 * Shows voice lists as pages of a ViewPager, with a vertical RecyclerView of titles that stays in
 * step with the current page. The list passed to onListLoaded rebuilds the fragment and title
 * lists. It then either creates the pager adapter, on the first load only, or tells the existing
 * one to refresh. After that it rebuilds the title adapter and the page-change listener. Tapping a
 * title moves the pager, and moving the pager reports an event, marks that title selected and
 * scrolls the title list to it. The fragments and titles fields are shared state that the pager
 * adapter reads on demand.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoicePageTitleAdapter;
import com.android.speedx.voice.bean.VoiceMainPageBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.VoiceMainPageContract;
import com.android.speedx.voice.ui.presenter.VoiceListPresenter;
import com.android.speedx.voice.ui.view.fragment.VoicePageListFragment;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AllVoiceActivity extends BaseActivity implements VoiceMainPageContract.VoiceMainPagePresenter {

    /**
     * Key under which start stores the classify string in the Intent extras.
     */
    public static final String EXTRA_DATA = StringFogHelper.encode("");

    @BindView(R2.id.voice_activity_all_voice_list_vp)
    ViewPager mViewPager;
    @BindView(R2.id.voice_activity_all_voice_list_rl)
    RecyclerView rlVoiceTitle;
    @BindView(R2.id.voice_activity_all_voice_back_rl)
    RelativeLayout rvBack;

    /**
     * Created on the first load and kept; later loads reuse it through notifyDataSetChanged.
     */
    private FragmentStatePagerAdapter pagerAdapter;
    private VoicePageTitleAdapter titleAdapter;
    /**
     * Read by the pager adapter on every getItem and getCount call; setupPages clears and refills
     * this same instance, so the adapter sees new pages without being replaced.
     */
    private List<Fragment> fragments;
    /**
     * Replaced by a new list on each load; the adapter reads the field itself, so it always uses
     * the latest list.
     */
    private List<String> titles;

    @Override
    protected BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as an
     * application context or service.
     */
    public static void start(Context context, String classify) {
        Intent intent = new Intent(context, AllVoiceActivity.class);
        intent.putExtra(EXTRA_DATA, classify);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_all_voice;
    }

    @Override
    protected void initData() {
        // Base setup runs first; the refresh then goes through presenter, cast to
        // VoiceListPresenter because createPresenterImpl builds that type.
        super.initData();
        ViewUtils.setStatusBarColor(AllVoiceActivity.this, Color.parseColor(StringFogHelper.encode("")));
        ((VoiceListPresenter) presenter).onRefresh();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initListeners() {
        rvBack.setOnClickListener(v -> onBackClick(v));
    }


    /**
     * Protected so a subclass can supply another VoiceListPresenter; createPresenter returns it
     * and initData casts presenter back to this type.
     */
    protected VoiceListPresenter createPresenterImpl() {
        return new VoiceListPresenter(this);
    }

    @Override
    public void onListLoaded(List<VoiceMainPageBean.VoiceListBean> voiceListBeans) {
        setupPages(voiceListBeans);
    }

    /**
     * Builds one page per data element in order, so page i, title i and data.get(i) always match;
     * for example, 3 items give 3 fragments and 3 titles, with index 1 pairing with data.get(1),
     * and an empty list gives a pager with zero pages.
     */
    private void setupPages(List<VoiceMainPageBean.VoiceListBean> data) {
        titles = new ArrayList<>();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // Clearing rather than reassigning keeps the instance the adapter already reads.
        fragments.clear();

        VoiceMainPageBean.VoiceListBean voiceOne;
        for (int i = 0; i < data.size(); i++) {
            voiceOne = data.get(i);
            fragments.add(VoicePageListFragment.newInstance(voiceOne.getVoiceOneUrl(), voiceOne.getVoiceOneId()));
            titles.add(voiceOne.getVoiceOneName());
        }

        // Later loads only notify; because getItemPosition returns POSITION_NONE, the pager then
        // drops and re-creates every page.
        if (pagerAdapter == null) {
            setupPager(data);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Both are rebuilt on every load so they capture the new data list rather than an earlier
        // one.
        setupTitles(data);
        setupPageListener(data);
    }

    private void setupTitles(List<VoiceMainPageBean.VoiceListBean> data) {
        // Copy so the title adapter holds its own list, unaffected by later changes to the
        // caller's list.
        List<VoiceMainPageBean.VoiceListBean> mData = new ArrayList<>(data);
        titleAdapter = new VoicePageTitleAdapter(mData);
        // Title taps only move the pager; the pager's listener then updates the selected title, so
        // selection changes flow through one path.
        titleAdapter.setPageSelectListener(new VoicePageTitleAdapter.PageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position);
            }
        });
        SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(getHostActivity(), RecyclerView.VERTICAL);
        rlVoiceTitle.setLayoutManager(linearLayoutManager);
        rlVoiceTitle.setAdapter(titleAdapter);
    }

    private void setupPageListener(List<VoiceMainPageBean.VoiceListBean> data) {
        // Clearing first stops listeners from earlier loads piling up and indexing into a stale
        // data list.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Indexes data by page position, which relies on pages having been built from this
                // same list in the same order.
                VoiceMainPageBean.VoiceListBean voiceOne = data.get(position);
                EventReporter.reportEventWithParam(
                        StringFogHelper.encode(""),
                        StringFogHelper.encode(""),
                        StringFogHelper.encode(""),
                        String.valueOf(voiceOne.getVoiceOneId())
                );
                titleAdapter.setSelectedPosition(position);
                // Keeps the selected title in view in the vertical list.
                rlVoiceTitle.scrollToPosition(position);
            }
        });
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        mViewPager.setOffscreenPageLimit(3);
        // Returns the pager to the first page after each load.
        mViewPager.setCurrentItem(0);
    }

    private void setupPager(List<VoiceMainPageBean.VoiceListBean> data) {
        // Serves fragments straight from the shared fragments list, so its count and content
        // follow whatever setupPages last put there.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
                return titles.get(position);
            }

            // Makes the pager rebuild its pages on notifyDataSetChanged
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
    }
}
