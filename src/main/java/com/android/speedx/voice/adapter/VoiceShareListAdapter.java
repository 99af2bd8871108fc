/*
 * Lists share targets (VoiceShareInfoBean) with app name and icon, and starts a share when a row
 * is tapped. The adapter is built in one of two modes, either with an AudioStateListener or with a
 * source string. On a tap, a string is marked seen in AppLaunchStore, and ShareTipsDialog is shown
 * first unless isConsentA is true; both of the dialog's callbacks go on to share. share() uses the
 * listener path when a listener is set and otherwise passes the source string to AudioFocusHelper.
 */
package com.android.speedx.voice.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AudioFocusHelper;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VoiceShareInfoBean;
import com.android.speedx.voice.ui.view.widget.ShareTipsDialog;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.util.List;

/**
 * Adapter for share app list
 */
public class VoiceShareListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Each constructor sets only one of shareListener and shareSource, and the other stays null.
     */
    private AudioFocusHelper.AudioStateListener shareListener;
    private String shareSource;
    private Activity activity;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindItem(holder, (BaseItemBean) o);
    }

    public VoiceShareListAdapter(Activity context, List<BaseItemBean> data, AudioFocusHelper.AudioStateListener listener) {
        super(data);
        this.activity = context;
        this.shareListener = listener;
        // Both constructors register item type 1 with the share row layout, and bindItem binds
        // only items of that type.
        addItemType(1, R.layout.voice_item_layout_share_voice);
    }

    public VoiceShareListAdapter(Activity activity, List<BaseItemBean> items, String source) {
        super(items);
        this.activity = activity;
        this.shareSource = source;
        addItemType(1, R.layout.voice_item_layout_share_voice);
    }
    protected void bindItem(BaseViewHolder holder, BaseItemBean itemBean) {
        if (itemBean.getItemType() == 1) {
            VoiceShareInfoBean shareInfo = (VoiceShareInfoBean) itemBean;
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.voice_item_layout_share_voice_root);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleItemClick(shareInfo);
                }
            });

            TextView textView = (TextView) holder.getView(R.id.voice_item_layout_share_voice_tv);
            ImageView imageView = (ImageView) holder.getView(R.id.voice_item_layout_share_voice_iv);
            textView.setText(shareInfo.getAppName());
            // Without a drawable, the icon view is left as it is.
            if (shareInfo.getImage() != null) {
                imageView.setImageDrawable(shareInfo.getImage());
            }
        }
    }

    private void handleItemClick(VoiceShareInfoBean shareInfo) {
        // Marked before the consent check, so it is recorded on every tap, including taps that
        // show the tips dialog.
        AppStatsHolder.AppLaunchStore.markStringSeen(StringFogHelper.encode(""));
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + shareListener + StringFogHelper.encode("") + shareSource);
        if (AppStatsHolder.AppLaunchStore.isConsentA()) {
            share(shareInfo);
        } else {
            // Both callbacks ignore their check argument and share.
            ShareTipsDialog.show(activity, new ShareTipsDialog.ShareTipsListener() {
                        @Override
                        public void onSure(boolean check) {
                            share(shareInfo);
                        }

                        @Override
                        public void onNotRemind(boolean check) {
                            share(shareInfo);
                        }
                    }
            );
        }
    }

    /**
     * Reports the share event with the app name, then hands the target's package and app name to
     * AudioFocusHelper.
     */
    private void share(VoiceShareInfoBean shareInfo) {
        EventReporter.reportEventWithParam(StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""), shareInfo.getAppName());
        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + shareListener + StringFogHelper.encode("") + shareSource);
        // A listener takes priority; shareSource is used only by adapters built with the
        // source-string constructor, where shareListener is null.
        if (shareListener != null) {
            AudioFocusHelper.getInstance().playWithListener(shareInfo.getSharePackage(), shareInfo.getAppName(), shareListener);
        } else {
            AudioFocusHelper.getInstance().playWithPath(shareInfo.getSharePackage(), shareInfo.getAppName(), shareSource);
        }
    }
}
