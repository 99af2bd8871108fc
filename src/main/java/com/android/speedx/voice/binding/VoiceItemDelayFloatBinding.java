/*
 * Binds the delay-float item layout, whose RelativeLayout root contains two nested
 * RelativeLayouts, a text label and a selection icon. inflate builds the layout from resources and
 * passes it to bind. bind resolves the four children by ID in a fixed order and creates the
 * binding only when every one of them is found. Holders of the binding reach the children through
 * the public final fields and do not need to call findViewById again.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceItemDelayFloatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout playLayout;

  @NonNull
  public final RelativeLayout playRootLayout;

  @NonNull
  public final TextView playText;

  @NonNull
  public final ImageView selectIcon;

  private VoiceItemDelayFloatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout playLayout, @NonNull RelativeLayout playRootLayout,
      @NonNull TextView playText, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.playLayout = playLayout;
    this.playRootLayout = playRootLayout;
    this.playText = playText;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemDelayFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemDelayFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the addView below is the single attach step. A null
    // parent combined with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.voice_item_delay_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemDelayFloatBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.voice_item_layout_delay_voice_play_rl;
      RelativeLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      // findViewById tests rootView itself before its descendants, so this ID may belong to the
      // root or to any view inside it.
      id = R.id.voice_item_layout_delay_voice_play_root;
      RelativeLayout playRootLayout = rootView.findViewById(id);
      if (playRootLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_delay_voice_play_tv;
      TextView playText = rootView.findViewById(id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.voice_item_layout_delay_voice_select;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The root must also be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new VoiceItemDelayFloatBinding((RelativeLayout) rootView, playLayout, playRootLayout,
          playText, selectIcon);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
