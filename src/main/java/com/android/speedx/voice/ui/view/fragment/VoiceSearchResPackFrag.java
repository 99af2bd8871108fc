/*
 * Shows search result packs in a three-column grid, taking the list from the fragment's arguments.
 * newInstance stores the list in a Bundle as a Serializable. initData reads it back and calls
 * setupGrid, or shows the empty layout when the list is missing or empty. The fragment's presenter
 * is a VoiceSearchPackListPresenter.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceSearchResultListAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractSix;
import com.android.speedx.voice.ui.presenter.VoiceSearchPackListPresenter;
import com.android.speedx.voice.utils.OffsetDecoration;
import com.free.common.config.AppContext;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.CastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceSearchResPackFrag extends BaseFragment implements BlankContractSix.BlankSixPresenter {
  private static final String ARG_LIST = StringFogHelper.encode("");
  /**
   * SPAN_COUNT is the number of columns the GridLayoutManager lays out per row.
   */
  private static final int SPAN_COUNT = 3;
  @BindView(R.id.voice_fragment_voice_search_pack_list_rl)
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
   * Creating the fragment through this method is what lets initData find the list under ARG_LIST.
   */
  public static VoiceSearchResPackFrag newInstance(ArrayList<VoiceDataBean.VoiceListBean.VoiceOneListBean> list) {
    VoiceSearchResPackFrag fragment = new VoiceSearchResPackFrag();
    Bundle args = new Bundle();
    args.putSerializable(ARG_LIST, list);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.voice_fragment_layout_voice_search_pack_list;
  }

  @Override
  protected void initData() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // This cast is unchecked; the element types are not verified here.
      List<BaseItemBean> list = (List<BaseItemBean>) CastUtils.cast(arguments.getSerializable(ARG_LIST));
      if (list != null && list.size() != 0) {
        setupGrid(list);
      } else {
        mLlEmpty.setVisibility(View.VISIBLE);
      }
    }
  }

  private void setupGrid(List<BaseItemBean> list) {
    // The pixel sizes come from the application context rather than the activity. The four put
    // calls each store 4dp converted to pixels for OffsetDecoration.
    Context context = AppContext.getInstance().getContext();
    HashMap<String, Integer> spaceMap = new HashMap<>();
    spaceMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(context, 4f));
    spaceMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(context, 4f));
    spaceMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(context, 4f));
    spaceMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(context, 4f));
    VoiceSearchResultListAdapter adapter = new VoiceSearchResultListAdapter(getActivity(), list, recyclerView);
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
    // The decoration is added only when the list has none yet, so a repeated setup does not stack
    // the offsets.
    if (recyclerView.getItemDecorationCount() < 1) {
      recyclerView.addItemDecoration(new OffsetDecoration(spaceMap));
    }
    // Each call installs a fresh GridLayoutManager and adapter, replacing any earlier ones.
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  protected VoiceSearchPackListPresenter newPresenter() {
    return new VoiceSearchPackListPresenter(this);
  }
}
