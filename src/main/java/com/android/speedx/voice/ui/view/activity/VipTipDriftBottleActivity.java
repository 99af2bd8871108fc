/*
 * Shows a drift-bottle tips page with two online counts, a list of user comments, a close icon and
 * an open button. Views arrive through Butter Knife fields. The presenter comes from
 * createPresenter() and is reached through the inherited presenter field, cast to
 * DriftBottlePresenter at each use. initData() makes two presenter calls, then sets the button
 * label from remote config and starts ViewPulseAnimator on the button root. onTipRangeChanged()
 * and showCommentTips() implement DriftTipsContract.DriftTipsPresenter and are how counts and
 * comments reach the views.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.DriftUserCommentAdapter;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.bean.VoiceDriftBottleOpenTipsInfoBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftTipsContract;
import com.android.speedx.voice.ui.presenter.DriftBottlePresenter;
import com.android.speedx.voice.utils.ViewPulseAnimator;
import com.free.common.utils.ViewUtils;
import com.free.common.utils.LogUtils;

import java.util.ArrayList;

public class VipTipDriftBottleActivity extends BaseActivity implements View.OnClickListener, DriftTipsContract.DriftTipsPresenter {

    /**
     * Package-visible so VipTipDriftBottleActivity_ViewBinding can assign it. Like the fields
     * below, it is null before binding and after unbind.
     */
    @BindView(R.id.voice_drift_bottle_open_tip_comment_rl)
    RecyclerView recyclerView;

    @BindView(R.id.voice_activity_drift_bottle_open_tips_close_iv)
    ImageView ivClose;
    @BindView(R.id.voice_view_drift_bottle_boy_online_number_tv)
    TextView tvOnlineBoyNumber;
    @BindView(R.id.voice_view_drift_bottle_girl_online_number_tv)
    TextView tvOnlineGirlNumber;
    @BindView(R.id.voice_activity_drift_bottle_open_btn_root)
    LinearLayout llOpenBtnRoot;
    @BindView(R.id.voice_activity_drift_bottle_open_btn)
    TextView tvOpenBtn;

    /**
     * initData() and onClick() cast the result to DriftBottlePresenter, so this must keep
     * returning one.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createDriftBottlePresenter();
    }

    /**
     * Passes this activity to the presenter. An override must still return a DriftBottlePresenter
     * for the casts elsewhere to hold.
     */
    protected DriftBottlePresenter createDriftBottlePresenter() {
        return new DriftBottlePresenter(this);
    }


    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting the page from a Context that is not an activity, such
     * as an application context or a service.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, VipTipDriftBottleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_bottle_open_tips;
    }

    /**
     * Both listeners go to onClick(), which tells the views apart by id.
     */
    @Override
    protected void initListeners() {
        ivClose.setOnClickListener(this);
        llOpenBtnRoot.setOnClickListener(this);

    }

    /**
     * The empty body with no super call means the back key leaves the page open. Within this
     * class, finish() is called only from the close icon's click.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.decrypt("")));
        ((DriftBottlePresenter) presenter).onTipsClosed();

        ((DriftBottlePresenter) presenter).hideTips();
        // The label is set before the animation starts on its parent row.
        updateOpenBtnText();
        startOpenBtnAnimation();
    }

    private void startOpenBtnAnimation() {
        ViewPulseAnimator.startPulse(llOpenBtnRoot);
    }

    private void updateOpenBtnText() {
        // Only states 1 and 2 change the label; any other value leaves the button's current text.
        int openState = ActiveRemoteConfig.DriftBottleHelper.getDriftBottleOpenState(AppDataManager.getInstance().getRemoteConfig());

        if (openState == 1) {
            tvOpenBtn.setText(StringFogHelper.decrypt(""));
        } else if (openState == 2) {
            tvOpenBtn.setText(StringFogHelper.decrypt(""));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close icon makes the DataCache call first and then finishes the page. The open root
        // only calls showTips() and keeps the page open.
        if (id == R.id.voice_activity_drift_bottle_open_tips_close_iv) {
            // 关闭
            DataCache.getInstance().invokeAllConfigs(StringFogHelper.decrypt(""));
            finish();
        } else if (id == R.id.voice_activity_drift_bottle_open_btn_root) {
            //开通
            ((DriftBottlePresenter) presenter).showTips();
        }
    }

    @Override
    public void onTipRangeChanged(int boyNum, int girlNum) {
        // Counts are shown as plain decimal text with no grouping; for example, 1203 is shown as
        // "1203".
        tvOnlineBoyNumber.setText(String.valueOf(boyNum));
        tvOnlineGirlNumber.setText(String.valueOf(girlNum));
    }

    @Override
    public void showCommentTips(ArrayList<VoiceDriftBottleOpenTipsInfoBean.DriftCommentListBean.DriftCommentDetailBean> driftCommentList) {
        // A null list throws here at size(), before any view changes.
        LogUtils.logDebugPlain(StringFogHelper.decrypt("") + driftCommentList.size());

        // The adapter gets its own copy of the list, so later changes to the caller's list do not
        // reach it. Each call builds a fresh adapter and vertical layout manager, replacing
        // whatever the list showed before.
        DriftUserCommentAdapter driftUserCommentAdapter = new DriftUserCommentAdapter(new ArrayList<>(driftCommentList));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(driftUserCommentAdapter);
    }
}
