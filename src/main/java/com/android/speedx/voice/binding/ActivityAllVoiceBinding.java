/*
 * Gives typed access to the five views of the voice_activity_all_voice layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required id under the
 * root and hands the views to the private constructor. Since bind is the only caller of that
 * constructor, every field holds a found view once a binding exists, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ActivityAllVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final LinearLayout listDiscovery;

  @NonNull
  public final RecyclerView listRl;

  @NonNull
  public final ViewPager listVp;

  private ActivityAllVoiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout backRl, @NonNull LinearLayout listDiscovery,
      @NonNull RecyclerView listRl, @NonNull ViewPager listVp) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backRl = backRl;
    this.listDiscovery = listDiscovery;
    this.listRl = listRl;
    this.listVp = listVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays
    // unattached, so the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always left false here and done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.voice_activity_all_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllVoiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below.
    int id;
    // Views are looked up in a fixed order and the search stops at the first id that is not found.
    // findViewById searches the root itself as well as all of its descendants.
    missingId: {
      id = R.id.voice_activity_all_voice_back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.voice_activity_all_voice_back_rl;
      RelativeLayout backRl = rootView.findViewById(id);
      if (backRl == null) {
        break missingId;
      }

      id = R.id.voice_activity_all_voice_list_discovery;
      LinearLayout listDiscovery = rootView.findViewById(id);
      if (listDiscovery == null) {
        break missingId;
      }

      id = R.id.voice_activity_all_voice_list_rl;
      RecyclerView listRl = rootView.findViewById(id);
      if (listRl == null) {
        break missingId;
      }

      id = R.id.voice_activity_all_voice_list_vp;
      ViewPager listVp = rootView.findViewById(id);
      if (listVp == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. A root of another type fails
      // with ClassCastException, but only after all five lookups have succeeded.
      return new ActivityAllVoiceBinding((LinearLayout) rootView, backIv, backRl, listDiscovery,
          listRl, listVp);
    }
    String missingId = StringFogHelper.decode("");
    throw new NullPointerException(StringFogHelper.decode("")
        .concat(missingId));
  }
}
