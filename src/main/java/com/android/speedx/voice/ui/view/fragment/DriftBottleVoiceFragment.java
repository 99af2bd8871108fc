/*
 * Shows drift-bottle record entries in a RecyclerView, or an empty-state panel when there are
 * none, inside a BaseFragment whose presenter is a RecordPresenter built with this fragment as its
 * view. showRecordList either reverses the list in place and attaches a
 * VoiceDriftBottleMineAdapter, or reveals the empty panel. sendUserInfo, set through
 * setSendUserInfo, must be set before either view is shown to change the empty panel.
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
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceDriftBottleMineAdapter;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.bean.DriftThrowRecordInfoBean;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractFive;
import com.android.speedx.voice.ui.presenter.RecordPresenter;
import com.free.common.utils.EventReporter;

import java.util.Collections;
import java.util.List;

public class DriftBottleVoiceFragment extends BaseFragment implements BlankContractFive.BlankFivePresenter {

    @BindView(R2.id.voice_frag_voice_drift_rl)
    RecyclerView recyclerView;
    @BindView(R2.id.voice_activity_normal_drift_root)
    RelativeLayout rlEmptyRoot;
    @BindView(R2.id.voice_activity_normal_drift_btn)
    Button btnEmpty;
    @BindView(R2.id.voice_activity_normal_drift_tv)
    TextView tvEmptyTips;

    /**
     * Null until setSendUserInfo is called; when non-null, the empty state hides btnEmpty and
     * replaces the tip text.
     */
    private DriftBottleServerInfo.SendUserInfo sendUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_voice_drift_bottle;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Split from createPresenter so a subclass can supply a different RecordPresenter.
     */
    protected RecordPresenter newPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so finish is skipped
                // then, but the DataCache call below still runs.
                FragmentActivity activity = getActivity();
                if (activity != null) activity.finish();
                DataCache.getInstance().invokeAllConfigs(StringFogHelper.encode(""));
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Applies the same empty-state rules as the empty branch of showRecordList, without reporting
     * an event.
     */
    public void showEmptyView() {
        rlEmptyRoot.setVisibility(View.VISIBLE);
        if (sendUserInfo != null) {
            btnEmpty.setVisibility(View.GONE);
            tvEmptyTips.setText(StringFogHelper.encode(""));
        }
    }

    public void showRecordList(List<DriftThrowRecordInfoBean.DriftRecordDetailBean> driftRecordDetailBeans) {
        // Null and empty lists take the same path: an event is reported and the empty panel is
        // shown.
        if (driftRecordDetailBeans == null || driftRecordDetailBeans.size() == 0) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            rlEmptyRoot.setVisibility(View.VISIBLE);
            if (sendUserInfo != null) {
                btnEmpty.setVisibility(View.GONE);
                tvEmptyTips.setText(StringFogHelper.encode(""));
            }
        } else {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Reverses the caller's list in place, so a list [a, b, c] is displayed and left as
            // [c, b, a].
            Collections.reverse(driftRecordDetailBeans);
            // A new adapter and layout manager are built on each non-empty call, replacing
            // whatever the RecyclerView showed before.
            VoiceDriftBottleMineAdapter mineAdapter = new VoiceDriftBottleMineAdapter(getActivity(), driftRecordDetailBeans, recyclerView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mineAdapter);
        }
    }

    public void setSendUserInfo(DriftBottleServerInfo.SendUserInfo sendUserInfo) {
        this.sendUserInfo = sendUserInfo;
    }
}
