/*
 * Gives typed access to a search pack-list layout holding a RecyclerView and a LinearLayout under
 * a RelativeLayout root. inflate creates the layout and passes its root to bind. bind finds both
 * children by id and builds the binding, or throws a NullPointerException when either is absent.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FragmentVoiceSearchPackListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView packRecyclerView;

  @NonNull
  public final LinearLayout emptyResultLayout;

  private FragmentVoiceSearchPackListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView packRecyclerView, @NonNull LinearLayout emptyResultLayout) {
    this.rootView = rootView;
    this.packRecyclerView = packRecyclerView;
    this.emptyResultLayout = emptyResultLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceSearchPackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceSearchPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; the root is attached below just when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.voice_fragment_layout_voice_search_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceSearchPackListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    // Lookups run in field order, so when both views are missing, the block is left at the
    // RecyclerView and its id is the one left in id.
    missingId: {
      id = R.id.voice_fragment_voice_search_pack_list_rl;
      RecyclerView packRecyclerView = rootView.findViewById(id);
      if (packRecyclerView == null) {
        break missingId;
      }

      id = R.id.voice_fragment_voice_search_result_empty;
      LinearLayout emptyResultLayout = rootView.findViewById(id);
      if (emptyResultLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a view of
      // another type.
      return new FragmentVoiceSearchPackListBinding((RelativeLayout) rootView, packRecyclerView,
          emptyResultLayout);
    }
    // Only the two breaks above lead here; the exception stops bind before any instance is built.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
