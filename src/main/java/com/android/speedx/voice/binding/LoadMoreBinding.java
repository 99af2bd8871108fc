/*
 * Binds the load-more footer layout to final fields: a FrameLayout root whose children cover the
 * completed, ended, failed and loading states, plus a progress bar, a loading text and a prompt
 * text. Both inflate methods inflate the layout unattached and hand the root to bind, and bind can
 * also take a root inflated elsewhere. bind looks up seven child ids in a fixed order and throws a
 * NullPointerException at the first absent one, so a returned binding always has every field set.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class LoadMoreBinding implements ViewBinding {
    /**
     * Root view returned by getRoot and getRootLayout; it is the same object that was passed to
     * bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loadCompleteView;

    @NonNull
    public final FrameLayout loadEndView;

    @NonNull
    public final FrameLayout loadFailView;

    @NonNull
    public final LinearLayout loadingView;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final TextView tvPrompt;

    private LoadMoreBinding(@NonNull FrameLayout rootView,
        @NonNull FrameLayout loadCompleteView, @NonNull FrameLayout loadEndView,
        @NonNull FrameLayout loadFailView, @NonNull LinearLayout loadingView,
        @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText,
        @NonNull TextView tvPrompt) {
        this.rootView = rootView;
        this.loadCompleteView = loadCompleteView;
        this.loadEndView = loadEndView;
        this.loadFailView = loadFailView;
        this.loadingView = loadingView;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself, which bind needs;
        // passing parent still gives that root layout params suited to it. The manual addView
        // below means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.voice_list_view_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadMoreBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        // findViewById searches the root and all of its descendants, so these views may sit at any
        // depth; a null result means the id is not present anywhere under this root.
        missingId: {
            id = R.id.load_more_load_complete_view;
            FrameLayout loadCompleteView = rootView.findViewById(id);
            if (loadCompleteView == null) {
                break missingId;
            }

            id = R.id.load_more_load_end_view;
            FrameLayout loadEndView = rootView.findViewById(id);
            if (loadEndView == null) {
                break missingId;
            }

            id = R.id.load_more_load_fail_view;
            FrameLayout loadFailView = rootView.findViewById(id);
            if (loadFailView == null) {
                break missingId;
            }

            id = R.id.load_more_loading_view;
            LinearLayout loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = rootView.findViewById(id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.tv_prompt;
            TextView tvPrompt = rootView.findViewById(id);
            if (tvPrompt == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast requires the layout root to
            // be a FrameLayout, otherwise a ClassCastException is thrown instead of the
            // NullPointerException below.
            return new LoadMoreBinding((FrameLayout) rootView, loadCompleteView, loadEndView,
                loadFailView, loadingView, loadingProgress, loadingText, tvPrompt);
        }
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
