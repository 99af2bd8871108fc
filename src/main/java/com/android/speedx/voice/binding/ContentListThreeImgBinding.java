/*
 * Holds typed references to the views of the layout voice_item_layout_content_list_three_img: a
 * title, content text, three description images, a like image, read and live counts and a bottom
 * view. Callers either call inflate, which builds the layout and passes its root to bind, or call
 * bind on a root they already have. bind looks up each child by id in a fixed order and builds an
 * instance only when every lookup succeeds; otherwise it throws. The fields are final and set once
 * in the private constructor, so each instance keeps the views found under the root it was built
 * from.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class ContentListThreeImgBinding implements ViewBinding {
    /**
     * The root view, returned by both getRoot and getRootLayout; bind stores the root it was given
     * here after casting it to LinearLayout.
     */
    private final LinearLayout rootLayout;

    public final View bottomView;

    public final TextView liveCountText;

    public final TextView readCountText;

    public final TextView contentText;

    public final ImageView descFirstImage;

    public final ImageView descSecondImage;

    public final ImageView descThirdImage;

    public final ImageView likeImage;

    public final TextView titleText;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ContentListThreeImgBinding(
        LinearLayout rootLayout,
        View bottomView,
        TextView liveCountText,
        TextView readCountText,
        TextView contentText,
        ImageView descFirstImage,
        ImageView descSecondImage,
        ImageView descThirdImage,
        ImageView likeImage,
        TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.bottomView = bottomView;
        this.liveCountText = liveCountText;
        this.readCountText = readCountText;
        this.contentText = contentText;
        this.descFirstImage = descFirstImage;
        this.descSecondImage = descSecondImage;
        this.descThirdImage = descThirdImage;
        this.likeImage = likeImage;
        this.titleText = titleText;
    }

    /**
     * Meets the ViewBinding contract by returning the same object as getRootLayout, typed as a
     * plain View.
     */
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and stays detached
     * for the caller to add.
     */
    public static ContentListThreeImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentListThreeImgBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passes attachToRoot false even when attaching, because LayoutInflater still uses the
        // given parent to build layout params for the root; the root is then added by hand below
        // if requested.
        View root = inflater.inflate(R.layout.voice_item_layout_content_list_three_img, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root, so a layout that lacks any expected id fails here rather
        // than later, when a field is used.
        return bind(root);
    }

    /**
     * Looks up the views in declaration order, and the first null lookup breaks out of the labeled
     * block, so later lookups are skipped. Each cast runs before its null check, so a view of the
     * wrong class throws ClassCastException instead of reaching the throw at the end.
     */
    public static ContentListThreeImgBinding bind(View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.voice_item_content_list_bottom_view;
            View bottomView = rootView.findViewById(id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.voice_item_content_list_right_live_count_tv;
            TextView liveCountText = (TextView) rootView.findViewById(id);
            if (liveCountText == null) {
                break missingId;
            }

            id = R.id.voice_item_content_list_three_read_count_tv;
            TextView readCountText = (TextView) rootView.findViewById(id);
            if (readCountText == null) {
                break missingId;
            }

            id = R.id.voice_item_fun_content_three_content_tv;
            TextView contentText = (TextView) rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.voice_item_fun_content_three_desc_first;
            ImageView descFirstImage = (ImageView) rootView.findViewById(id);
            if (descFirstImage == null) {
                break missingId;
            }

            id = R.id.voice_item_fun_content_three_desc_second;
            ImageView descSecondImage = (ImageView) rootView.findViewById(id);
            if (descSecondImage == null) {
                break missingId;
            }

            id = R.id.voice_item_fun_content_three_desc_third;
            ImageView descThirdImage = (ImageView) rootView.findViewById(id);
            if (descThirdImage == null) {
                break missingId;
            }

            id = R.id.voice_item_fun_content_three_like_iv;
            ImageView likeImage = (ImageView) rootView.findViewById(id);
            if (likeImage == null) {
                break missingId;
            }

            id = R.id.voice_item_fun_content_three_title_tv;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself is not looked up by id; it is cast to LinearLayout, which throws
            // ClassCastException if the layout's root is another type.
            return new ContentListThreeImgBinding((LinearLayout) rootView, bottomView, liveCountText, readCountText,
                contentText, descFirstImage, descSecondImage, descThirdImage, likeImage, titleText);
        }
        // Reached only through a break. The message joins two StringFogHelper.decode results and
        // is thrown as a NullPointerException, so bind never returns null.
        String missingId = StringFogHelper.decode("");
        throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
    }
}
