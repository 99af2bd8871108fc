/*
 * Shows a grid of person sounds, four columns wide. initData asks VoiceEffectPresenter to refresh,
 * and the list arrives in onItemsLoaded, which builds the adapter and the grid. A selection
 * callback may be set before or after that; the field keeps it so that it reaches whichever
 * adapter exists. getSelectedPersonSound gives null until a list has been shown.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.adapter.VoiceAdjustPersonSoundAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.listener.AdjustPersonSoundCallback;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.ListLoadContract;
import com.android.speedx.voice.ui.presenter.VoiceEffectPresenter;

import java.util.List;

public class VoiceAdjustPersonSoundFragment extends BaseFragment
        implements ListLoadContract.ListLoadPresenter {
    /**
     * Column count of the grid built in onItemsLoaded.
     */
    private static final int SPAN_COUNT = 4;

    @BindView(R2.id.voice_activity_voice_person_sound_rl)
    RecyclerView recyclerView;

    /**
     * Null until onItemsLoaded runs; each load replaces it with a new adapter.
     */
    private VoiceAdjustPersonSoundAdapter adapter;
    /**
     * Held so that a callback set before loading is passed to the adapter created later.
     */
    private AdjustPersonSoundCallback listener;
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_person_sound;
    }

    protected VoiceEffectPresenter newPresenter() {
        return new VoiceEffectPresenter(this);
    }

    /**
     * Casts presenter to VoiceEffectPresenter, so newPresenter must keep returning that type or
     * this throws ClassCastException.
     */
    @Override
    protected void initData() {
       ((VoiceEffectPresenter) presenter).onRefresh();
    }

    @Override
    public void onItemsLoaded(List<BaseItemBean> data) {
        // A new adapter over data on each load, so later selection reads come only from this list.
        adapter = new VoiceAdjustPersonSoundAdapter(getActivity(), data,recyclerView);
        // May pass null if no callback is set yet; setListener fills it in afterwards, since the
        // adapter then has none.
        adapter.setSelectListener(listener);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Scrollbar stays visible instead of fading.
        recyclerView.setScrollbarFadingEnabled(false);
        recyclerView.setScrollBarFadeDuration(0);
    }
    /**
     * Returns null before the first load; after that, the adapter's current selection.
     */
    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedPersonSound() {
        if(adapter==null){
            return null;
        }
        return adapter.getSelectedSound();
    }
    public void setListener(AdjustPersonSoundCallback listener) {
        this.listener = listener;
        // only attach when the adapter has no listener yet
        if(adapter!=null&&adapter.getSelectListener()==null){
            adapter.setSelectListener(listener);
        }
    }
}
