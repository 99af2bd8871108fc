/*
 * Banner that invites non-VIP users to open VIP. It inflates one of two layouts chosen by XML
 * attributes, shows a random user comment, and sends taps to the VIP purchase screen. initGuide
 * runs only from the attribute-based constructors. It hides the view and stops when the user is
 * already VIP or remote config turns VIP off. Otherwise it reads the style, tips, source and
 * comment flag, then builds the content and binds the click. guideFrom is read at click time, so
 * calling setGuideFrom after inflation changes both the reported label and the source handed to
 * VipOpenActivity.
 */
package com.android.speedx.voice.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.ui.view.activity.VipOpenActivity;
import com.android.speedx.voice.utils.VipUtils;
import com.android.speedx.voice.utils.ViewPulseAnimator;
import com.free.common.utils.EventReporter;
import com.free.common.utils.LogUtils;

import java.util.Random;

/**
 * 语音vip开通引导view
 */
public class VoiceVipGuideView extends FrameLayout {
    /**
     * Stays null when the context-only constructor is used or when initGuide hides the view;
     * setGuideTextTips checks for this.
     */
    private View contentView;
    private boolean showComment;
    /**
     * Source value attached to the click event and passed to VipOpenActivity as a string; the XML
     * default is 1.
     */
    private int guideFrom;
    private int guideStyle = 1;
    private String guideTips;

    /**
     * Does not call initGuide, so a view created in code this way has no content and no click
     * handler.
     */
    public VoiceVipGuideView(Context context) {
        super(context);
    }

    public VoiceVipGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGuide(context, attrs);
    }

    public VoiceVipGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGuide(context, attrs);
    }

    private void initGuide(Context context, AttributeSet attrs) {
        // This early return leaves contentView null and the attributes unread, so later
        // setGuideTextTips calls do nothing.
        if (VipUtils.isVip() || !ActiveRemoteConfig.CommonConfigHelper.isVipOpen(AppDataManager.getInstance().getRemoteConfig())) {
            setVisibility(View.GONE);
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.voice_vip_guide_view);
        // Only style 1 selects the first layout; any other value, such as 0 or 2, falls through to
        // the style2 layout.
        guideStyle = a.getInt(R.styleable.voice_vip_guide_view_guide_style, 1);
        guideTips = a.getString(R.styleable.voice_vip_guide_view_guide_tips);
        guideFrom = a.getInt(R.styleable.voice_vip_guide_view_guide_from, 1);
        showComment = a.getBoolean(R.styleable.voice_vip_guide_view_show_comment, true);
        // The values are already copied into fields, so the TypedArray can be recycled before it
        // is used any further.
        a.recycle();

        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + guideStyle);
        if (guideStyle == 1) {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_vip_guide_view, this, false);
            TextView tipsTv = contentView.findViewById(R.id.voice_view_layout_vip_guide_tips_tv);
            TextView functionCountTv = contentView.findViewById(R.id.voice_view_layout_vip_guide_function_count_tv);
            TextView openTv = contentView.findViewById(R.id.voice_view_layout_vip_guide_open_tv);
            ViewPulseAnimator.startPulse(openTv);
            int functionCount = VipUtils.getVipFunctionCount();
            // The resource string is used as a format pattern, with the VIP function count as its
            // single argument.
            String countInfo = String.format(context.getString(R.string.voice_vip_open_function_count_tips), functionCount);
            functionCountTv.setText(countInfo);
            // Empty or missing XML tips keep the layout's default text.
            if (!TextUtils.isEmpty(guideTips)) {
                tipsTv.setText(guideTips);
            }
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_vip_guide_view_style2, this, false);
            TextView tipsTv = contentView.findViewById(R.id.voice_view_layout_vip_guide_tips_tv);
            if (!TextUtils.isEmpty(guideTips)) {
                tipsTv.setText(guideTips);
            }
        }
        // Runs for both styles, so both layouts must contain the comment root, name and text
        // views; otherwise findViewById returns null and setText throws.
        fillUserComment();
        addView(contentView);
        bindClickListener(context);
    }

    private void fillUserComment() {
        LinearLayout commentLayout = contentView.findViewById(R.id.voice_vip_guide_user_comment_root_view);
        TextView userNameTv = contentView.findViewById(R.id.voice_vip_guide_user_comment_user_name);
        TextView commentTv = contentView.findViewById(R.id.voice_vip_guide_user_comment_user_comment_tv);
        // This only hides the row; the name and comment below are still filled in.
        if (!showComment) {
            commentLayout.setVisibility(View.GONE);
        }
        Random random = new Random();
        // One index picks from both arrays so each name stays paired with its comment. This relies
        // on userNames and userComments having the same length, six each, which gives an index
        // from 0 to 5.
        int index = random.nextInt(UserCommentData.CommentPool.userNames.length);
        userNameTv.setText(StringFogHelper.encode("") + UserCommentData.CommentPool.userNames[index]);
        commentTv.setText(UserCommentData.CommentPool.userComments[index]);
    }

    /**
     * 更新引导文案
     * @param guideText 文案
     */
    public void setGuideTextTips(String guideText) {
        LogUtils.logDebugChunkedAlt(StringFogHelper.encode("") + contentView);
        if (null == contentView) {
            return;
        }
        // Empty text is ignored and the current tips stay. Both layouts use the same tips TextView
        // id, so this works for either style.
        if (!TextUtils.isEmpty(guideText)) {
            TextView tipsTv = contentView.findViewById(R.id.voice_view_layout_vip_guide_tips_tv);
            tipsTv.setText(guideText);
        }
    }

    public void setGuideFrom(int guideFrom) {
        this.guideFrom = guideFrom;
    }

    private void bindClickListener(Context context) {
        // The listener is set on the whole banner, so a tap anywhere reports the event and opens
        // the VIP screen.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上报点击事件
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode("") + guideFrom);
                VipOpenActivity.start(context, String.valueOf(guideFrom));
            }
        });
    }

    /**
     * Static text pools: tips holds five entries, and userNames and userComments hold six each,
     * aligned by index.
     */
    public static class UserCommentData {
        public static class CommentPool {
            public static final String[] tips = new String[]{
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("")
            };
            public static String[] userNames = new String[]{
                    StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode(""),
                    StringFogHelper.encode(""), StringFogHelper.encode(""), StringFogHelper.encode("")
            };

            public static String[] userComments = new String[]{
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode(""),
                    StringFogHelper.encode("")
            };

            /**
             * Returns one of the five tips, picked uniformly with a fresh Random on each call.
             */
            public static String randomTip() {
                Random random = new Random();
                int index = random.nextInt(tips.length);
                return tips[index];
            }
        }
    }
}
