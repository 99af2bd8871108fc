/*
 * Inflates a list-item layout and wraps its LinearLayout root, together with eight child views
 * found by id, in final public fields. Both inflate overloads end in bind. bind checks the
 * children in order and throws NullPointerException for the first absent one. Otherwise it returns
 * a holder whose view references never change.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class MineVoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Only bind calls this, after confirming that each of the eight children exists.
   */
  private MineVoiceItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView countDownText,
      @NonNull RelativeLayout deleteLayout, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout listLayout, @NonNull TextView nameText, @NonNull ImageView playIcon,
      @NonNull RelativeLayout shareLayout, @NonNull ImageView shareIcon) {
    this.rootLayout = rootLayout;
    this.countDownText = countDownText;
    this.deleteLayout = deleteLayout;
    this.deleteIcon = deleteIcon;
    this.listLayout = listLayout;
    this.nameText = nameText;
    this.playIcon = playIcon;
    this.shareLayout = shareLayout;
    this.shareIcon = shareIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static MineVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment. The caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater itself. The parent only shapes the layout
    // params, and addView adds the view when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_item_layout_mine_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineVoiceItemBinding bind(@NonNull View rootView) {
    int id;
    String missingView;
    // Any null lookup stores a label and breaks out to the throw below. Passing every check
    // reaches the return at the end of the block.
    missingId: {
      // The order of these checks decides which view the exception names when more than one is
      // absent.
      id = R.id.voice_item_mine_voice_count_down_tv;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_mine_voice_delete_root;
      RelativeLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_mine_voice_delete_tv;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_mine_voice_list_root;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_mine_voice_name_iv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_mine_voice_play_iv;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_mine_voice_share_root;
      RelativeLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      id = R.id.voice_item_mine_voice_share_tv;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        missingView = StringFogHelper.decrypt("");
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout. If bind is given
      // another kind of view, it throws ClassCastException here.
      return new MineVoiceItemBinding((LinearLayout) rootView, countDownText, deleteLayout,
          deleteIcon, listLayout, nameText, playIcon, shareLayout, shareIcon);
    }
    // Only a break reaches this line, so missingView is set. It is appended to a prefix obtained
    // from StringFogHelper.decrypt.
    throw new NullPointerException(StringFogHelper.decrypt("").concat(missingView));
  }
}
