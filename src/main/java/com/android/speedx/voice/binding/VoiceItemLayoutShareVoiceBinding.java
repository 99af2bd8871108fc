/*
 * Binds the share item layout: a LinearLayout root holding an icon, an inner LinearLayout and a
 * text label. inflate turns the layout resource into views and passes them to bind. bind searches
 * the tree for each child ID and stops at the first one that is absent, throwing
 * NullPointerException. Otherwise it returns a binding that keeps the root and the three children
 * in final fields.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceItemLayoutShareVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareRootLayout;

  @NonNull
  public final TextView shareText;

  private VoiceItemLayoutShareVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shareIcon, @NonNull LinearLayout shareRootLayout,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.shareIcon = shareIcon;
    this.shareRootLayout = shareRootLayout;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemLayoutShareVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemLayoutShareVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; when attachToParent is false,
    // the caller must add the returned root itself.
    View root = inflater.inflate(R.layout.voice_item_layout_share_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemLayoutShareVoiceBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_item_layout_share_voice_iv;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      // findViewById matches rootView as well as its descendants, so this lookup also succeeds if
      // the root itself carries this ID.
      id = R.id.voice_item_layout_share_voice_root;
      LinearLayout shareRootLayout = rootView.findViewById(id);
      if (shareRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_share_voice_tv;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The order of the lookups above decides which missing child stops bind first. Reordering
      // them changes only which ID is held in id when the throw is reached, not the outcome.
      return new VoiceItemLayoutShareVoiceBinding((LinearLayout) rootView, shareIcon,
          shareRootLayout, shareText);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
