/*
 * Lists the user's recordings. On init it asks the presenter to refresh, and the presenter answers
 * through showItems with a list or through loadList, which shows the empty layout. showItems
 * builds an adapter that can share an item's file and reports count changes, and a count of zero
 * switches to the empty layout. The empty-state button opens VoiceRecordActivity and closes this
 * screen. On destroy, playback in the adapter is stopped.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.MineVoiceAdapter;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.MineVoiceInfoBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.presenter.MyRecordingsPresenter;
import com.android.speedx.voice.ui.contract.ListRefreshContract;
import com.android.speedx.voice.ui.view.widget.SharePopupWindow;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.free.common.utils.ViewUtils;

import java.util.List;

public class MineVoiceActivity extends BaseActivity implements ListRefreshContract.ListRefreshPresenter {

    @BindView(R2.id.voice_activity_mine_voice_back_iv)
    ImageView mIvBack;

    @BindView(R2.id.voice_activity_mine_voice_rl)
    RecyclerView mRecyclerView;

    @BindView(R2.id.voice_activity_mine_voice_empty_root)
    RelativeLayout mEmptyRoot;

    @BindView(R2.id.voice_activity_mine_voice_empty_btn)
    Button mEmptyBtn;
    /**
     * Null until showItems runs, which is why onDestroy checks it.
     */
    private MineVoiceAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MineVoiceActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_layout_mine_voice;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Finishing after the launch means returning from the recorder does not land back on this
        // list.
        mEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开录音
                VoiceRecordActivity.launch(MineVoiceActivity.this, StringFogHelper.encode(""));
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the status bar colour, triggers the presenter refresh whose results arrive in
        // showItems or loadList, then requests audio focus. The cast holds because newPresenter
        // returns a MyRecordingsPresenter.
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
        ((MyRecordingsPresenter)presenter).onRefresh();
        AudioFocusHelper.getInstance().requestFocus(this);
    }

    protected MyRecordingsPresenter newPresenter() {
        return new MyRecordingsPresenter(this);
    }

    @Override
    public void loadList() {
        mEmptyRoot.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showItems(List<BaseItemBean> list) {
        // Each call builds a fresh adapter and layout manager and replaces the previous ones on
        // the RecyclerView.
        adapter = new MineVoiceAdapter(this, list);
        adapter.setListener(new MineVoiceAdapter.OnVoiceActionListener() {
            @Override
            public void onVoiceShare(MineVoiceInfoBean infoBean) {
                // Opens sharing for the item's file path, with the back icon passed as the anchor
                // view.
                SharePopupWindow.openShareActivity(getHostActivity(), infoBean.getPath(), mIvBack);
            }

            @Override
            public void onCountChanged(int size) {// 数量发生变化
                // Only a drop to zero changes the screen; other counts leave the list visible.
                if (size == 0) {// 展示空布局数据
                    loadList();
                }
            }
        });
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(getHostActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops any playback the adapter still holds so it ends with the screen.
            adapter.stopAll();
        }
    }
}
