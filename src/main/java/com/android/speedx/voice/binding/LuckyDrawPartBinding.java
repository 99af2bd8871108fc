/*
 * Binds the views of the lucky-draw part layout, whose root is a RelativeLayout. It exposes seven
 * root and text pairs (anniu, budai, guasheng, laba, luowen, xuanniu, zhishideng) plus the
 * partRoot container as final fields. inflate creates the layout from
 * R.layout.voice_view_layout_has_lucky_draw_part and delegates to bind. bind resolves all fifteen
 * children by id and builds the binding only when none is missing. The fields refer to the same
 * views that live in the hierarchy, so callers change the screen by updating them.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class LuckyDrawPartBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout anniuRoot;

  public final TextView anniuText;

  public final LinearLayout budaiRoot;

  public final TextView budaiText;

  public final LinearLayout guashengRoot;

  public final TextView guashengText;

  public final LinearLayout labaRoot;

  public final TextView labaText;

  public final LinearLayout luowenRoot;

  public final TextView luowenText;

  /**
   * partRoot has no text partner and is looked up between the luowen and xuanniu pairs.
   */
  public final LinearLayout partRoot;

  public final LinearLayout xuanniuRoot;

  public final TextView xuanniuText;

  public final LinearLayout zhishidengRoot;

  public final TextView zhishidengText;

  /**
   * Takes sixteen arguments of only three types, alternating LinearLayout and TextView. Any
   * reordering here must be mirrored in bind's call, or roots and texts of different items get
   * mixed up without a compile error.
   */
  private LuckyDrawPartBinding(RelativeLayout rootView, LinearLayout anniuRoot,
      TextView anniuText, LinearLayout budaiRoot, TextView budaiText,
      LinearLayout guashengRoot, TextView guashengText,
      LinearLayout labaRoot, TextView labaText, LinearLayout luowenRoot,
      TextView luowenText, LinearLayout partRoot,
      LinearLayout xuanniuRoot, TextView xuanniuText,
      LinearLayout zhishidengRoot, TextView zhishidengText) {
    this.rootView = rootView;
    this.anniuRoot = anniuRoot;
    this.anniuText = anniuText;
    this.budaiRoot = budaiRoot;
    this.budaiText = budaiText;
    this.guashengRoot = guashengRoot;
    this.guashengText = guashengText;
    this.labaRoot = labaRoot;
    this.labaText = labaText;
    this.luowenRoot = luowenRoot;
    this.luowenText = luowenText;
    this.partRoot = partRoot;
    this.xuanniuRoot = xuanniuRoot;
    this.xuanniuText = xuanniuText;
    this.zhishidengRoot = zhishidengRoot;
    this.zhishidengText = zhishidengText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LuckyDrawPartBinding inflate(LayoutInflater inflater) {
    // Creates the layout with no parent, so no container layout params apply and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  public static LuckyDrawPartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the new root rather than the parent,
    // which bind requires. The parent still provides layout params. Attaching afterwards with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.voice_view_layout_has_lucky_draw_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LuckyDrawPartBinding bind(View rootView) {
    String missingId;
    // The labeled block works as a single exit for failures: each null lookup records missingId
    // and breaks to the throw after the block. For example, if budaiText is absent, the first
    // three lookups succeed, the fourth fails, and the remaining eleven views are never searched.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view nested deep in the part
      // layout is still found.
      LinearLayout anniuRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_anniu_root);
      if (anniuRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView anniuText = rootView.findViewById(R.id.voice_activity_lucky_cat_part_anniu_tv);
      if (anniuText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      LinearLayout budaiRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_budai_root);
      if (budaiRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView budaiText = rootView.findViewById(R.id.voice_activity_lucky_cat_part_budai_tv);
      if (budaiText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      LinearLayout guashengRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_guasheng_root);
      if (guashengRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView guashengText = rootView.findViewById(R.id.voice_activity_lucky_cat_part_guasheng_tv);
      if (guashengText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      LinearLayout labaRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_laba_root);
      if (labaRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView labaText = rootView.findViewById(R.id.voice_activity_lucky_cat_part_laba_tv);
      if (labaText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      LinearLayout luowenRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_luowen_root);
      if (luowenRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView luowenText = rootView.findViewById(R.id.voice_activity_lucky_cat_part_luowen_tv);
      if (luowenText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      LinearLayout partRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_root);
      if (partRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      LinearLayout xuanniuRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_xuanniu_root);
      if (xuanniuRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView xuanniuText = rootView.findViewById(R.id.voice_activity_lucky_cat_part_xuanniu_tv);
      if (xuanniuText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      LinearLayout zhishidengRoot = rootView.findViewById(R.id.voice_activity_lucky_cat_part_zhishideng_root);
      if (zhishidengRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView zhishidengText = rootView.findViewById(R.id.voice_activity_lucky_cat_part_zhishideng_tv);
      if (zhishidengText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new LuckyDrawPartBinding((RelativeLayout) rootView, anniuRoot, anniuText, budaiRoot,
          budaiText, guashengRoot, guashengText, labaRoot, labaText, luowenRoot, luowenText,
          partRoot, xuanniuRoot, xuanniuText, zhishidengRoot, zhishidengText);
    }
    // A required view is missing from the layout
    throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
  }
}
