/*
 * Feeds banner items into a youth Banner carousel. Each page inflates the banner item layout, and
 * binding loads the item's image into its ImageView through ImageLoader, using the activity
 * supplied at construction.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.bean.VoiceListBannerInfo;
import com.free.common.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VoiceBannerAdapter extends BannerAdapter<VoiceListBannerInfo.VoiceListBannerItemInfo, VoiceBannerAdapter.BannerViewHolder> {
    /**
     * Passed to ImageLoader.load5 on each bind as the context for image loading.
     */
    private Activity activity;

    public VoiceBannerAdapter(Activity activity, List<VoiceListBannerInfo.VoiceListBannerItemInfo> datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    public BannerViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the banner's RecyclerView attaches the holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_view_voice_list_banner_item, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, VoiceListBannerInfo.VoiceListBannerItemInfo data, int position, int size) {
        bindBannerItem(holder, data, position, size);
    }

    public void bindBannerItem(BannerViewHolder holder, VoiceListBannerInfo.VoiceListBannerItemInfo data, int position, int size) {
        // data must be non-null, as getImage is called on it directly.
        ImageLoader.load5(activity, data.getImage(), holder.bannerImage);
    }

    /**
     * Caches the single banner ImageView so binding needs no lookup.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerImage;

        private BannerViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.voice_view_voice_list_banner_iv);
        }
    }
}
