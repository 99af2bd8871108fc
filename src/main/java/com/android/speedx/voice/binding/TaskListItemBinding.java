/*
 * Binds a task-list item layout whose LinearLayout root holds eight required children, among them
 * an inner RecyclerView and two plain Views, and exposes them as public final fields. Both inflate
 * overloads create the tree and pass it to bind. bind searches for each child by ID in a fixed
 * order and throws on the first one that is missing; otherwise it returns a binding in which every
 * field is set.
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

public final class TaskListItemBinding implements ViewBinding {
  /**
   * Returned by both getRootLayout and getRoot.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout taskActionLayout;

  /**
   * Kept typed as a RecyclerView, so callers can configure it without casting.
   */
  @NonNull
  public final RecyclerView innerList;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout listRoot;

  @NonNull
  public final View listView;

  @NonNull
  public final TextView acquireButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  private TaskListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout taskActionLayout, @NonNull RecyclerView innerList,
      @NonNull View line, @NonNull LinearLayout listRoot, @NonNull View listView,
      @NonNull TextView acquireButton, @NonNull TextView countText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.taskActionLayout = taskActionLayout;
    this.innerList = innerList;
    this.line = line;
    this.listRoot = listRoot;
    this.listView = listView;
    this.acquireButton = acquireButton;
    this.countText = countText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the item unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.voice_item_layout_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // Every child view is required; a missing one ends in a NullPointerException.
    int id;
    // A null from any lookup breaks out of this block to the throw below, skipping the constructor
    // call. Children are searched in the order listed, and the search stops at the first missing
    // one.
    missingId: {
      id = R.id.tinysdk_dailytask_action_rl;
      RelativeLayout taskActionLayout = rootView.findViewById(id);
      if (taskActionLayout == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_task_inner_list;
      RecyclerView innerList = rootView.findViewById(id);
      if (innerList == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_task_list_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_task_list_root;
      LinearLayout listRoot = rootView.findViewById(id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_lucky_task_list_view;
      View listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.voice_item_task_list_acquire_btn;
      TextView acquireButton = rootView.findViewById(id);
      if (acquireButton == null) {
        break missingId;
      }

      id = R.id.voice_item_task_list_count_tv;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.voice_item_task_list_title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new TaskListItemBinding((LinearLayout) rootView, taskActionLayout, innerList, line,
          listRoot, listView, acquireButton, countText, titleText);
    }
    // Reached only after a break, when one of the required children was not found.
    String s = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(s));
  }
}
