/*
 * Shows a vertical list of search results passed in through the fragment's arguments. newInstance
 * stores the list as a Serializable in a Bundle. initData reads it back and either builds the
 * RecyclerView through setupList or, if the list is missing or empty, shows the empty-state
 * layout. A VoiceDetailPresenter is created for the fragment, and its onItemsLoaded callback also
 * goes through setupList.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceSearchResListAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailItemBean;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BaseItemRefreshContract;
import com.android.speedx.voice.ui.presenter.VoiceDetailPresenter;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.android.speedx.voice.utils.SpacingItemDecoration;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.CastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceSearchResListFrag extends BaseFragment implements BaseItemRefreshContract.BaseItemRefreshPresenter {
  private static final String ARG_LIST = StringFogHelper.encode("");
  @BindView(R.id.voice_fragment_voice_search_list_rl)
  RecyclerView recyclerView;
  @BindView(R.id.voice_fragment_voice_search_result_empty)
  LinearLayout mLlEmpty;

  @Override
  public Activity getHostActivity() {
    return super.getActivity();
  }

  @Override
  protected BasePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * The list must be an ArrayList because the Bundle stores it as Serializable. The fragment must
   * be created through this method for initData to find the list under ARG_LIST.
   */
  public static VoiceSearchResListFrag newInstance(ArrayList<VoiceTypeDetailItemBean> list) {
    VoiceSearchResListFrag fragment = new VoiceSearchResListFrag();
    Bundle args = new Bundle();
    args.putSerializable(ARG_LIST, list);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.voice_fragment_layout_voice_search_list;
  }

  @Override
  protected void initData() {
    Bundle arguments = getArguments();
    // With no arguments at all, neither the list nor the empty view is shown.
    if (arguments != null) {
      // This cast is unchecked, so a wrong element type only shows up where the adapter reads the
      // items.
      List<BaseItemBean> list = (List<BaseItemBean>) CastUtils.cast(arguments.getSerializable(ARG_LIST));
      if (list != null && list.size() > 0) {
        setupList(list);
      } else {
        mLlEmpty.setVisibility(View.VISIBLE);
      }
    }
  }

  private void setupList(List<BaseItemBean> list) {
    HashMap<String, Integer> position = new HashMap<>();
    // The spacing map holds one entry, 12dp converted to pixels for the current screen density.
    position.put(StringFogHelper.encode(""), DensityUtils.dpToPx(getActivity(), 12f));
    VoiceSearchResListAdapter adapter = new VoiceSearchResListAdapter(getActivity(), list, recyclerView);
    SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getActivity());
    // Nested scrolling is off, so the list does not pass scroll deltas to a scrolling parent.
    // Fixed size tells the RecyclerView that adapter changes do not change its own size.
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setFocusable(false);
    recyclerView.addItemDecoration(new SpacingItemDecoration(position));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemViewCacheSize(-1);
    // The cast to SimpleItemAnimator fails for other animator types, and the catch ignores that so
    // setup still finishes. Turning off change animations stops item updates from cross-fading.
    try {
      RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
      if (itemAnimator != null) {
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
      }
    } catch (Exception ignore) {

    }
  }

  protected VoiceDetailPresenter newPresenter() {
    return new VoiceDetailPresenter(this);
  }

  /**
   * The presenter's result replaces the list through the same setup path as the arguments.
   */
  @Override
  public void onItemsLoaded(List<BaseItemBean> list) {
    setupList(list);
  }
}
