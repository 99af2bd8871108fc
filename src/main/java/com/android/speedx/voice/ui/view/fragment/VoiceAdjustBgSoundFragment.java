/*
 * Shows a grid of background sounds. initData starts loading through AdjustSoundPresenter, and the
 * list arrives in showBgSoundList, the BgSoundView callback, which builds the adapter and lays it
 * out. A callback may be set before or after that list arrives: the field keeps it, and
 * setListener or showBgSoundList hands it to whichever adapter exists. getSelectedBgSound reads
 * the current pick from the adapter and gives null until a list has been shown.
 */
package com.android.speedx.voice.ui.view.fragment;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.adapter.VoiceAdjustBgSoundAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.listener.AdjustPersonSoundCallback;
import com.android.speedx.voice.ui.base.BaseFragment;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BgSoundContract;
import com.android.speedx.voice.ui.presenter.AdjustSoundPresenter;

import java.util.List;

public class VoiceAdjustBgSoundFragment extends BaseFragment
        implements BgSoundContract.BgSoundView{

   /**
    * Number of columns in the grid that showBgSoundList builds.
    */
   private static final int SPAN_COUNT = 4;
   @BindView(R2.id.voice_activity_voice_bg_sound_rl)
    RecyclerView recyclerView;

    /**
     * Null until showBgSoundList runs, then replaced by a new adapter on each call.
     */
    private VoiceAdjustBgSoundAdapter adapter;
    /**
     * Kept so that a callback set before the list arrives still reaches the adapter built later.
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
    /**
     * Returns the concrete AdjustSoundPresenter type that initData casts to.
     */
    protected AdjustSoundPresenter newPresenter(){
        return new AdjustSoundPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_fragment_layout_voice_adjust_bg_sound;
    }

    /**
     * Casts presenter to AdjustSoundPresenter, so an override of newPresenter that returns another
     * type makes this throw ClassCastException.
     */
    @Override
    protected void initData() {
          ((AdjustSoundPresenter) presenter).loadSoundEffects();
    }

    @Override
    public void showBgSoundList(List<BaseItemBean> datas) {
           // Each call builds a fresh adapter over datas, and getSelectedBgSound then reads only
           // from this new one.
           adapter = new VoiceAdjustBgSoundAdapter(getActivity(), datas,recyclerView);
           // The stored callback may still be null here; a later setListener attaches it, because
           // the adapter then has none.
           adapter.setListener(listener);
           GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
           recyclerView.setLayoutManager(layoutManager);
           recyclerView.setAdapter(adapter);
            // Keeps the scrollbar shown at all times instead of fading it out.
            recyclerView.setScrollbarFadingEnabled(false);
            recyclerView.setScrollBarFadeDuration(0);
    }

    /**
     * Returns null before any list has been shown; after that, whatever the adapter reports as
     * selected.
     */
    public VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean getSelectedBgSound() {
        if(adapter==null){
            return null;
        }
        return adapter.getSelectedBean();
    }

    public void setListener(AdjustPersonSoundCallback listener) {
        this.listener = listener;
        // only attach when the adapter has no listener yet
        if(adapter!=null&&adapter.getListener()==null){
            adapter.setListener(listener);
        }
    }
}
