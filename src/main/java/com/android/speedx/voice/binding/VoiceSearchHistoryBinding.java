/*
 * Binds the search history fragment layout, where history and hot entries each have both a
 * RecyclerView and a TagFlowLayout, alongside a delete TextView and an ad container. inflate
 * creates the tree from R.layout.voice_fragment_voice_search_history and bind resolves all six
 * children by id before building the object. Callers choose between the two list forms through the
 * fields; this class only holds the references and sets no visibility or data.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class VoiceSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final RecyclerView historyList;

  /**
   * historyTags and hotTags use TagFlowLayout from the com.zhy flowlayout library, so their ids
   * must point at that class or a subclass or the assignment cast fails.
   */
  @NonNull
  public final TagFlowLayout historyTags;

  @NonNull
  public final RecyclerView hotList;

  @NonNull
  public final TagFlowLayout hotTags;

  private VoiceSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull TextView deleteText,
      @NonNull RecyclerView historyList, @NonNull TagFlowLayout historyTags,
      @NonNull RecyclerView hotList, @NonNull TagFlowLayout hotTags) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.deleteText = deleteText;
    this.historyList = historyList;
    this.historyTags = historyTags;
    this.hotList = hotList;
    this.hotTags = hotTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; with attachToParent true, addView is
    // then called on it, so it must not be null.
    View root = inflater.inflate(R.layout.voice_fragment_voice_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchHistoryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The six lookups run in declaration order and stop at the first missing id, so nothing after
    // it is checked.
    missingId: {
      id = R.id.voice_fragment_search_history_ad_container_rl;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.voice_fragment_voice_search_delete_tv;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.voice_fragment_voice_search_history_rl;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.voice_fragment_voice_search_history_tfl;
      TagFlowLayout historyTags = rootView.findViewById(id);
      if (historyTags == null) {
        break missingId;
      }

      id = R.id.voice_fragment_voice_search_hot_rl;
      RecyclerView hotList = rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      id = R.id.voice_fragment_voice_search_hot_tfl;
      TagFlowLayout hotTags = rootView.findViewById(id);
      if (hotTags == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching getRoot's return type.
      return new VoiceSearchHistoryBinding((LinearLayout) rootView, adContainer, deleteText,
          historyList, historyTags, hotList, hotTags);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
