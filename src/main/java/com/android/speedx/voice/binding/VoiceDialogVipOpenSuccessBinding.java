/*
 * Holds typed references to eight views inside voice_dialog_layout_vip_open_success, whose root is
 * a FrameLayout. They include two title texts, a save layout, an ok text, and a text-plus-layout
 * pair each for qq and wx. The inflate overloads inflate the layout and pass its root to bind.
 * bind is the only caller of the private constructor and checks all eight children before building
 * the object. An absent id ends in a NullPointerException, so callers never see a partly filled
 * binding.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceDialogVipOpenSuccessBinding implements ViewBinding {
    /**
     * Private; getRoot hands it out typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final TextView titleSaveText;
    @NonNull
    public final TextView unlockSuccessTitleText;
    @NonNull
    public final LinearLayout saveRootLayout;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final LinearLayout qqLayout;
    @NonNull
    public final TextView wxText;
    @NonNull
    public final LinearLayout wxLayout;

    private VoiceDialogVipOpenSuccessBinding(@NonNull FrameLayout rootLayout, @NonNull TextView titleSaveText, @NonNull TextView unlockSuccessTitleText, @NonNull LinearLayout saveRootLayout, @NonNull TextView okText, @NonNull TextView qqText, @NonNull LinearLayout qqLayout, @NonNull TextView wxText, @NonNull LinearLayout wxLayout) {
        this.rootLayout = rootLayout;
        this.titleSaveText = titleSaveText;
        this.unlockSuccessTitleText = unlockSuccessTitleText;
        this.saveRootLayout = saveRootLayout;
        this.okText = okText;
        this.qqText = qqText;
        this.qqLayout = qqLayout;
        this.wxText = wxText;
        this.wxLayout = wxLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VoiceDialogVipOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root stays detached and receives no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VoiceDialogVipOpenSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the FrameLayout root, not parent, is what reaches bind; when
        // attachToParent is true the root is added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.voice_dialog_layout_vip_open_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceDialogVipOpenSuccessBinding bind(@NonNull View rootView) {
        String missingId;
        // Eight lookups nest in this order, and the first null stops the search. Example: if the
        // first six views exist but wxText does not, the seventh branch sets missingId and
        // wxLayout is never looked up.
        TextView titleSaveText = rootView.findViewById(R.id.text_title_voice_save);
        if (titleSaveText == null) {
            missingId = StringFogHelper.encode("");
        } else {
            TextView unlockSuccessTitleText = rootView.findViewById(R.id.text_title_voice_unlock_success_title);
            if (unlockSuccessTitleText == null) {
                missingId = StringFogHelper.encode("");
            } else {
                LinearLayout saveRootLayout = rootView.findViewById(R.id.voice_dialog_save_dialog_success_root);
                if (saveRootLayout == null) {
                    missingId = StringFogHelper.encode("");
                } else {
                    TextView okText = rootView.findViewById(R.id.voice_dialog_vip_open_success_ok);
                    if (okText == null) {
                        missingId = StringFogHelper.encode("");
                    } else {
                        // The qq text and its layout are looked up separately, and each needs its
                        // own id in the layout.
                        TextView qqText = rootView.findViewById(R.id.voice_dialog_vip_open_success_qq);
                        if (qqText == null) {
                            missingId = StringFogHelper.encode("");
                        } else {
                            LinearLayout qqLayout = rootView.findViewById(R.id.voice_dialog_vip_open_success_qq_ll);
                            if (qqLayout == null) {
                                missingId = StringFogHelper.encode("");
                            } else {
                                // The wx pair follows the same pattern as the qq pair and comes
                                // last, so a lack of either wx view is reported only once all
                                // earlier views are found.
                                TextView wxText = rootView.findViewById(R.id.voice_dialog_vip_open_success_wx);
                                if (wxText == null) {
                                    missingId = StringFogHelper.encode("");
                                } else {
                                    LinearLayout wxLayout = rootView.findViewById(R.id.voice_dialog_vip_open_success_wx_ll);
                                    if (wxLayout == null) {
                                        missingId = StringFogHelper.encode("");
                                    } else {
                                        // Runs only when all eight children are non-null; rootView
                                        // must be a FrameLayout, otherwise the cast throws
                                        // ClassCastException.
                                        return new VoiceDialogVipOpenSuccessBinding((FrameLayout) rootView,
                                                titleSaveText, unlockSuccessTitleText, saveRootLayout, okText,
                                                qqText, qqLayout, wxText, wxLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Message is built from a StringFogHelper.encode result followed by the missingId of the
        // branch that failed.
        throw new NullPointerException(StringFogHelper.encode("") + missingId);
    }
}
