/*
 * Gives typed access to the views of the voice_item_layout_task_item_pb layout: a LinearLayout
 * root holding five text views and one RelativeLayout. inflate creates the layout, optionally adds
 * it to a parent, and hands the root to bind. bind resolves six ids in turn and builds the binding
 * only when all are present; otherwise it throws. Each field is final and fixed by the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class TaskItemPbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView lineLeftText;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView ovalText;

  @NonNull
  public final RelativeLayout acquireRoot;

  @NonNull
  public final TextView acquireText;

  private TaskItemPbBinding(@NonNull LinearLayout rootView, @NonNull TextView indexText,
      @NonNull TextView lineLeftText, @NonNull TextView lineText, @NonNull TextView ovalText,
      @NonNull RelativeLayout acquireRoot, @NonNull TextView acquireText) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.lineLeftText = lineLeftText;
    this.lineText = lineText;
    this.ovalText = ovalText;
    this.acquireRoot = acquireRoot;
    this.acquireText = acquireText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemPbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemPbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout parameters and still
    // returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.voice_item_layout_task_item_pb, parent, false);
    // This branch needs a non-null parent; with a null one, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemPbBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block and ends in the exception below.
    int id;
    // Six lookups run in field order. The first one to come back null breaks out and skips those
    // after it, and id keeps the id that failed.
    missingId: {
      id = R.id.voice_item_task_item_pb_index_tv;
      TextView indexText = rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.voice_item_task_item_pb_line_left_tv;
      TextView lineLeftText = rootView.findViewById(id);
      if (lineLeftText == null) {
        break missingId;
      }

      id = R.id.voice_item_task_item_pb_line_tv;
      TextView lineText = rootView.findViewById(id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.voice_item_task_item_pb_oval_tv;
      TextView ovalText = rootView.findViewById(id);
      if (ovalText == null) {
        break missingId;
      }

      id = R.id.voice_item_task_item_pv_acquire_root;
      // This id must name a RelativeLayout. findViewById's result is cast on assignment, so a view
      // of another class throws ClassCastException rather than breaking out.
      RelativeLayout acquireRoot = rootView.findViewById(id);
      if (acquireRoot == null) {
        break missingId;
      }

      id = R.id.voice_item_task_item_pv_acquire_tv;
      TextView acquireText = rootView.findViewById(id);
      if (acquireText == null) {
        break missingId;
      }

      // The top view of this layout must be a LinearLayout, or the cast fails.
      return new TaskItemPbBinding((LinearLayout) rootView, indexText, lineLeftText, lineText,
          ovalText, acquireRoot, acquireText);
    }
    // Reached only from a break above.
    String missingId = StringFogHelper.encode("");
    throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
  }
}
