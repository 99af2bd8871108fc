/*
 * Shows one page of a voice list as a three-column grid. newInstance stores a name and index in
 * the arguments; initData reads them back, logs them, and asks VoicePageListPresenter to load that
 * page only when the name is non-empty. The items arrive in updateItems, which saves them through
 * VoiceBucketLoader under the index and then builds the adapter and the grid. A fragment created
 * without arguments loads nothing.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceListAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.processing.helper.VoiceBucketLoader;
import com.android.speedx.voice.ui.GridSpacingDecoration;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ListCountContract;
import com.android.speedx.voice.ui.presenter.VoicePageListPresenter;
import com.free.common.utils.LogUtils;

import java.util.List;

public class VoicePageListFragment extends BaseFragment
        implements ListCountContract.ListCountPresenter {

    @BindView(R2.id.voice_fragment_voice_page_list_rl)
    RecyclerView recyclerView;

    /**
     * Column count of the grid built in updateItems.
     */
    public static final int SPAN_COUNT = 3;

    private static final String KEY_EXTRA = StringFogHelper.encode("");
    /**
     * Keys under which newInstance stores the name and index for initData to read back.
     */
    private static final String KEY_NAME = StringFogHelper.encode("");
    private static final String KEY_INDEX = StringFogHelper.encode("");

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Use this instead of the constructor, because initData returns early when there are no
     * arguments or the name is empty.
     */
    public static VoicePageListFragment newInstance(String name, int index) {
        VoicePageListFragment fragment = new VoicePageListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_NAME, name);
        args.putInt(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_page_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Without arguments nothing is logged or loaded.
        if (args == null) return;
        // A missing name falls back to "", which the isEmpty check below turns into an early
        // return.
        String name = args.getString(KEY_NAME, "");
        // A missing index reads as 0.
        int index = args.getInt(KEY_INDEX);
        // Logs before the name check, so a page with an empty name is still logged.
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + index + StringFogHelper.encode("") + name);
        if(TextUtils.isEmpty(name)) return;
         ((VoicePageListPresenter) presenter).showCount(name,index);
    }

    @Override
    public void updateItems(List<BaseItemBean> items,int index) {
        // Saved before the adapter is built, under the same index that the adapter receives.
        VoiceBucketLoader.saveBucket(items,index);
        // A new adapter on each update replaces the previous one, together with its data.
        VoiceListAdapter recyclerAdapter = new VoiceListAdapter(getActivity(),items,index,recyclerView);
        // A fresh layout manager each time; setLayoutManager below swaps out the old one.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),SPAN_COUNT);
        // add the spacing decoration only once
        if(recyclerView.getItemDecorationCount()<1){
            // The guard counts every decoration on the view, so repeated updates do not stack
            // spacing, and this one is skipped if any other decoration is already present.
            recyclerView.addItemDecoration(new GridSpacingDecoration());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }

    /**
     * initData casts presenter to VoicePageListPresenter, so an override must return that type or
     * a subclass.
     */
    protected VoicePageListPresenter newPresenter(){
        return new VoicePageListPresenter(this);
    }
}
