/*
 * Wraps an inflated author message item, a LinearLayout root holding a content text and a time
 * text, so callers reach both children through final fields instead of repeated lookups. Callers
 * either use one of the inflate methods, which end in bind, or pass an already inflated root
 * straight to bind, which resolves both ids under that root and throws a NullPointerException if
 * either is absent.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class AuthorMsgItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final TextView timeTv;

    private AuthorMsgItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView contentTv,
        @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static AuthorMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuthorMsgItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes the inflater return the layout's own root rather than parent,
        // while still letting it build layout params for parent. Attaching happens by hand below,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.voice_item_layout_author_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuthorMsgItemBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.voice_item_layout_author_msg_content_tv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }

            id = R.id.voice_item_layout_author_msg_time_tv;
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            // The cast requires the layout root itself to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new AuthorMsgItemBinding((LinearLayout) rootView, contentTv, timeTv);
        }
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
