/*
 * Binds VIP price cards into a ViewPager2, with a separate layout for the card at position 0. The
 * constructor reads VIP state from VipUtils once, and bindCard uses those flags to decide whether
 * a card's open label pulses and which of three action codes its click reports. selectedPosition,
 * changed only through setSelectedPosition, decides which card is opaque with shimmer. Tapping
 * another card's content only scrolls the pager to it. Bound holders are kept by position so
 * clearAnimationTags can reset their animation tag.
 */
package com.android.speedx.voice.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VipCardInfoBean;
import com.android.speedx.voice.utils.ViewPulseAnimator;
import com.android.speedx.voice.utils.VipUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

public class VipCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VipCardInfoBean> cards;
    /**
     * Index of the card drawn opaque with shimmer; 0 until setSelectedPosition is called.
     */
    private int selectedPosition = 0; // 默认选中第一项
    private ViewPager2 viewPager;
    /**
     * These three flags are read once here, so later VipUtils changes show only in a new adapter.
     */
    private boolean vipEnabled;
    private boolean firstCardHighlight;
    private boolean animationDisabled;

    /**
     * Keyed by adapter position; a rebind of the same position replaces the earlier holder.
     */
    private SparseArray<CardViewHolder> holders = new SparseArray<>();
    private OnCardClickListener itemClickListener;

    public VipCardAdapter(List<VipCardInfoBean> cards, ViewPager2 viewPager) {
        this.cards = cards;
        this.viewPager = viewPager;
        this.vipEnabled = VipUtils.isVip();
        // True only for a VIP whose getVipType2 is 10; it hides the label on position 1 and
        // changes the action chosen for position 0.
        this.firstCardHighlight = vipEnabled && VipUtils.getVipType2() == 10;
        // Does not check isVip: a warning time of -1 with type 10 is enough to hide every card's
        // label.
        this.animationDisabled = VipUtils.getVipWarningTime() == -1 && VipUtils.getVipType2() == 10;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    public CardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns 1 only for position 0, so only the first card uses the card
        // layout; all others use the common one.
        if (viewType == 1) {
            view = ((LayoutInflater) parent.getContext().getSystemService(StringFogHelper.encode("")))
                    .inflate(R.layout.voice_item_layout_vip_card, parent, false);
        } else {
            view = ((LayoutInflater) parent.getContext().getSystemService(StringFogHelper.encode("")))
                    .inflate(R.layout.voice_item_layout_vip_card_common, parent, false);
        }
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardViewHolder) holder, position);
    }

    public void bindCard(CardViewHolder holder, int position) {
        // position comes from the RecyclerView, so it is within cards.
        VipCardInfoBean card = cards.get(position);

        holders.put(position, holder);

        // Start/stop animation based on need
        holder.openText.setVisibility(View.VISIBLE);
        // 对于需要长期闪烁的控制，可在 setTag 中记录当前是否在动画状态
        if (!animationDisabled && !(position == 1 && firstCardHighlight)) {
            holder.openText.setTag(R.id.voice_view_tag_animation_state, true);
            ViewPulseAnimator.startPulse(holder.openText);
        } else {
            holder.openText.setVisibility(View.GONE);
            // 在 setTag 中记录动画状态
            holder.openText.setTag(R.id.voice_view_tag_animation_state, false);
            // 停止动画闪烁
            holder.openText.clearAnimation();
        }

        // 决定点击行为和文字
        final int actionType;
        String actionText;

        // Action 0 when the low price exceeds the min price, or on the first card for a VIP
        // without first-card highlight; otherwise 1 for a VIP and 2 for others. With lowPrice 30
        // and minPrice 25, action is 0 whatever the VIP state.
        if (card.getLowPrice() > card.getMinPrice() || (position == 0 && !firstCardHighlight && vipEnabled)) {
            actionType = 0;
            actionText = StringFogHelper.encode("");
        } else if (vipEnabled) {
            actionType = 1;
            actionText = StringFogHelper.encode("");
        } else {
            actionType = 2;
            actionText = StringFogHelper.encode("");
        }

        final int clickType = actionType;

        holder.openText.setText(actionText);
        holder.openText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // position and clickType are captured at bind time and passed to the listener
                    // with the card at that position.
                    itemClickListener.onItemClick(cards.get(position), position, clickType);
                }
            }
        });

        // 设置价格
        holder.priceText.setText(StringFogHelper.encode("") + card.getLowPrice());
        // 选中状态
        if (this.selectedPosition == position) {
            holder.rootLayout.setAlpha(1F);
            holder.shimmerView.showShimmer(true);
        } else {
            holder.rootLayout.setAlpha(0.5F);
            holder.shimmerView.hideShimmer();
        }

        // Setting even an empty listener makes the root and shimmer clickable, so taps on them are
        // taken and do nothing.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.shimmerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        holder.contentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the card already selected does nothing; any other starts a smooth
                // scroll, and selection itself changes only through setSelectedPosition.
                if (selectedPosition == position) {
                    return;
                }
                viewPager.setCurrentItem(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return cards == null ? 0 : cards.size();
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every card, because both the previous and the new selected card must change
        // alpha and shimmer.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnCardClickListener listener) {
        this.itemClickListener = listener;
    }

    // 清除动画状态标记
    public void clearAnimationTags() {
        // Reads holders by keys 0 to size-1 and sets only the tag to false; it does not stop a
        // running pulse. Any exception is printed and swallowed.
        try {
            int size = holders.size();
            for (int i = 0; i < size; i++) {
                CardViewHolder holder = holders.get(i);
                if (holder != null) {
                    holder.openText.setTag(R.id.voice_view_tag_animation_state, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 1 and all others to type 2, which createCardHolder turns into
        // two different layouts.
        if (position == 0) {
            return 1;
        }
        return 2;
    }


    public interface OnCardClickListener {
        /**
         * actionType is 0, 1 or 2, chosen in bindCard from prices and VIP state.
         */
        void onItemClick(VipCardInfoBean card, int position, int actionType);
    }

    /**
     * Finds the five child views once so bindCard can reuse them; both layouts must contain these
     * ids.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup rootLayout;
        private RelativeLayout contentRoot;
        private TextView priceText;
        private TextView openText;
        private ShimmerFrameLayout shimmerView;

        CardViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.voice_item_vip_card_root_ll);
            priceText = itemView.findViewById(R.id.voice_item_vip_card_price_tv);
            openText = itemView.findViewById(R.id.voice_item_vip_card_open_tv);
            shimmerView = itemView.findViewById(R.id.shimmer_view_container);
            contentRoot = itemView.findViewById(R.id.voice_item_vip_card_content_root_rl);
        }

    }
}
