/*
 * Shows two tag clouds on a search screen, one of hot entries and one of past searches, plus an
 * optional native ad above them. initData asks the SearchHistoryPresenter for data and starts the
 * ad load. The presenter's callbacks then fill the layouts: onItemsAppended fills the hot layout
 * and onItemsLoaded fills the history layout, each building a fresh adapter and tag-click handler.
 * A tapped tag is reported as an event and then passed to a listener the host sets through
 * setHotClickListener or setHistoryClickListener. The delete text sends onRefresh to the
 * presenter.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceSearchHistoryAdapter;
import com.android.speedx.voice.adapter.VoiceSearchHotAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceDataBean;
import com.android.speedx.voice.bean.VoiceSearchListHistoryBean;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BaseItemListContract;
import com.android.speedx.voice.ui.presenter.SearchHistoryPresenter;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Random;

import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class VoiceSearchHistoryFrag extends BaseFragment implements View.OnClickListener,
  BaseItemListContract.BaseItemListPresenter {
  public static final int MAX_ITEM_COUNT = 4;
  @BindView(R.id.voice_fragment_voice_search_history_rl)
  RecyclerView mRlHistory;
  @BindView(R.id.voice_fragment_voice_search_hot_rl)
  RecyclerView mRlHot;
  @BindView(R.id.voice_fragment_voice_search_delete_tv)
  TextView mTvDelete;
  @BindView(R.id.voice_fragment_voice_search_hot_tfl)
  TagFlowLayout mHotFlowLayout;
  @BindView(R.id.voice_fragment_voice_search_history_tfl)
  TagFlowLayout mHisFlowLayout;
  @BindView(R.id.voice_fragment_search_history_ad_container_rl)
  RelativeLayout adContainer;
  private VoiceSearchHistoryAdapter historyAdapter;
  /**
   * These listeners stay null until the host sets them; until then a tap on a tag is only reported
   * as an event.
   */
  private VoiceSearchHistoryAdapter.HistoryClickListener historyClickListener;
  private VoiceSearchHotAdapter.HotClickListener hotClickListener;

  @Override
  public Activity getHostActivity() {
    return super.getActivity();
  }

  @Override
  protected BasePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * This method is protected so a subclass can supply a SearchHistoryPresenter subtype. Every
   * presenter cast in this class assumes the result is a SearchHistoryPresenter, so returning any
   * other type makes those casts throw ClassCastException.
   */
  protected SearchHistoryPresenter newPresenter() {
    return new SearchHistoryPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.voice_fragment_voice_search_history;
  }

  /**
   * initData calls onRetry and then onLoadMore on the presenter before starting the ad. The lists
   * arrive later through onItemsAppended and onItemsLoaded, not as return values.
   */
  @Override
  protected void initData() {
    ((SearchHistoryPresenter) presenter).onRetry();
    ((SearchHistoryPresenter) presenter).onLoadMore();
    loadNativeAd();
  }

  private void loadNativeAd() {
    // When isTier2Allowed returns true, no loader is created and the ad container keeps whatever
    // visibility the layout gives it.
    if (AppStatsHolder.PermissionChecker.isTier2Allowed()){
      return;
    }
    // The loader gets the host activity and the sample native-ad layout, which the loaded ad is
    // rendered with.
    NativeAdLoader loader = new NativeAdLoader(getActivity(), StringFogHelper.encode(""), R.layout.voice_layout_native_ad_view_sample);
    // 设置回调函数
    loader.setListener(new NativeAdLoader.Listener() {
      @Override
      public void onAdLoaded(ViewAdNode vna) {
        // The container is made visible only after an ad arrives, and then the ad view is rendered
        // into it. onAdReady and onAdError leave the container unchanged.
        adContainer.setVisibility(View.VISIBLE);
        vna.renderInto(adContainer);
      }

      @Override
      public void onAdReady() {

      }

      @Override
      public void onAdError(AdChainLink acl) {
      }
    });

    loader.setSize(-1, -1);
    loader.loadAd(1);
  }

  @Override
  protected void initListeners() {
    mTvDelete.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Only the delete text is registered in initListeners, so its id is the only case handled
    // here.
    switch (v.getId()) {
      case R.id.voice_fragment_voice_search_delete_tv:
        ((SearchHistoryPresenter) presenter).onRefresh();
        break;
    }
  }

  @Override
  public void onItemsAppended(List<BaseItemBean> list) {
    // Each call replaces the hot layout's adapter with one over the new list, so earlier hot tags
    // are dropped, not merged. Every item must be a VoiceOneListBean, or the casts in getView and
    // onTagClick throw. Each tag shows getVoiceTwoName.
    mHotFlowLayout.setAdapter(new TagAdapter<BaseItemBean>(list) {
      @Override
      public View getView(FlowLayout parent, int position, BaseItemBean baseItemBean) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean bean = (VoiceDataBean.VoiceListBean.VoiceOneListBean) list.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_item_layout_voice_search_hot, mHotFlowLayout, false);
        TextView tvCount = view.findViewById(R.id.voice_item_voice_search_hot_tv_count);
        tvCount.setText(bean.getVoiceTwoName());
        return tvCount;
      }
    });

    mHotFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        VoiceDataBean.VoiceListBean.VoiceOneListBean item = (VoiceDataBean.VoiceListBean.VoiceOneListBean) list.get(position);
        // The event parameter is a fixed prefix joined with a random digit from 0 to 4
        // (nextInt(5)), followed by the tapped item's name.
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
          StringFogHelper.encode("") + new Random().nextInt(5),item.getVoiceTwoName());
        // hotClickListener is read at tap time, so a listener set after the tags are shown still
        // receives taps.
        if (hotClickListener != null) {
          hotClickListener.onClick(item);
        }
        return true;
      }
    });

  }

  @Override
  public void onItemsLoaded(List<BaseItemBean> list) {
    // This works the same way as the hot layout but for the history layout. Items must be
    // VoiceSearchListHistoryBean.HistoryBean or the casts throw, and each tag shows getSearchName.
    mHisFlowLayout.setAdapter(new TagAdapter<BaseItemBean>(list) {
      @Override
      public View getView(FlowLayout parent, int position, BaseItemBean baseItemBean) {
        VoiceSearchListHistoryBean.HistoryBean bean = (VoiceSearchListHistoryBean.HistoryBean) list.get(position);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_item_layout_voice_search_hot, mHotFlowLayout, false);
        TextView tvCount = view.findViewById(R.id.voice_item_voice_search_hot_tv_count);
        tvCount.setText(bean.getSearchName());
        return tvCount;
      }
    });

    mHisFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent) {
        VoiceSearchListHistoryBean.HistoryBean item = (VoiceSearchListHistoryBean.HistoryBean) list.get(position);
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""),
          StringFogHelper.encode("") + new Random().nextInt(5),item.getSearchName());
        if (historyClickListener != null) {
          // historyClickListener is also read at tap time rather than captured when the tags are
          // built.
          historyClickListener.onClick(item);
        }
        return true;
      }
    });

  }

  /**
   * The host calls this to reload the history. It sends onLoadMore to the presenter again, and the
   * new list arrives through onItemsLoaded.
   */
  public void refreshHistory() {
    ((SearchHistoryPresenter) presenter).onLoadMore();
  }

  /**
   * The listener is always stored for the history tags. It is passed on to historyAdapter only
   * when that adapter is non-null.
   */
  public void setHistoryClickListener(VoiceSearchHistoryAdapter.HistoryClickListener historyClickListener) {
    this.historyClickListener = historyClickListener;
    if (historyAdapter != null) {
      historyAdapter.setClickListener(historyClickListener);
    }
  }

  /**
   * Because the field is read at each hot-tag tap, the listener can be set before or after the hot
   * list arrives.
   */
  public void setHotClickListener(VoiceSearchHotAdapter.HotClickListener hotClickListener) {
    this.hotClickListener = hotClickListener;
  }
}
