/*
 * Shows a list of items in a RecyclerView where the user can select all of them or save the
 * current selection, and reports back whether the collection changed. A caller launches it through
 * start() or startForResult() with the item list and a parameters object as extras; initData()
 * reads them, appends one item and hands both to VoiceMultiCollectionAdapter, which holds
 * selection, saving and playback. The overridden finish() asks the adapter whether anything
 * changed and then sets RESULT_OK.
 */
package com.android.speedx.voice.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceMultiCollectionAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceTypeDetailParams;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractTwo;
import com.android.speedx.voice.ui.presenter.DriftSessionPresenter;
import com.android.speedx.voice.utils.SmoothScrollLayoutManager;
import com.android.speedx.voice.utils.SpacingItemDecoration;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.CastUtils;
import com.free.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceMultiCollectionActivity extends BaseActivity implements
    BlankContractTwo.BlankTwoPresenter {

  protected DriftSessionPresenter newPresenter(){
    return new DriftSessionPresenter(this);
  }

  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  /**
   * Keys under which the launch helpers put the extras that initData() reads back; both sides must
   * use these same constants.
   */
  public static final String EXTRA_PARAMS = StringFogHelper.encode("");
  public static final String EXTRA_LIST = StringFogHelper.encode("");
  @BindView(R.id.voice_activity_multi_collection_back_iv)
  ImageView mIvBack;
  @BindView(R.id.voice_activity_multi_collection_all_tv)
  TextView mTvAll;
  @BindView(R.id.voice_activity_multi_collection_rl)
  RecyclerView recyclerView;
  @BindView(R.id.voice_activity_multi_collection_quick_tv)
  TextView quickTv;
  private VoiceMultiCollectionAdapter adapter;
  /**
   * Holds the argument for the next tap on mTvAll: true means that tap selects every item, after
   * which the flag flips.
   */
  private boolean selectAll=true;

  public static void start(Context context,ArrayList<BaseItemBean> list,VoiceTypeDetailParams voiceTypeDetailParams){
    Intent intent=new Intent(context,VoiceMultiCollectionActivity.class);
    // NEW_TASK lets a non-Activity context launch this screen; such a launch receives no result,
    // so the RESULT_OK set in finish() is only seen on the startForResult() path.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(EXTRA_PARAMS,voiceTypeDetailParams);
    intent.putExtra(EXTRA_LIST,list);
    context.startActivity(intent);
  }

  public static void startForResult(Activity activity,ArrayList<BaseItemBean> list,VoiceTypeDetailParams voiceTypeDetailParams,int requestCode){
    Intent intent=new Intent(activity,VoiceMultiCollectionActivity.class);
    intent.putExtra(EXTRA_PARAMS,voiceTypeDetailParams);
    intent.putExtra(EXTRA_LIST,list);
    activity.startActivityForResult(intent,requestCode);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.voice_activity_layout_multi_collection;
  }

  @Override
  protected void initListeners() {
    mIvBack.setOnClickListener((view) -> {
      finish();
    });
    mTvAll.setOnClickListener(view -> {
      EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
      toggleSelectAll();
    });
    quickTv.setOnClickListener(view -> {
      EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
      adapter.saveSelected();
    });
  }

  @Override
  protected void initData() {
    ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));
    Intent intent= getIntent();
    if (null==intent){
      return;
    }
    VoiceTypeDetailParams params= (VoiceTypeDetailParams) intent.getSerializableExtra(EXTRA_PARAMS);
    List<BaseItemBean> list = (List<BaseItemBean>) CastUtils.cast(intent.getSerializableExtra(EXTRA_LIST));
    // Both extras are required; without either the screen closes before the adapter exists,
    // leaving adapter null, which finish() and onDestroy() check for.
    if (null==params || null==list){
        finish();
        return;
    }
    //添加一条
    list.add((BaseItemBean) () -> 2);
    HashMap<String, Integer> offsetMap = new HashMap<>();
    offsetMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(this, 8.0F));
    adapter = new VoiceMultiCollectionAdapter(this,list,params);
    SmoothScrollLayoutManager linearLayoutManager = new SmoothScrollLayoutManager(this.getHostActivity());
    recyclerView.addItemDecoration(new SpacingItemDecoration(offsetMap));
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);
    try {
      // The cast throws if the RecyclerView holds another animator type, and the catch then skips
      // this step; turning off change animations lets updated rows redraw in place without a
      // cross-fade.
      DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
      if (animator!=null){
        animator.setChangeDuration(0);
        animator.setSupportsChangeAnimations(false);
      }
    }catch (Exception e){
      //no op
    }
  }

  @Override
  public void finish() {
    if (adapter!=null && adapter.isCollectionChanged()){
      // The result must be set before super.finish() for the caller to receive it; the back icon
      // also ends here, so it reports changes too.
      setResult(RESULT_OK);
    }
    super.finish();
  }

  private void toggleSelectAll(){
    // The label is picked from the flag's current value, before the flip below.
    mTvAll.setText(StringFogHelper.encode(selectAll?"":""));
    adapter.selectAll(selectAll);
    selectAll=!selectAll;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (null!=adapter){
      // Playback started by the adapter is paused so it does not continue after the screen is
      // destroyed.
      adapter.pausePlaying();
    }
  }
}
