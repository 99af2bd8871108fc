/*
 * Shows a full-screen sequence of guide images, stepping to the next one on each tap, unless its
 * guide key is already marked seen. start() checks the key and passes the image ids and key as
 * extras; initData() shows the first image, and the click listener advances currentIndex, marking
 * the key seen and closing after the last. Transition animations are suppressed when opening and
 * when pausing.
 */
package com.android.speedx.voice.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContract;
import com.android.speedx.voice.ui.presenter.CommentDetailPresenter;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.ViewUtils;

public class VoicePlayGuideActivity extends BaseActivity implements
    BlankContract.BlankPresenter {
  @BindView(R.id.voice_activity_play_guide_bg)
  ImageView mRootBg;
  private int[] imageIds;
  private String guideKey;
  /**
   * Starts at 0; with three images, taps show index 1 and 2, and the third tap makes it 3, equal
   * to the length, so the key is marked seen and the screen closes.
   */
  private int currentIndex;

  @Override
  public boolean needsCleanup() {
    return false;
  }

  @Override protected BasePresenter createPresenter() {
    return newPresenter();
  }

  protected CommentDetailPresenter newPresenter(){
    return new CommentDetailPresenter(this);
  }

  public static void start(Context context,int[] imgReses,String guideKey) {
    // This screen marks the key seen only after its last image, so a guide left any other way is
    // shown again on the next call.
    if (AppStatsHolder.AppLaunchStore.isStringSeen(guideKey)) {
      return;
    }
    Intent intent = new Intent(context, VoicePlayGuideActivity.class);
    intent.putExtra(StringFogHelper.encode(""), imgReses);
    intent.putExtra(StringFogHelper.encode(""), guideKey);
    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
    // overridePendingTransition exists only on Activity; other contexts rely on the NO_ANIMATION
    // flag alone.
    if (context instanceof Activity) {
      ((Activity) context).overridePendingTransition(0, 0);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.voice_activity_play_guide;
  }

  @Override
  public void onPause() {
    super.onPause();
    try {
      overridePendingTransition(0, 0);
    }catch (Exception ignore){}
  }

  @Override protected void initData() {
    ViewUtils.setStatusBarColor(this,getResources().getColor(R.color.voice_color_app_base_style_bg));
    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }
    imageIds = intent.getIntArrayExtra(StringFogHelper.encode(""));
    guideKey = intent.getStringExtra(StringFogHelper.encode(""));
    // A missing or empty image list leaves no valid first index, so the screen closes at once.
    if (imageIds==null || imageIds.length==0){
      finish();
      return;
    }
    mRootBg.setImageResource(imageIds[currentIndex]);
  }

  @Override protected void initListeners() {
    mRootBg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        currentIndex++;
        if (currentIndex>=imageIds.length){
          AppStatsHolder.AppLaunchStore.markStringSeen(guideKey);
          finish();
        }else {
          mRootBg.setImageResource(imageIds[currentIndex]);
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    // back is ignored while the guide is shown
  }
}
