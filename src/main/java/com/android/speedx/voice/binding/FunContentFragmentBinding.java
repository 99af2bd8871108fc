/*
 * Binds the voice_fragment_layout_fun_content layout, whose root is an UpDownSwipeRefreshLayout,
 * exposing its app bar, tabs, pager and refresh layout as typed fields. inflate builds the layout
 * and passes it to bind. bind finds the four views by id, throws a NullPointerException at the
 * first missing one, and casts the root last.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.UpDownSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FunContentFragmentBinding implements ViewBinding {

  @NonNull private final UpDownSwipeRefreshLayout rootLayout;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final ViewPager viewPager;

  /**
   * This is found by its own id, separately from rootLayout, which comes from the root passed to
   * bind.
   */
  @NonNull public final UpDownSwipeRefreshLayout refreshLayout;

  @NonNull public final TabLayout tabLayout;

  private FunContentFragmentBinding(
      @NonNull UpDownSwipeRefreshLayout rootLayout,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ViewPager viewPager,
      @NonNull UpDownSwipeRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.viewPager = viewPager;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public UpDownSwipeRefreshLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FunContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunContentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. It must be non-null when attachToParent is true, since
    // it is then passed to addView.
    View root = inflater.inflate(R.layout.voice_fragment_layout_fun_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunContentFragmentBinding bind(@NonNull View rootView) {
    // Each null lookup breaks to the throw at the end of this block and skips the remaining ids.
    missingId:
    {
      AppBarLayout appBarLayout = rootView.findViewById(R.id.voice_frag_fun_content_appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.voice_fragment_fun_content_list_vp);
      if (viewPager == null) {
        break missingId;
      }

      UpDownSwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.voice_fragment_fun_content_srl);
      if (refreshLayout == null) {
        break missingId;
      }

      TabLayout tabLayout = rootView.findViewById(R.id.voice_fragment_fun_content_tl);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not an UpDownSwipeRefreshLayout.
      return new FunContentFragmentBinding(
          (UpDownSwipeRefreshLayout) rootView,
          appBarLayout,
          viewPager,
          refreshLayout,
          tabLayout);
    }
    // The message joins two StringFogHelper.encode results and is reached only through a break
    // above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
