/*
 * Shows the pick records of drift bottles, or an empty state when there are none. initData asks
 * DriftBottleNormalPresenter to load throw records for the stored sendUserInfo. showDriftRecords
 * splits them by drift type: type 1 goes to the optional DataCallback, type 2 fills the
 * RecyclerView in reverse order.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceDriftBottleMineAdapter;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleNormalView;
import com.android.speedx.voice.ui.presenter.DriftBottleNormalPresenter;
import com.free.common.utils.EventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DriftBottleNormalFragment extends BaseFragment implements DriftBottleNormalView.EmptyStateListener {
  @BindView(R.id.voice_activity_normal_drift_root)
  RelativeLayout rlEmptyRoot;
  @BindView(R.id.voice_activity_normal_drift_btn)
  Button btnEmpty;
  @BindView(R.id.voice_activity_normal_drift_tv)
  TextView tvEmptyTips;
  @BindView(R.id.voice_frag_normal_drift_rl)
  RecyclerView recyclerView;

  /**
   * Optional receiver of the type-1 records; null means they are simply not passed on.
   */
  private DataCallback callback;

  /**
   * Null keeps the default empty state; when set, showEmptyView hides the button and changes the
   * tip text.
   */
  private DriftBottleServerInfo.SendUserInfo sendUserInfo;

  public abstract static class DataCallback {
    public abstract void onRecords(List<DriftThrowRecordInfoBean.DriftRecordDetailBean> normalRecords);
    public abstract void onEmpty();
  }

  @Override
  public Activity getHostActivity() {
    return super.getActivity();
  }

  @Override
  protected BasePresenter createPresenter() {
    return createNormalPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.voice_fragment_normal_drift_bottle;
  }

  protected DriftBottleNormalPresenter createNormalPresenter() {
    return new DriftBottleNormalPresenter(this);
  }

  /**
   * Passes sendUserInfo as it is at this moment, so setSendUserInfo must come first; an unset
   * value is sent as null.
   */
  @Override
  protected void initData() {
    ((DriftBottleNormalPresenter) presenter).loadThrowRecord(sendUserInfo);
  }

  @Override
  protected void initListeners() {

    btnEmpty.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getActivity is null once detached, so the finish is guarded, while the DataCache call
        // still runs either way.
        FragmentActivity activity = getActivity();
        if (activity != null) {
          activity.finish();
        }
        DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
      }
    });

  }

  @Override
  public void showEmptyView() {
    // Reported on every call, including the path through showDriftRecords when there are no pick
    // records.
    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

    rlEmptyRoot.setVisibility(View.VISIBLE);

    if (sendUserInfo != null) {
      btnEmpty.setVisibility(View.GONE);
      tvEmptyTips.setText(StringFogHelper.encode(""));
    }
  }

  @Override
  public void showDriftRecords(final DriftThrowRecordInfoBean driftThrowRecordInfoBean) {
    // A null list sends an empty list to the callback and shows the empty state; an empty non-null
    // list reaches the same end through the loop.
    List<DriftThrowRecordInfoBean.DriftRecordDetailBean> records = driftThrowRecordInfoBean.getData();
    if (records == null) {
      if (callback != null) {
        callback.onRecords(new ArrayList<DriftThrowRecordInfoBean.DriftRecordDetailBean>());
      }
      showEmptyView();
      return;
    }
    List<DriftThrowRecordInfoBean.DriftRecordDetailBean> normalThrowRecords = new ArrayList<>();

    List<DriftThrowRecordInfoBean.DriftRecordDetailBean> normalPickRecords = new ArrayList<>();

    // Example: types 1,2,3,2 for records a,b,c,d give throw [a] and pick [b,d]; c matches neither
    // type and is dropped.
    for (DriftThrowRecordInfoBean.DriftRecordDetailBean driftRecordDetailBean : records) {
      if (driftRecordDetailBean.getDriftType() == 1) {
        normalThrowRecords.add(driftRecordDetailBean);
      } else if (driftRecordDetailBean.getDriftType() == 2) {
        normalPickRecords.add(driftRecordDetailBean);
      }
    }

    // The callback gets the throw list even when it is empty or when the pick list is empty.
    if (callback != null) {
      callback.onRecords(normalThrowRecords);
    }

    if (normalPickRecords.size() == 0) {
      showEmptyView();
    } else {
      // Reverses the received order in place, so with pick [b,d] the list shows d first.
      Collections.reverse(normalPickRecords);

      EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));

      // Each call builds a new adapter and layout manager, replacing any earlier list.
      VoiceDriftBottleMineAdapter voiceDriftBottleMineAdapter =
          new VoiceDriftBottleMineAdapter(getActivity(), normalPickRecords, recyclerView);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(voiceDriftBottleMineAdapter);
    }
  }

  public void setCallback(DataCallback callback) {
    this.callback = callback;
  }

  public void setSendUserInfo(DriftBottleServerInfo.SendUserInfo sendUserInfo) {
    this.sendUserInfo = sendUserInfo;
  }
}
