/*
 * Wraps the voice_item_layout_place_holder layout, a FrameLayout root with one FrameLayout child,
 * behind typed fields; inflate creates the tree and bind checks that the child id resolves.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class PlaceHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout multiCollectionRoot;

  private PlaceHolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout multiCollectionRoot) {
    this.rootView = rootView;
    this.multiCollectionRoot = multiCollectionRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below rather than by inflate, so that root stays the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.voice_item_layout_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceHolderBinding bind(@NonNull View rootView) {
    // A view that is not found leaves the block and ends in the exception below.
    int id;
    // With only one lookup, the block exits either by returning a binding or by breaking to the
    // throw.
    missingId: {
      id = R.id.voice_item_voice_multi_collection_root;
      FrameLayout multiCollectionRoot = rootView.findViewById(id);
      if (multiCollectionRoot == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and the found child must be one too, or a
      // ClassCastException is thrown.
      return new PlaceHolderBinding((FrameLayout) rootView, multiCollectionRoot);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
