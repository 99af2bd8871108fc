/*
 * Binds the search-result fragment layout. inflate creates the tree, and bind finds four children
 * by id, among them a TabLayout and a ViewPager, and stores them with the RelativeLayout root.
 * Every field of a returned instance is non-null because bind throws before construction if any
 * lookup fails. The binding only holds references and does not connect the tabs to the pager
 * itself.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.google.android.material.tabs.TabLayout;

public final class VoiceSearchResultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout contentLayout;

  public final LinearLayout emptyLayout;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private VoiceSearchResultBinding(RelativeLayout rootView, LinearLayout contentLayout,
      LinearLayout emptyLayout, TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VoiceSearchResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VoiceSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, so bind
    // receives the view it casts to RelativeLayout.
    View root = inflater.inflate(R.layout.voice_fragment_voice_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when any of the four ids is absent, and with
   * ClassCastException when the root or a child has another type.
   */
  public static VoiceSearchResultBinding bind(View rootView) {
    // Any missing child view leaves this block and ends in the exception below.
    missingId: {
      LinearLayout contentLayout = rootView.findViewById(R.id.voice_fragment_voice_search_result_content);
      if (contentLayout == null) {
        break missingId;
      }

      LinearLayout emptyLayout = rootView.findViewById(R.id.voice_fragment_voice_search_result_empty);
      if (emptyLayout == null) {
        break missingId;
      }

      TabLayout tabLayout = rootView.findViewById(R.id.voice_fragment_voice_search_result_tl);
      if (tabLayout == null) {
        break missingId;
      }

      // This is the last check; passing it means all four children exist and the constructor can
      // run.
      ViewPager viewPager = rootView.findViewById(R.id.voice_fragment_voice_search_result_vp);
      if (viewPager == null) {
        break missingId;
      }

      return new VoiceSearchResultBinding((RelativeLayout) rootView, contentLayout, emptyLayout,
          tabLayout, viewPager);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
