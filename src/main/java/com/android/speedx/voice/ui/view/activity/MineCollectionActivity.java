/*
 * Shows the user's collection list, with a placeholder for the empty case. initData calls onEmpty
 * on the VoiceTypePresenter and requests audio focus. The activity serves as the
 * SimpleListContract callback: loadList swaps in the placeholder, and onItemsLoaded builds the
 * adapter and layout manager for the RecyclerView. When the adapter reports an item count of zero,
 * the screen switches to the placeholder. On destroy, the adapter's player is released if a list
 * was ever loaded.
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
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.MineCollectionAdapter;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.SimpleListContract;
import com.android.speedx.voice.ui.presenter.VoiceTypePresenter;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.free.common.utils.ViewUtils;

import java.util.List;

public class MineCollectionActivity extends BaseActivity implements SimpleListContract.SimpleListPresenter {

	/**
	 * Null until onItemsLoaded runs, which is why onDestroy checks it before releasing the player.
	 */
	private MineCollectionAdapter adapter;

	@Override
	protected BasePresenter createPresenter() {
		return createPresenter9();
	}

	public static void start(Context context){
		Intent starter = new Intent(context, MineCollectionActivity.class);
		starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(starter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.voice_activity_layout_mine_collection;
	}

	/**
	 * BindView fields are package-visible because the binding class in this package assigns them
	 * directly.
	 */
	@BindView(R.id.voice_activity_mine_voice_back_iv)
	ImageView mIvBack;

	@BindView(R.id.voice_activity_mine_voice_rl)
	RecyclerView mRecyclerView;

	@BindView(R.id.voice_activity_mine_voice_empty_root)
	RelativeLayout mEmptyRoot;

	@BindView(R.id.voice_activity_mine_voice_empty_btn)
	Button mEmptyBtn;

	@Override
	protected void initListeners() {
		super.initListeners();
		// Back only finishes this activity, while the empty-state button first opens MainActivity
		// and then finishes.
		mIvBack.setOnClickListener(this::onBackClick);
		mEmptyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.launch(MineCollectionActivity.this, 1);
				finish();
			}
		});
	}

	private void onBackClick(View view){
		finish();
	}

	@Override
	protected void initData() {
		super.initData();
		ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
		((VoiceTypePresenter) presenter).onEmpty();
		AudioFocusHelper.getInstance()
				.requestFocus(this);
	}

	protected VoiceTypePresenter createPresenter9() {
		return new VoiceTypePresenter(this);
	}

	@Override
	public void loadList() {
		// Shows the empty placeholder and hides the list; it loads nothing.
		mEmptyRoot.setVisibility(View.VISIBLE);
		mRecyclerView.setVisibility(View.GONE);
	}

	@Override
	public void onItemsLoaded(List<BaseItemBean> items) {
		// Each call builds a new adapter and layout manager, replacing the ones set before.
		adapter = new MineCollectionAdapter(this, items);
		adapter.setListener(new MineCollectionAdapter.OnCountChangedListener() {
			@Override
			public void onCountChanged(int count) {
				// Only a count of exactly zero switches to the placeholder; any other count leaves
				// the views as they are.
				if (count == 0) {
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
		// The adapter exists only if onItemsLoaded ran, so this check avoids a null adapter when
		// the list was never loaded.
		if (adapter != null) {
			adapter.releasePlayer();
		}
	}
}
