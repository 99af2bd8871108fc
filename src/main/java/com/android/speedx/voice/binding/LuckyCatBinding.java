/*
 * Wraps the lucky-cat activity layout so callers get its 27 child views as typed final fields
 * instead of repeated lookups. The two inflate methods build the view tree from the layout
 * resource and hand it to bind. bind resolves each child by id in a fixed order and either builds
 * the binding or throws NullPointerException at the first id that returns null. A binding never
 * changes once built, and getRoot returns the same RelativeLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anbetter.danmuku.DanMuView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.VoiceTaskListLayout;

/**
 * Holds references only and does no inflating or lookup itself; because the constructor is
 * private, instances come solely from bind.
 */
public final class LuckyCatBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores the object it was given, cast to RelativeLayout, so the
   * layout's root element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activeRuleText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final DanMuView danmuGlobal;

  @NonNull
  public final DanMuView danmuView;

  @NonNull
  public final RelativeLayout feedBackLayout;

  @NonNull
  public final TextView immeExchangeText;

  @NonNull
  public final LinearLayout partAnniuLayout;

  @NonNull
  public final TextView partAnniuText;

  @NonNull
  public final LinearLayout partBudaiLayout;

  @NonNull
  public final TextView partBudaiText;

  @NonNull
  public final LinearLayout partGuashengLayout;

  @NonNull
  public final TextView partGuashengText;

  @NonNull
  public final LinearLayout partLabaLayout;

  @NonNull
  public final TextView partLabaText;

  @NonNull
  public final LinearLayout partLuowenLayout;

  @NonNull
  public final TextView partLuowenText;

  @NonNull
  public final LinearLayout partXuanniuLayout;

  @NonNull
  public final TextView partXuanniuText;

  @NonNull
  public final LinearLayout partZhishidengLayout;

  @NonNull
  public final TextView partZhishidengText;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final RelativeLayout tableLayout;

  @NonNull
  public final VoiceTaskListLayout taskList;

  @NonNull
  public final ImageView allPhoneImage;

  /**
   * Private so that every instance comes from bind, which guarantees each argument was found in
   * the tree; the constructor only copies references and checks nothing itself.
   */
  private LuckyCatBinding(@NonNull RelativeLayout rootView, @NonNull TextView activeRuleText,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressText,
      @NonNull ImageView backImage, @NonNull LinearLayout centerLayout,
      @NonNull DanMuView danmuGlobal, @NonNull DanMuView danmuView,
      @NonNull RelativeLayout feedBackLayout, @NonNull TextView immeExchangeText,
      @NonNull LinearLayout partAnniuLayout, @NonNull TextView partAnniuText,
      @NonNull LinearLayout partBudaiLayout, @NonNull TextView partBudaiText,
      @NonNull LinearLayout partGuashengLayout, @NonNull TextView partGuashengText,
      @NonNull LinearLayout partLabaLayout, @NonNull TextView partLabaText,
      @NonNull LinearLayout partLuowenLayout, @NonNull TextView partLuowenText,
      @NonNull LinearLayout partXuanniuLayout, @NonNull TextView partXuanniuText,
      @NonNull LinearLayout partZhishidengLayout, @NonNull TextView partZhishidengText,
      @NonNull RecyclerView taskRecyclerView, @NonNull RelativeLayout tableLayout,
      @NonNull VoiceTaskListLayout taskList, @NonNull ImageView allPhoneImage) {
    this.rootView = rootView;
    this.activeRuleText = activeRuleText;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.backImage = backImage;
    this.centerLayout = centerLayout;
    this.danmuGlobal = danmuGlobal;
    this.danmuView = danmuView;
    this.feedBackLayout = feedBackLayout;
    this.immeExchangeText = immeExchangeText;
    this.partAnniuLayout = partAnniuLayout;
    this.partAnniuText = partAnniuText;
    this.partBudaiLayout = partBudaiLayout;
    this.partBudaiText = partBudaiText;
    this.partGuashengLayout = partGuashengLayout;
    this.partGuashengText = partGuashengText;
    this.partLabaLayout = partLabaLayout;
    this.partLabaText = partLabaText;
    this.partLuowenLayout = partLuowenLayout;
    this.partLuowenText = partLuowenText;
    this.partXuanniuLayout = partXuanniuLayout;
    this.partXuanniuText = partXuanniuText;
    this.partZhishidengLayout = partZhishidengLayout;
    this.partZhishidengText = partZhishidengText;
    this.taskRecyclerView = taskRecyclerView;
    this.tableLayout = tableLayout;
    this.taskList = taskList;
    this.allPhoneImage = allPhoneImage;
  }

  /**
   * Returns the view bind was called with, not a copy, so detaching or re-adding it affects the
   * same tree the fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no LayoutParams generated from a container, so layout_
   * attributes on the XML root take effect only once it is added somewhere.
   */
  @NonNull
  public static LuckyCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static LuckyCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // without attaching, and makes it return the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.voice_activity_layout_lucky_cat, parent, false);
    // Attaching here with addView, instead of through the inflater, keeps root as the returned
    // view in both cases, so bind always receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below. findViewById searches rootView
   * and all its descendants, so the views may sit at any depth, and if two views share an id the
   * first one found is used.
   */
  @NonNull
  public static LuckyCatBinding bind(@NonNull View rootView) {
    // Any missing view jumps straight to the shared failure path below.
    int id;
    // The labeled block lets each failed lookup leave with a plain break; the return at its end is
    // reached only when all 27 lookups succeed.
    missingId: {
      // Lookups run in this fixed order, and id is reassigned before each one, so when a break
      // happens id still holds the id whose view was missing.
      id = R.id.voice_activity_lucky_cat_active_rule_iv;
      // findViewById's generic result is cast at this assignment, so a view with this id but of
      // another type throws ClassCastException here rather than reaching the null check.
      TextView activeRuleText = rootView.findViewById(id);
      if (activeRuleText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_address_root;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_address_tv;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_back_iv;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_center_area;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_danmu_global;
      DanMuView danmuGlobal = rootView.findViewById(id);
      if (danmuGlobal == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_danmu_view;
      DanMuView danmuView = rootView.findViewById(id);
      if (danmuView == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_feed_back;
      RelativeLayout feedBackLayout = rootView.findViewById(id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_imme_exchange_tv;
      TextView immeExchangeText = rootView.findViewById(id);
      if (immeExchangeText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_anniu_root;
      LinearLayout partAnniuLayout = rootView.findViewById(id);
      if (partAnniuLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_anniu_tv;
      TextView partAnniuText = rootView.findViewById(id);
      if (partAnniuText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_budai_root;
      LinearLayout partBudaiLayout = rootView.findViewById(id);
      if (partBudaiLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_budai_tv;
      TextView partBudaiText = rootView.findViewById(id);
      if (partBudaiText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_guasheng_root;
      LinearLayout partGuashengLayout = rootView.findViewById(id);
      if (partGuashengLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_guasheng_tv;
      TextView partGuashengText = rootView.findViewById(id);
      if (partGuashengText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_laba_root;
      LinearLayout partLabaLayout = rootView.findViewById(id);
      if (partLabaLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_laba_tv;
      TextView partLabaText = rootView.findViewById(id);
      if (partLabaText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_luowen_root;
      LinearLayout partLuowenLayout = rootView.findViewById(id);
      if (partLuowenLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_luowen_tv;
      TextView partLuowenText = rootView.findViewById(id);
      if (partLuowenText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_xuanniu_root;
      LinearLayout partXuanniuLayout = rootView.findViewById(id);
      if (partXuanniuLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_xuanniu_tv;
      TextView partXuanniuText = rootView.findViewById(id);
      if (partXuanniuText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_zhishideng_root;
      LinearLayout partZhishidengLayout = rootView.findViewById(id);
      if (partZhishidengLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_part_zhishideng_tv;
      TextView partZhishidengText = rootView.findViewById(id);
      if (partZhishidengText == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_rl;
      RecyclerView taskRecyclerView = rootView.findViewById(id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_table_root;
      RelativeLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.voice_activity_lucky_cat_task_list;
      VoiceTaskListLayout taskList = rootView.findViewById(id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.voice_lucky_draw_top_all_phone_iv;
      ImageView allPhoneImage = rootView.findViewById(id);
      if (allPhoneImage == null) {
        break missingId;
      }

      // All children have been found by this point. A root that is not a RelativeLayout still
      // throws ClassCastException from this cast.
      return new LuckyCatBinding((RelativeLayout) rootView, activeRuleText, addressLayout,
          addressText, backImage, centerLayout, danmuGlobal, danmuView, feedBackLayout,
          immeExchangeText, partAnniuLayout, partAnniuText, partBudaiLayout, partBudaiText,
          partGuashengLayout, partGuashengText, partLabaLayout, partLabaText, partLuowenLayout,
          partLuowenText, partXuanniuLayout, partXuanniuText, partZhishidengLayout,
          partZhishidengText, taskRecyclerView, tableLayout, taskList, allPhoneImage);
    }
    // Reached only through a break from the block above. The exception message is built by
    // concatenating two StringFogHelper.encode results, so callers get either a complete binding
    // or an exception, never a partial one.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("")
        .concat(s));
  }
}
