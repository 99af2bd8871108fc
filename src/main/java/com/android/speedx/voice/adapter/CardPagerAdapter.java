/*
 * Shows one card page per entry in the card list inside a ViewPager, with each page narrower than
 * the pager so the next card peeks in. instantiateItem inflates the shared card layout, attaches
 * it to the container and returns the view itself as the page key. isViewFromObject compares views
 * with keys by identity, and destroyItem removes that same view. Card fields are not read here;
 * only the list size matters, through getCount.
 */
package com.android.speedx.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VipCardInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter {

    private List<VipCardInfoBean> cards;
    private Context context;
    private List<View> pageViews;

    public CardPagerAdapter(Context context, List<VipCardInfoBean> cards) {
        this.pageViews = new ArrayList<View>();
        this.cards = cards;
        this.context = context;
    }

    @Override
    public int getCount() {
        // cards must be non-null; its size alone decides how many pages the pager asks for.
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so identity is enough to
        // pair a page with its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //用一个集合来保存每个View
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringFogHelper.encode(""));
        // Passing false returns the card view itself with the container's layout params, leaving
        // the addView below as its only attach.
        View view = inflater.inflate(R.layout.voice_item_layout_vip_card, container, false);
        pageViews.add(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The object is the view instantiateItem returned, so it can be cast and removed directly.
        container.removeView(view);
    }

    @Override
    public float getPageWidth(int position) {//为页面设置宽度
        // Each page takes 0.63 of the pager width, so on a 1000 px pager a card is 630 px wide and
        // 370 px of the next card shows.
        return 0.63f;
    }
}
