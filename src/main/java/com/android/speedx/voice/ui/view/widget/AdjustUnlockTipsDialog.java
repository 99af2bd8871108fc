/*
 * Shows a dialog that offers one or two voice sound entries under a randomly chosen title, body
 * and extra text, and reports the picked entry to an AdjustSelectListener. The constructor
 * inflates the layout, looks up the views and wires the clicks. bindData then stores the mode and
 * list and fills the views, so it must run before any row click or ad callback reads soundList;
 * create does both steps and shows the dialog. A separate ad path stops voice playback and loads
 * either a reward ad or a fallback ad. On success it stores the entry id through one of two
 * AppStatsHolder setters chosen by mode, notifies the listener and closes.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.audio.VoicePlayer;
import com.android.speedx.voice.bean.VoiceAdjustPersonSoundListBean;
import com.android.speedx.voice.utils.InterstitialAdManager;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.config.AppContext;
import com.free.common.utils.LogUtils;
import com.free.common.utils.ToastUtils;
import mobi.melvono.ads.AdHelper;
import mobi.melvono.ads.AdStateHolder;

import java.util.ArrayList;
import java.util.Random;

public class AdjustUnlockTipsDialog extends Dialog {
    private View rootView;
    private TextView titleText;
    private TextView contentText;
    private TextView textView;
    private TextView notRemindText;
    private ImageView closeButton;
    private TextView name1Text;
    private ImageView desc1Image;

    private TextView name2Text;

    private ImageView desc2Image;

    private RelativeLayout parent1Layout;
    private RelativeLayout root1Layout;
    private RelativeLayout parent2Layout;
    private RelativeLayout root2Layout;

    /**
     * Index 0 fills the first row and index 1 the second, and the click and ad handlers read the
     * same indices when they run, not copies taken at bind time.
     */
    private ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> soundList;
    public static final String TAG = StringFogHelper.encode("");
    public static final String KEY = StringFogHelper.encode("");
    /**
     * titles, contents and texts are read with one shared random index drawn from titles.length,
     * so all three arrays must keep the same length.
     */
    public static final String[] titles = {
        StringFogHelper.encode(""),
        StringFogHelper.encode(""),
        StringFogHelper.encode(""),
        StringFogHelper.encode("")
    };

    public static final String[] contents = {
        StringFogHelper.encode(""),
        StringFogHelper.encode(""),
        StringFogHelper.encode(""),
        StringFogHelper.encode("")
    };

    public static final String[] texts = {
        StringFogHelper.encode(""),
        StringFogHelper.encode(""),
        StringFogHelper.encode(""),
        StringFogHelper.encode("")
    };
    /**
     * A value of 0 makes onAdResult store the id with setQuotaH; any other value uses setQuotaG.
     */
    private int mode;
    /**
     * Optional: every use checks for null first, so without a listener the clicks just close the
     * dialog.
     */
    private AdjustSelectListener listener;

    /**
     * The dialog comes back already showing; a listener set on it afterwards is still used,
     * because handlers read the field at click time.
     */
    public static AdjustUnlockTipsDialog create(Context context, int mode, ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> soundList) {
        AdjustUnlockTipsDialog dialog = new AdjustUnlockTipsDialog(context);

        dialog.bindData(mode, soundList);

        dialog.show();

        return dialog;
    }
    public void bindData(int mode, ArrayList<VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean> soundList) {
        this.soundList = soundList;
        this.mode = mode;

        fillContent();
    }
    public void setListener(AdjustSelectListener listener) {
        this.listener = listener;
    }
    /**
     * The views exist once the constructor returns, but nothing is filled until bindData runs.
     */
    public AdjustUnlockTipsDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null parent means the root view's own layout attributes are not applied
        // against a parent at this point.
        rootView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_adjust_unlock_tips, null);

        Window window = getWindow();

        if (window != null) {
            // Swaps the default dialog window background for a solid color drawable;
            // Color.parseColor throws IllegalArgumentException if the string is not a valid color.
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        // Views are looked up on rootView directly, so this works before setContentView is called.
        findViews();

        setContentView(rootView);
    }

    private void findViews() {
        titleText = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_title);
        contentText = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_content);
        textView = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_text);
        notRemindText = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_not_remind);
        closeButton = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_close);
        desc1Image = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_desc1);
        name1Text = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_name1);
        desc2Image = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_desc2);
        name2Text = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_name2);
        parent1Layout = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_parent1);
        root1Layout = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_root1);
        parent2Layout = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_parent2);
        root2Layout = rootView.findViewById(R.id.voice_dialog_adjust_unlock_tips_root2);

        // Listeners are attached once per dialog, before any data is bound; they read soundList
        // only when clicked.
        bindClickListeners();
    }
    private void fillContent() {
        // Example: with four entries per array, nextInt(4) gives 0 to 3, and that one position
        // picks the matching title, content and text.
        int position = new Random().nextInt(titles.length);
        titleText.setText(titles[position]);
        contentText.setText(contents[position]);
        textView.setText(texts[position]);

        // The list must hold at least one entry; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean item1 = soundList.get(0);
        desc1Image.setImageResource(item1.getImageResId());
        name1Text.setText(item1.getName());

        // Only a list of exactly two entries fills the second row; one entry, or three or more,
        // hides parent2Layout so only the first entry is offered.
        if (soundList.size() == 2) {
            VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean item2 = soundList.get(1);
            desc2Image.setImageResource(item2.getImageResId());
            name2Text.setText(item2.getName());
        } else {
            parent2Layout.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        notRemindText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records a seen flag through AppStatsHolder before closing; this dialog does not
                // read that flag itself.
                AppStatsHolder.AppLaunchStore.markPrefixSeen(StringFogHelper.encode(""));
                dismiss();
            }
        });

        // A row click passes its entry straight to the listener and closes; it does not go through
        // the ad flow below.
        root1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSoundSelected(soundList.get(0));
                }

                dismiss();
            }
        });
        root2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSoundSelected(soundList.get(1));
                }
                dismiss();
            }
        });
    }

    /**
     * Voice playback is stopped before either ad path starts; the reward path is taken only if
     * AdHelper already reports an ad ready for its key, otherwise the fallback loader requests
     * one.
     */
    private void requestAd(int position) {
        VoicePlayer.getInstance().stop();
            if (AdHelper.isAdReady(StringFogHelper.encode(""))) {
                loadRewardAd(position);
            } else {
                loadFallbackAd(position);
            }
    }

    private void loadRewardAd(final int position) {
        // The callback is registered before preload is called, so it is in place when the load
        // reports back; only onFinished forwards to onAdResult, and the other callbacks do
        // nothing.
        InterstitialAdManager.getInstance().registerCallback(StringFogHelper.encode(""),new AdHelper.AdLoadListener() {
            @Override
            public void onFinished(boolean isSuccess) {
                LogUtils.logDebugTagged(StringFogHelper.encode(""), StringFogHelper.encode("") + isSuccess + StringFogHelper.encode("") + StringFogHelper.encode(""));
                onAdResult(isSuccess,position);
            }

            @Override
            public void onExposed() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onReady(AdStateHolder holder) {

            }

            @Override
            public void onClicked() {

            }
        });

        AdHelper.preload(StringFogHelper.encode(""));
    }

    /**
     * 通用广告回退
     * 使用 AdHelper.loadAd() 逻辑
     */
    private void loadFallbackAd(final int position) {
        AdHelper.AdLoadListener listener = new AdHelper.AdLoadListener() {
            @Override
            public void onReady(AdStateHolder holder) {
                LogUtils.logDebugPlain(StringFogHelper.encode(""));
                // The ready holder is released at once; this path acts only on onFinished.
                holder.release();
            }

            @Override
            public void onError(String error) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + error + StringFogHelper.encode("") + StringFogHelper.encode(""));

                // A load error shows its own throttled toast here; onAdResult adds a toast only
                // when onFinished reports failure.
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            }
            @Override
            public void onFinished(boolean isSuccess) {
                LogUtils.logDebugPlain(StringFogHelper.encode("") + isSuccess + StringFogHelper.encode("") + StringFogHelper.encode("")
                );

                onAdResult(isSuccess, position);
            }

            @Override
            public void onExposed() {

            }

            @Override
            public void onClicked() {

            }
        };
        // Loads with the application context from AppContext rather than the dialog's context.
        AdHelper.loadAd(AppContext.getInstance().getContext(),StringFogHelper.encode(""),listener);
    }

    /**
     * position indexes soundList, so it must be 0 or 1 and below the list size. On failure a toast
     * is shown and the dialog stays open; on success the id is stored, onDismissed fires and the
     * dialog closes.
     */
    private void onAdResult(boolean isSuccess,int position) {
        if (!isSuccess) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }
        VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean item = soundList.get(position);

        LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + soundList.get(position));

        // Example: an entry with id 5 in mode 0 calls setQuotaH(5) and shows an extra toast here,
        // while mode 1 calls setQuotaG(5).
        if (mode == 0) {
            AppStatsHolder.PermissionChecker.setQuotaH(item.getId());

            ToastUtils.showToastThrottled(item.getName() + StringFogHelper.encode(""));
        } else {
            AppStatsHolder.PermissionChecker.setQuotaG(item.getId());
        }
        ToastUtils.showToastThrottled(item.getName() + StringFogHelper.encode(""));

        // onDismissed fires only on this successful ad path; the close button, the not-remind text
        // and the row clicks do not call it.
        if (listener != null) {
            listener.onDismissed();
        }

        dismiss();
    }

    public interface AdjustSelectListener {
        void onSoundSelected(VoiceAdjustPersonSoundListBean.AdjustPersonSoundInfoBean item);

        void onDismissed();
    }
}
