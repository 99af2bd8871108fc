/*
 * Binds the game guide page layout: an inner content RelativeLayout, a title text view, a close
 * image and a RecyclerView of games, all under a RelativeLayout root. inflate inflates the layout
 * and calls bind. bind checks the four ids in order and builds the binding only when every one
 * resolves; otherwise it throws a NullPointerException. getRoot and getRootLayout both return the
 * outer root.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class GuidePageGameBinding implements ViewBinding {
    /**
     * A separate view from rootLayout: this is the child found by id, while rootLayout is whatever
     * view was passed to bind.
     */
    public final RelativeLayout contentRoot;
    public final TextView titleText;
    public final ImageView closeImage;
    public final RecyclerView gameRecycler;
    private final RelativeLayout rootLayout;

    private GuidePageGameBinding(RelativeLayout rootView, RelativeLayout contentRoot, TextView titleText, ImageView closeImage, RecyclerView gameRecycler) {
        this.rootLayout = rootView;
        this.contentRoot = contentRoot;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.gameRecycler = gameRecycler;
    }
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static GuidePageGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument overload routes here with a null parent and false, so only calls from
     * outside choose to attach.
     */
    public static GuidePageGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_layout_ot_guide_page_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go content root, title, close image, then the recycler. Each runs only if the one
     * before it was found, so a missing content root skips the other three lookups entirely and
     * leads straight to the throw.
     */
    public static GuidePageGameBinding bind(View rootView) {
        String missingId = "";
        int id = R.id.voice_game_content_root;
        RelativeLayout contentRoot = rootView.findViewById(id);
        if (contentRoot == null) {
            missingId = missingId.concat(StringFogHelper.encode(""));
        } else {
            id = R.id.voice_game_guide_page_title_tv;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                missingId = missingId.concat(StringFogHelper.encode(""));
            } else {
                id = R.id.voice_view_guide_page_game_iv_close;
                ImageView closeImage = rootView.findViewById(id);
                if (closeImage == null) {
                    missingId = missingId.concat(StringFogHelper.encode(""));
                } else {
                    id = R.id.voice_view_guide_page_game_rl;
                    RecyclerView gameRecycler = rootView.findViewById(id);
                    if (gameRecycler == null) {
                        missingId = missingId.concat(StringFogHelper.encode(""));
                    } else {
                        // Reached only when all four children are non-null. The cast then requires
                        // the root passed in to be a RelativeLayout.
                        return new GuidePageGameBinding((RelativeLayout) rootView, contentRoot, titleText, closeImage, gameRecycler);
                    }
                }
            }
        }
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
