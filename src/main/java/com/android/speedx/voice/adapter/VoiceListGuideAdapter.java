/*
 * Lays out a row of guide shortcuts, each a title and an icon whose width is a quarter of the
 * screen width left after a 12dp margin on each side. Tapping an icon reports an event with the
 * title; guide ids 1001 to 1004 then go to the listener set through setOnItemClickListener, and
 * any other id sends its JSON params through RequestHelper.send.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.VoiceListBannerInfo;
import com.android.speedx.voice.jsbridge.CallbackResult;
import com.android.speedx.voice.jsbridge.JsCallback;
import com.android.speedx.voice.jsbridge.RequestHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ImageLoader;
import com.free.common.utils.LogUtils;
import com.google.gson.JsonObject;

import java.util.List;

public class VoiceListGuideAdapter extends BaseMultiItemQuickAdapter {

    private Context context;
    private float itemWidth;
    private OnItemClickListener onItemClickListener;

    public VoiceListGuideAdapter(Activity activity, List<VoiceListBannerInfo.VoiceListGuideItemInfo> data) {
        super(data);
        context = activity;
        // itemWidth starts at 0 on a new instance, so the width is computed here; for example a
        // 1080px screen with 12dp equal to 36px gives (1080 - 72) / 4 = 252px.
        if (itemWidth == 0) {
            int val = DensityUtils.dpToPx(activity, 12);
            itemWidth = (DensityUtils.getScreenWidth(activity) - val * 2) / 4f;
        }
        // Only type 1 is registered, so every item must report item type 1 to get this layout.
        addItemType(1, R.layout.voice_item_layout_main_guide);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertItem(helper, (VoiceListBannerInfo.VoiceListGuideItemInfo) item);
    }


    protected void convertItem(BaseViewHolder helper, VoiceListBannerInfo.VoiceListGuideItemInfo item) {
        helper.setText(R.id.voice_item_main_guide_title_tv, item.getTitle());
        ImageView imageView = helper.getView(R.id.voice_item_main_guide_icon_iv);

        ImageLoader.load5(context, item.getImage(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGuideClick(item);
            }
        });
        // Width is set on every bind because recycled roots keep their old layout params; the cast
        // to int drops any fraction.
        setItemWidth(helper);
    }

    private void setItemWidth(BaseViewHolder helper) {
        LinearLayout rootView = helper.getView(R.id.voice_item_main_guide_root);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.width = (int) itemWidth;
        rootView.setLayoutParams(layoutParams);
    }

    private void onGuideClick(VoiceListBannerInfo.VoiceListGuideItemInfo item) {
        EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), item.getTitle());
        int mainGuideId = item.getGuideId();
        // These four ids are left to the host through the listener; if no listener is set, the tap
        // does nothing beyond the event.
        if (mainGuideId == 1001 || mainGuideId == 1002 || mainGuideId == 1003 || mainGuideId == 1004) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        } else {
            JsonObject params = item.getParams();
            // Items with no params do nothing after the event.
            if (params != null) {
                postGuideParams(params);
            }
        }
    }

    private void postGuideParams(JsonObject params) {
        // Failures are only logged with their result code, and success is ignored, so the user
        // sees nothing either way.
        RequestHelper.send(getContext(), params.toString(), new JsCallback() {
            @Override
            public void onError(CallbackResult code) {
                LogUtils.logDebugPlain(StringFogHelper.decrypt("") + code.toString());
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(VoiceListBannerInfo.VoiceListGuideItemInfo item);
    }
}
