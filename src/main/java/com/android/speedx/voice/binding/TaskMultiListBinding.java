/*
 * Wraps a list item layout with an action area, an inner RecyclerView, a list container, a plain
 * View, and texts for the acquire action, a count and a title. The two inflate overloads create
 * the item's views and then call bind, which also accepts a root built elsewhere, such as one
 * already inflated for a list row. bind looks up seven children in a fixed order and throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding whose fields
 * are all non-null.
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

public final class TaskMultiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final TextView acquireText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView innerList;

  @NonNull
  public final LinearLayout listRoot;

  /**
   * This view is kept as a plain View, so callers see only the base View methods.
   */
  @NonNull
  public final View listView;

  @NonNull
  public final TextView titleText;

  private TaskMultiListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionLayout, @NonNull RecyclerView innerList,
      @NonNull LinearLayout listRoot, @NonNull View listView, @NonNull TextView acquireText,
      @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.acquireText = acquireText;
    this.countText = countText;
    this.innerList = innerList;
    this.listRoot = listRoot;
    this.listView = listView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMultiListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMultiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, with attaching off. When the item is
    // attached, a non-null parent is needed for the addView that follows.
    View root = inflater.inflate(R.layout.voice_item_layout_task_multi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMultiListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name to report.
    String missingId;
    missingId: {
      // The action area is checked first; if it is missing, the other six lookups are skipped and
      // its entry is the one reported.
      RelativeLayout actionLayout = rootView.findViewById(R.id.tinysdk_dailytask_action_rl);
      if (actionLayout == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      RecyclerView innerList = rootView.findViewById(R.id.voice_item_lucky_task_inner_list);
      if (innerList == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      LinearLayout listRoot = rootView.findViewById(R.id.voice_item_lucky_task_list_root);
      if (listRoot == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      View listView = rootView.findViewById(R.id.voice_item_lucky_task_list_view);
      if (listView == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // Although this view is found under a button-style id, it is bound as a TextView; a view of
      // another type under this id would fail the assignment with ClassCastException.
      TextView acquireText = rootView.findViewById(R.id.voice_item_task_list_acquire_btn);
      if (acquireText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView countText = rootView.findViewById(R.id.voice_item_task_list_count_tv);
      if (countText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      TextView titleText = rootView.findViewById(R.id.voice_item_task_list_title_tv);
      if (titleText == null) {
        missingId = StringFogHelper.encode("");
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the field order
      // above, so both must change together. The cast requires a LinearLayout root.
      return new TaskMultiListBinding((LinearLayout) rootView, actionLayout, innerList, listRoot,
          listView, acquireText, countText, titleText);
    }
    // Every break sets missingId first, so the message always ends with the entry of the lookup
    // that failed.
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
