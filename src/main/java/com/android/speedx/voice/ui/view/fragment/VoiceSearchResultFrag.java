/*
 * Shows search results as up to two tabbed pages. The host passes a recommended voice list and a
 * type list through newInstance, initData reads them back from the arguments, and showResults
 * builds one child fragment for each non-empty list. When both lists are null or empty, only the
 * empty layout is shown and no adapter is set. Otherwise a FragmentPagerAdapter over the collected
 * fragments drives the ViewPager, and the TabLayout is linked to it with a custom view per tab
 * whose text size, color and underline change on select. tabTitles and the fragments list are
 * filled in the same order, so index i in both names the same page.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PlaceholderContract;
import com.android.speedx.voice.ui.presenter.DriftDetailPresenter;
import com.free.common.utils.CastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class VoiceSearchResultFrag extends BaseFragment implements PlaceholderContract.PlaceholderPresenter {

    @BindView(R.id.voice_fragment_voice_search_result_vp)
    ViewPager mViewPager;
    @BindView(R.id.voice_fragment_voice_search_result_tl)
    TabLayout mTabLayout;

    @BindView(R.id.voice_fragment_voice_search_result_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.voice_fragment_voice_search_result_content)
    LinearLayout mLlContent;


    /**
     * Bundle keys shared by newInstance, which writes, and initData, which reads; both sides must
     * use the same constant or the lists come back as null.
     */
    private static final String LIST_ARG_KEY = StringFogHelper.encode("");
    private static final String TYPE_LIST_ARG_KEY = StringFogHelper.encode("");

    /**
     * Page titles in page order, rebuilt on each showResults call and read by the adapter's
     * getPageTitle and by createTabView.
     */
    private List<String> tabTitles;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to the protected newPresenter, so a subclass can supply a different
        // DriftDetailPresenter without touching this override.
        return newPresenter();
    }

    /**
     * Either list may be null or empty; showResults treats null the same as empty, so passing two
     * nulls yields the empty view.
     */
    public static VoiceSearchResultFrag newInstance(ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> recommendList, ArrayList<VoiceTypeDetailItemBean> typeList) {
        VoiceSearchResultFrag fragment = new VoiceSearchResultFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIST_ARG_KEY, recommendList);
        bundle.putSerializable(TYPE_LIST_ARG_KEY, typeList);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected DriftDetailPresenter newPresenter() {
        return new DriftDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_voice_search_result;
    }

    @Override
    protected void initData() {
        // Arguments are absent only when the fragment was created without newInstance; then
        // nothing is shown or hidden and the layout keeps its default visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> list = (ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean>)
                    CastUtils.cast(bundle.getSerializable(LIST_ARG_KEY));
            ArrayList<VoiceTypeDetailItemBean> typeList = (ArrayList<VoiceTypeDetailItemBean>)
                    CastUtils.cast(bundle.getSerializable(TYPE_LIST_ARG_KEY));
            showResults(list, typeList);
        }
    }

    private void showResults(ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> list, ArrayList<VoiceTypeDetailItemBean> typeList) {

        tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        // Nothing found in either list: show the empty view
        if ((list == null || list.size() == 0) && (typeList == null || typeList.size() == 0)) {
            mLlEmpty.setVisibility(View.VISIBLE);
            // The content stays INVISIBLE rather than GONE here, so it still takes up layout space
            // behind the empty view.
            mLlContent.setVisibility(View.INVISIBLE);
            return;
        }

        // The recommended list always becomes the first page when present. With only the type list
        // non-empty, that list is page 0 and gets the selected styling from createTabView.
        if (list != null && list.size() > 0) {
            VoiceSearchResPackFrag recommendFrag = VoiceSearchResPackFrag.newInstance(list);
            fragments.add(recommendFrag);
            tabTitles.add(StringFogHelper.encode(""));
        }
        if (typeList != null && typeList.size() > 0) {
            VoiceSearchResListFrag typeFrag = VoiceSearchResListFrag.newInstance(typeList);
            fragments.add(typeFrag);
            tabTitles.add(StringFogHelper.encode(""));
        }



        mLlEmpty.setVisibility(View.GONE);
        mLlContent.setVisibility(View.VISIBLE);
        // The child fragment manager is used because the pages are nested inside this fragment;
        // getItem and getCount read the local fragments list captured when this method runs.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return tabTitles.get(position);
            }
        };

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Fixed mode shows every tab at once without scrolling, which suits at most two tabs.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the custom views
        // must be attached after this call or they would be discarded.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
        // The selected tab gets 14sp text, a visible underline view and one color; an unselected
        // tab gets 12sp, a hidden underline and the other color. Page 0 is already selected before
        // this listener is added, so its initial look comes from createTabView instead.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                } else {
                    View view = tab.getCustomView();
                    if (view == null) {
                        return;
                    }
                    TextView textView = view.findViewById(R.id.voice_view_layout_voice_list_tv_title);
                    View tab_scroll_view = view.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
                    tab_scroll_view.setVisibility(View.VISIBLE);
                    textView.setTextSize(14);
                    textView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                } else {
                    TextView textView = view.findViewById(R.id.voice_view_layout_voice_list_tv_title);
                    View tab_scroll_view = view.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
                    tab_scroll_view.setVisibility(View.INVISIBLE);
                    textView.setTextSize(12);
                    textView.setTextColor(Color.parseColor(StringFogHelper.encode("")));

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A limit equal to the page count (1 or 2) keeps every page's fragment alive while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
    }

    /**
     * Inflates the tab title layout with no parent, sets its title from tabTitles, and gives
     * position 0 the selected styling because page 0 is the current item. Other positions keep the
     * layout's default look until they are selected.
     */
    private View createTabView(int position) {
        View view = LayoutInflater.from(mTabLayout.getContext())
                .inflate(R.layout.voice_view_layout_voice_list_title, null);
        TextView textView = view.findViewById(R.id.voice_view_layout_voice_list_tv_title);
        textView.setText(tabTitles.get(position));
        if (position == 0) {
            View tab_scroll_view = view.findViewById(R.id.voice_view_layout_voice_list_view_scroll);
            tab_scroll_view.setVisibility(View.VISIBLE);
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }

        return view;
    }


}
