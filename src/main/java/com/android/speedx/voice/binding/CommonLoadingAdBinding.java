/*
 * Gives typed access to the views of R.layout.voice_dialog_layout_common_loading_ad and checks up
 * front that each one exists. A caller either uses one of the two inflate overloads, which inflate
 * the layout and pass its root to bind, or calls bind on a view it has already inflated. bind
 * searches the root's subtree for six ids in a fixed order and stops at the first one it can't
 * find. It then throws a NullPointerException whose message is built from strings passed through
 * StringFogHelper.encode. The nested success area gets its own VoiceSaveDialogBinding, so its
 * children are reached through that object rather than through fields here.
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

public final class CommonLoadingAdBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final RelativeLayout loadingRoot;

    @NonNull
    public final VoiceSaveDialogBinding successBinding;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout topContentRoot;

    /**
     * Private, so the only way to get an instance is bind, which has already checked all six views
     * before it calls this.
     */
    private CommonLoadingAdBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout adContainer, @NonNull RelativeLayout loadingRoot,
            @NonNull VoiceSaveDialogBinding successBinding, @NonNull TextView countDownText,
            @NonNull TextView messageText, @NonNull LinearLayout topContentRoot) {
        this.root = root;
        this.adContainer = adContainer;
        this.loadingRoot = loadingRoot;
        this.successBinding = successBinding;
        this.countDownText = countDownText;
        this.messageText = messageText;
        this.topContentRoot = topContentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommonLoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params from the XML are not resolved against a
        // container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params but the view is added only by the explicit addView below. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.voice_dialog_layout_common_loading_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLoadingAdBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its name set for the exception message.
        int id;
        String missingName;
        missingId: {
            id = R.id.voice_common_dialog_ad_container_rl;
            RelativeLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_common_dialog_loading_rl;
            RelativeLayout loadingRoot = rootView.findViewById(id);
            if (loadingRoot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_common_dialog_success_root;
            View successBinding = rootView.findViewById(id);
            if (successBinding == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }
            // Wraps the nested subtree as soon as its root is found, so anything
            // VoiceSaveDialogBinding.bind throws comes out before the remaining three lookups run.
            VoiceSaveDialogBinding binding_successBinding = VoiceSaveDialogBinding.bind(successBinding);

            id = R.id.voice_common_dialog_tv_count_down;
            TextView countDownText = rootView.findViewById(id);
            if (countDownText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_common_dialog_tv_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            id = R.id.voice_dialog_save_common_loading_top_content_root;
            LinearLayout topContentRoot = rootView.findViewById(id);
            if (topContentRoot == null) {
                missingName = StringFogHelper.encode("");
                break missingId;
            }

            // Runs only when no lookup broke out of the block. The cast requires the inflated root
            // to be a RelativeLayout, otherwise a ClassCastException is thrown here.
            return new CommonLoadingAdBinding((RelativeLayout) rootView, adContainer, loadingRoot,
                    binding_successBinding, countDownText, messageText, topContentRoot);
        }
        // Runs only after a break, and the message joins this encoded prefix with the missingName
        // set by the lookup that failed.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(missingId.concat(missingName));
    }
}
