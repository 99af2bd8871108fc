/*
 * Binds the open-VIP dialog layout, whose root is a FrameLayout. It exposes two guide-go roots
 * with their texts, a coupons tips text and two further RelativeLayout containers. Both inflate
 * overloads create R.layout.voice_dialog_open_vip_youdao and hand its root to bind. bind finds
 * each of the seven children and returns a binding only when all of them are present; otherwise it
 * throws NullPointerException naming the first missing one.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class OpenVipYoudaoDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RelativeLayout guideGoRoot;

  public final RelativeLayout guideGoRoot2;

  public final TextView guideGoText;

  public final TextView guideGoText2;

  public final TextView saveCouponsTipsText;

  public final RelativeLayout youdaoRootView;

  public final RelativeLayout youdaoVipRootView;

  /**
   * Four parameters are RelativeLayout and three are TextView, so the compiler cannot catch a
   * swapped pair such as guideGoRoot and guideGoRoot2. bind must keep passing them in this exact
   * order.
   */
  private OpenVipYoudaoDialogBinding(FrameLayout rootView,
      RelativeLayout guideGoRoot, RelativeLayout guideGoRoot2,
      TextView guideGoText, TextView guideGoText2,
      TextView saveCouponsTipsText, RelativeLayout youdaoRootView,
      RelativeLayout youdaoVipRootView) {
    this.rootView = rootView;
    this.guideGoRoot = guideGoRoot;
    this.guideGoRoot2 = guideGoRoot2;
    this.guideGoText = guideGoText;
    this.guideGoText2 = guideGoText2;
    this.saveCouponsTipsText = saveCouponsTipsText;
    this.youdaoRootView = youdaoRootView;
    this.youdaoVipRootView = youdaoVipRootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static OpenVipYoudaoDialogBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  public static OpenVipYoudaoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so the new root is what gets returned and bound.
    // When requested, the root is added to the parent separately afterwards, which requires the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.voice_dialog_open_vip_youdao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OpenVipYoudaoDialogBinding bind(View rootView) {
    String missingId;
    // A break from this labeled block skips the return and lands on the throw, carrying the id of
    // the first view that was not found. Views are checked in the order written here, and later
    // ones are skipped after a miss.
    missingId: {
      RelativeLayout guideGoRoot = rootView.findViewById(R.id.voice_dialog_open_vip_guide_go_root);
      if (guideGoRoot == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      RelativeLayout guideGoRoot2 = rootView.findViewById(R.id.voice_dialog_open_vip_guide_go_root2);
      if (guideGoRoot2 == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView guideGoText = rootView.findViewById(R.id.voice_dialog_open_vip_guide_go_tv);
      if (guideGoText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView guideGoText2 = rootView.findViewById(R.id.voice_dialog_open_vip_guide_go_tv2);
      if (guideGoText2 == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      TextView saveCouponsTipsText = rootView.findViewById(R.id.voice_dialog_vip_save_coupons_tips_tv);
      if (saveCouponsTipsText == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      RelativeLayout youdaoRootView = rootView.findViewById(R.id.voice_youdao_root_view);
      if (youdaoRootView == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      RelativeLayout youdaoVipRootView = rootView.findViewById(R.id.voice_youdao_vip_root_view);
      if (youdaoVipRootView == null) {
        missingId = StringFogHelper.decode("");
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout, for example when bind is given
      // a view from a different layout.
      return new OpenVipYoudaoDialogBinding((FrameLayout) rootView, guideGoRoot, guideGoRoot2,
          guideGoText, guideGoText2, saveCouponsTipsText, youdaoRootView, youdaoVipRootView);
    }
    // A required view is missing from the layout
    throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
  }
}
