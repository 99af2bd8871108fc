/*
 * Gives one multi-collection list item direct references to its eleven child views: image icons,
 * text views, Lottie animation views and two nested RelativeLayouts. inflate creates the item from
 * R.layout.voice_item_layout_voice_multi_collection and bind resolves each id once, so later code
 * touches the fields instead of searching the tree. bind either returns with every field set or
 * throws; no partly filled binding is built.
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

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceItemMultiCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectionIcon;

  /**
   * collectionAnimation and selectAnimation come from the Lottie library; the views under their
   * ids must be LottieAnimationView or a subclass for the assignment to succeed.
   */
  @NonNull
  public final LottieAnimationView collectionAnimation;

  @NonNull
  public final TextView descText;

  /**
   * editIcon and shareIcon are typed ImageView, so findViewById's generic result is cast to
   * ImageView on assignment and a view of another class under those ids throws ClassCastException.
   */
  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView playIcon;

  /**
   * itemRoot is found by id like the other children; since findViewById also matches the view it
   * is called on, it would be the same object as rootView if the root carried that id.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final LottieAnimationView selectAnimation;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RelativeLayout typeLayout;

  private VoiceItemMultiCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectionIcon, @NonNull LottieAnimationView collectionAnimation,
      @NonNull TextView descText, @NonNull ImageView editIcon, @NonNull ImageView playIcon,
      @NonNull RelativeLayout itemRoot, @NonNull ImageView selectIcon,
      @NonNull LottieAnimationView selectAnimation, @NonNull ImageView shareIcon,
      @NonNull TextView timeText, @NonNull RelativeLayout typeLayout) {
    this.rootView = rootView;
    this.collectionIcon = collectionIcon;
    this.collectionAnimation = collectionAnimation;
    this.descText = descText;
    this.editIcon = editIcon;
    this.playIcon = playIcon;
    this.itemRoot = itemRoot;
    this.selectIcon = selectIcon;
    this.selectAnimation = selectAnimation;
    this.shareIcon = shareIcon;
    this.timeText = timeText;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemMultiCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not turned into layout params; a container that adds it
    // later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceItemMultiCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_item_layout_voice_multi_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceItemMultiCollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Lookups run in the listed order and the first absent id ends the scan; if both the play icon
    // and the time text were missing, the break would come at the play icon lookup.
    missingId: {
      id = R.id.voice_item_voice_multi_collection_collection_iv;
      ImageView collectionIcon = rootView.findViewById(id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_collection_lv;
      LottieAnimationView collectionAnimation = rootView.findViewById(id);
      if (collectionAnimation == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_desc_tv;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_edit_tv;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_play_iv;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_root;
      RelativeLayout itemRoot = rootView.findViewById(id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_select_iv;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_select_lv;
      LottieAnimationView selectAnimation = rootView.findViewById(id);
      if (selectAnimation == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_share_tv;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_multi_collection_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.voice_item_voice_type_multi_collection_rl;
      RelativeLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout matches getRoot's return type; any other root class
      // throws ClassCastException here.
      return new VoiceItemMultiCollectionBinding((RelativeLayout) rootView, collectionIcon,
          collectionAnimation, descText, editIcon, playIcon, itemRoot, selectIcon, selectAnimation,
          shareIcon, timeText, typeLayout);
    }
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
