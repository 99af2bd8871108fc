/*
 * Renders picked drift bottles as list rows. Each row is a DriftBottleServerInfo whose sender and
 * bottle data fill the avatar, age, gender badge, text or voice content, like count, read count,
 * send time and VIP avatar decoration. The constructor reads the current user id and VIP level
 * once, so every row is bound with those values. A row click looks up the bottle id in the map
 * passed to the constructor and opens DriftCommentActivity when a voice file id is found.
 */
package com.android.speedx.voice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.ui.view.activity.DriftCommentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.free.common.utils.DateUtils;
import com.free.common.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class DriftPickMulAdapter extends BaseMultiItemQuickAdapter {
    public static final int ITEM_TYPE_NORMAL = 1;
    private final Context context;
    /**
     * Built once with Locale.CHINA and reused for every row's send time.
     */
    private final SimpleDateFormat timeFormat;
    /**
     * Maps drift bottle id to voice file id. It is read only inside the click handler, so the
     * lookup happens at click time.
     */
    private HashMap<String, String> bottleIdMap;
    /**
     * Read once at construction and compared with each row's sender id in bindVipDecoration.
     */
    private final String currentUserId;
    /**
     * Read once at construction. Levels 1 and 10 pick different decorations, and 0 means no
     * decoration.
     */
    private final int vipLevel;

    public DriftPickMulAdapter(List<BaseItemBean> data, Context context, HashMap<String, String> map) {
        super(data);
        this.context = context;
        this.bottleIdMap = map;
        this.timeFormat = new SimpleDateFormat(com.android.speedx.voice.StringFogHelper.encode(""), Locale.CHINA);
        // Requires getUserInfo() to return a user when the adapter is created.
        this.currentUserId = AppDataManager.getInstance().getUserInfo().getUserId();
        this.vipLevel = com.android.speedx.voice.utils.VipUtils.getVipType2();
        addItemType(ITEM_TYPE_NORMAL, R.layout.voice_item_layout_drift_mul_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        BaseItemBean bean = (BaseItemBean) item;
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, BaseItemBean bean) {
        // Every item is cast without checking its item type, so any other bean type throws
        // ClassCastException.
        DriftBottleServerInfo info = (DriftBottleServerInfo) bean;
        bindDriftBottle(helper, info);
    }

    private void bindDriftBottle(BaseViewHolder helper, DriftBottleServerInfo info) {
        DriftBottleServerInfo.DriftBottleInfo driftBottleInfo = info.getDriftBottleInfo();
        DriftBottleServerInfo.SendUserInfo sendUserInfo = info.getSendUserInfo();
        ImageView userHeadView = helper.getView(R.id.voice_activity_drift_comment_user_head);
        TextView userAgeTv = helper.getView(R.id.voice_dialog_drift_bottle_pick_result_user_age);
        RelativeLayout girlRl = helper.getView(R.id.voice_view_drift_bottle_pick_result_girl_rl);
        RelativeLayout boyRl = helper.getView(R.id.voice_view_drift_bottle_pick_result_boy_rl);
        TextView textMsgTv = helper.getView(R.id.voice_activity_drift_comment_text_msg_tv);
        RelativeLayout voiceMsgRl = helper.getView(R.id.voice_activity_drift_comment_voice_msg_rl);
        TextView voiceDurationTv = helper.getView(R.id.voice_item_drift_comment_voice_duration_tv);
        TextView userNameTv = helper.getView(R.id.voice_dialog_drift_bottle_pick_result_user_name);
        TextView likeCountTv = helper.getView(R.id.voice_comment_user_give_like_count_tv);
        TextView readCountTv = helper.getView(R.id.voice_activity_drift_comment_read_count_tv);
        TextView sendTimeTv = helper.getView(R.id.voice_activity_drift_send_time_tv);

        // Type 2 is shown as text. Any other value is shown as a voice message.
        int msgType = driftBottleInfo.getType();
        Glide.with(context)
                .load(sendUserInfo.getSendHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(userHeadView);
        userAgeTv.setText(sendUserInfo.getSendUserAge() + com.android.speedx.voice.StringFogHelper.encode(""));
        // Gender 1 shows the boy badge. Any other value, including 0, shows the girl badge.
        if (sendUserInfo.getSendUserGender() == 1) {
            girlRl.setVisibility(View.GONE);
            boyRl.setVisibility(View.VISIBLE);
        } else {
            girlRl.setVisibility(View.VISIBLE);
            boyRl.setVisibility(View.GONE);
        }

        //文本消息处理
        textMsgTv.setMovementMethod(new ScrollingMovementMethod());
        // Together with the ScrollingMovementMethod above, this lets long text scroll inside the
        // view and keeps the scrollbar from fading out.
        textMsgTv.setScrollbarFadingEnabled(false);
        textMsgTv.setScrollBarFadeDuration(0);
        if (msgType == 2) {
            voiceMsgRl.setVisibility(View.GONE);
            textMsgTv.setVisibility(View.VISIBLE);
            textMsgTv.setText(driftBottleInfo.getText());
        } else {
            textMsgTv.setVisibility(View.GONE);
            voiceMsgRl.setVisibility(View.VISIBLE);
            long duration = driftBottleInfo.getVoiceDuration();
            // The duration is in milliseconds and is converted to seconds for formatDuration, e.g.
            // 65000 becomes 65. A value of -1 or 0 hides the label but keeps its space in the
            // layout.
            if (duration != -1 && duration!=0) {
                voiceDurationTv.setText(DateUtils.formatDuration(duration / 1000));
                voiceDurationTv.setVisibility(View.VISIBLE);
            } else {
                voiceDurationTv.setVisibility(View.INVISIBLE);
            }
        }
        userNameTv.setText(sendUserInfo.getSendUserName());
        // The colour depends on two conditions: the sender id matches the user id read again here,
        // and PermissionChecker accepts 20007.
        if (info.getSendUserInfo().getSendUserId().equals(AppDataManager.getInstance().getUserInfo().getUserId()) && com.android.speedx.voice.utils.AppStatsHolder.PermissionChecker.isFreeTierOrConfigured(20007)) {
            textMsgTv.setTextColor(Color.parseColor(com.android.speedx.voice.StringFogHelper.encode("")));

        } else {
            textMsgTv.setTextColor(Color.parseColor(com.android.speedx.voice.StringFogHelper.encode("")));
        }
        likeCountTv.setText(String.valueOf(info.getDriftBottleInfo().getLikeCount()));

        bindVipDecoration(helper, info);

        //设置item点击效果
        View rootView = helper.getView(R.id.voice_item_mul_normal_root);
        // The listener is replaced on every bind, so the captured driftBottleInfo always belongs
        // to the row now shown.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String driftBottleId = driftBottleInfo.getDriftBottleId();
                String voiceFileId = bottleIdMap.get(driftBottleId);
                LogUtils.logDebugChunkedAlt(com.android.speedx.voice.StringFogHelper.encode("") + voiceFileId);
                // When the map has no entry for the bottle, the click does nothing.
                if (!TextUtils.isEmpty(voiceFileId)) {
                    DriftCommentActivity.startWithVoicePath(context, voiceFileId, "");
                }
            }
        });

        //阅读人数处理,用评论数量模拟
        DriftBottleServerInfo.ReplyListInfo replyListInfo = info.getReplyListInfo();
        // Counts the replies. A null reply list or null data counts as zero.
        int size = 0;
        if (replyListInfo != null && replyListInfo.getData() != null) {
            size = replyListInfo.getData().size();
        }
        // The read count is a random 0 to 999 plus 500 per reply, e.g. 2 replies give 1000 to
        // 1999. A new value is drawn every time the row is bound.
        readCountTv.setText((new Random().nextInt(1000) + size * 500) + com.android.speedx.voice.StringFogHelper.encode(""));

        // The send time is passed to Date directly as milliseconds, without the seconds scaling
        // used for author messages.
        sendTimeTv.setText(timeFormat.format(new Date(driftBottleInfo.getSendTime())));
    }

    /**
     * Shows the VIP frame around the avatar only on the current user's own bottles, with the
     * drawables chosen by the VIP level read at construction.
     */
    public void bindVipDecoration(BaseViewHolder helper, DriftBottleServerInfo info) {
        ImageView tabMsgUserIconDecoration = helper.getView(R.id.voice_mime_tab_msg_user_icon_decoration);
        RelativeLayout tabMsgUserIconDecorationShape = helper.getView(R.id.voice_mime_tab_msg_user_icon_decoration_shape);

        // For a VIP level other than 0, 1 or 10 on an own bottle, neither branch runs and the
        // views keep their previous visibility.
        if (vipLevel != 0 && currentUserId.equals(info.getSendUserInfo().getSendUserId())) {
            if (vipLevel == 1) {
                tabMsgUserIconDecoration.setVisibility(View.VISIBLE);
                tabMsgUserIconDecorationShape.setVisibility(View.VISIBLE);
                tabMsgUserIconDecoration.setImageResource(R.drawable.voice_common_vip_user_icon_decoration);
                tabMsgUserIconDecorationShape.setBackgroundResource(R.drawable.voice_common_vip_user_icon_decoration_shape);
            } else if (vipLevel == 10) {
                tabMsgUserIconDecoration.setVisibility(View.VISIBLE);
                tabMsgUserIconDecorationShape.setVisibility(View.VISIBLE);
                tabMsgUserIconDecoration.setImageResource(R.drawable.voice_vip_user_icon_super_decoration);
                tabMsgUserIconDecorationShape.setBackgroundResource(R.drawable.voice_vip_user_icon_super_decoration_shape);
            }

        } else {
            tabMsgUserIconDecoration.setVisibility(View.GONE);
            tabMsgUserIconDecorationShape.setVisibility(View.GONE);
        }
    }
}
