/*
 * Gives typed access to the views of the layout voice_item_layout_vip_card: a ShimmerFrameLayout
 * from the shimmer library, two nested RelativeLayouts, and the open and price text views.
 * Instances come from inflate, which inflates the layout and calls bind, or from bind on an
 * existing root. bind requires all five children to be present and of the declared class before
 * the private constructor stores them. The fields never change after that.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class VipCardItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Typed as ShimmerFrameLayout, so the view with this id must be that class, or the cast in
     * bind throws.
     */
    public final ShimmerFrameLayout shimmerContainer;

    public final RelativeLayout contentRootLayout;

    public final TextView openText;

    public final TextView priceText;

    /**
     * Kept separately from rootView even though both are RelativeLayouts. findViewById can return
     * the root itself if it has this id, and then the two fields are the same object.
     */
    public final RelativeLayout cardRootLayout;

    private VipCardItemBinding(
        RelativeLayout rootView,
        ShimmerFrameLayout shimmerContainer,
        RelativeLayout contentRootLayout,
        TextView openText,
        TextView priceText,
        RelativeLayout cardRootLayout
    ) {
        this.rootView = rootView;
        this.shimmerContainer = shimmerContainer;
        this.contentRootLayout = contentRootLayout;
        this.openText = openText;
        this.priceText = priceText;
        this.cardRootLayout = cardRootLayout;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    public static VipCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; the root is inflated unattached first,
     * then added with addView.
     */
    public static VipCardItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent lets LayoutInflater give the root layout params suited to that
        // container, even though attachToRoot is false.
        View root = inflater.inflate(R.layout.voice_item_layout_vip_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the shimmer container, content root, open text, price text and card root, in that
     * order. The first missing one breaks out of the block, so later ids are not searched.
     */
    public static VipCardItemBinding bind(View rootView) {
        // A missing view leaves the block and ends in the exception below.
        int id;
        missingId: {
            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView.findViewById(id);
            if (shimmerContainer == null) {
                break missingId;
            }

            id = R.id.voice_item_vip_card_content_root_rl;
            RelativeLayout contentRootLayout = (RelativeLayout) rootView.findViewById(id);
            if (contentRootLayout == null) {
                break missingId;
            }

            id = R.id.voice_item_vip_card_open_tv;
            TextView openText = (TextView) rootView.findViewById(id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.voice_item_vip_card_price_tv;
            TextView priceText = (TextView) rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.voice_item_vip_card_root_ll;
            RelativeLayout cardRootLayout = (RelativeLayout) rootView.findViewById(id);
            if (cardRootLayout == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout without a lookup; a different root type throws
            // ClassCastException.
            return new VipCardItemBinding((RelativeLayout) rootView, shimmerContainer, contentRootLayout,
                openText, priceText, cardRootLayout);
        }
        // Reached only after a break. The thrown NullPointerException carries a message joined
        // from two StringFogHelper.decode results, so bind either returns a complete binding or
        // throws.
        String missingId = StringFogHelper.decode("");
        throw new NullPointerException(StringFogHelper.decode("").concat(missingId));
    }
}
