/*
 * Inflates the minimised float-window layout and holds typed references to its child views,
 * including nested bindings for included sub-layouts. The two inflate overloads lead to bind,
 * which looks up each required child by id and fails with a NullPointerException if any is absent.
 * All fields are final and set once in the private constructor, so a binding is only obtained
 * through inflate or bind.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class FloatWindowBinding implements ViewBinding {
  /**
   * Backs getRoot(); it is the same object that is published as rootLayout.
   */
  private final LinearLayout rootView;

  /** The root of the window layout (the view added to the float window). */
  public final LinearLayout rootLayout;

  public final DelayViewBinding delayView;

  public final FloatWindowMaxBinding maxView;

  public final ImageView minView;

  public final LinearLayout contentLayout;

  public final ViewFloatWindowMineCollectionBinding collectionView;

  public final FloatWindowMineVoiceBinding voiceView;

  private FloatWindowBinding(LinearLayout rootView, DelayViewBinding delayView,
      FloatWindowMaxBinding maxView, ImageView minView,
      LinearLayout contentLayout,
      ViewFloatWindowMineCollectionBinding collectionView,
      FloatWindowMineVoiceBinding voiceView) {
    this.rootView = rootView;
    // Both fields get the same root view, so getRoot() and rootLayout refer to one LinearLayout.
    this.rootLayout = rootView;
    this.delayView = delayView;
    this.maxView = maxView;
    this.minView = minView;
    this.contentLayout = contentLayout;
    this.collectionView = collectionView;
    this.voiceView = voiceView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FloatWindowBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached, without layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  public static FloatWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the inflated root is returned rather than the
    // parent, so bind below receives the layout's own root; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_float_window_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatWindowBinding bind(View rootView) {
    // Each missing child view breaks out with the name used in the exception message.
    String missingId;
    // On success, the return at the end of this block leaves the method; every break instead falls
    // through to the throw after the block.
    missingId: {
      View float_window_delay = rootView.findViewById(R.id.float_window_delay);
      if (float_window_delay == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      // The included delay layout gets its own binding, built from the child found above.
      DelayViewBinding delayView = DelayViewBinding.bind(float_window_delay);

      View float_window_max = rootView.findViewById(R.id.float_window_max);
      if (float_window_max == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      FloatWindowMaxBinding maxView = FloatWindowMaxBinding.bind(float_window_max);

      ImageView minView = rootView.findViewById(R.id.float_window_min);
      if (minView == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }

      LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
      if (contentLayout == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }

      View voice_float_window_mine_collection = rootView.findViewById(R.id.voice_float_window_mine_collection);
      if (voice_float_window_mine_collection == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      ViewFloatWindowMineCollectionBinding collectionView = ViewFloatWindowMineCollectionBinding.bind(voice_float_window_mine_collection);

      View voice_float_window_mine_voice = rootView.findViewById(R.id.voice_float_window_mine_voice);
      if (voice_float_window_mine_voice == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      FloatWindowMineVoiceBinding voiceView = FloatWindowMineVoiceBinding.bind(voice_float_window_mine_voice);

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FloatWindowBinding((LinearLayout) rootView, delayView, maxView, minView,
          contentLayout, collectionView, voiceView);
    }
    // The message joins a decoded prefix with the name chosen by whichever lookup failed first.
    throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
  }
}
