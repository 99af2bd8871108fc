/*
 * Shows a non-cancelable reward-success dialog and, unless the tier-2 permission check returns
 * true, loads one native ad into a container inside it. Tapping the root layout or the close icon
 * dismisses the dialog. The again button dismisses it and starts ActiveLuckyPhoneDrawActivity. The
 * private constructor inflates the views before requesting the ad, so adContainer is already bound
 * when the ad callback writes into it. create then shows the dialog and sets up its window.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.ActiveLuckyPhoneDrawActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import mobi.melvono.ads.AdChainLink;
import mobi.melvono.ads.NativeAdLoader;
import mobi.melvono.ads.ViewAdNode;

public class RewardSuccessDialog extends Dialog {

    private ActionListener listener;
    private RelativeLayout rootLayout;
    private ImageView closeButton;
    private RelativeLayout adContainer;

    /**
     * This is the only entry point, since the constructor is private; the returned dialog is
     * already showing.
     */
    public static RewardSuccessDialog create(Context ctx) {
        RewardSuccessDialog dialog = new RewardSuccessDialog(ctx);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setupWindow();

        return dialog;
    }

    private void setupWindow() {
        // show() comes first so getWindow returns the live window whose background is then made
        // transparent.
        show();
        Window window = getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);

            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    private RewardSuccessDialog(Context context) {
        super(context);
        initView(context);
        // This order matters: initView must run before loadNativeAd, because onAdLoaded renders
        // into adContainer, which initView looks up.
        loadNativeAd();
    }

    private void loadNativeAd() {
        // When isTier2Allowed returns true, no loader is created and adContainer stays as the
        // layout defines it.
        if (AppStatsHolder.PermissionChecker.isTier2Allowed()) {
            return;
        }

        NativeAdLoader adLoader = new NativeAdLoader(getContext(),
                StringFogHelper.encode(""),
                R.layout.voice_layout_native_ad_view_sample);

        adLoader.setListener(new NativeAdLoader.Listener() {
            @Override
            public void onAdLoaded(ViewAdNode node) {
                // The container is revealed only once an ad node arrives and is rendered into it;
                // onAdReady and onAdError leave the container untouched.
                adContainer.setVisibility(View.VISIBLE);
                node.renderInto(adContainer);
            }

            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdError(AdChainLink link) {
            }
        });

        adLoader.setSize(330, -1);
        adLoader.loadAd(1);
    }

    private void initView(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_regress_reward_success, null);
        rootLayout = content.findViewById(R.id.voice_dialog_task_acquire_count_down_root);

        // A tap on rootLayout that no clickable child consumes also dismisses the dialog.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adContainer = content.findViewById(R.id.voice_dialog_task_ad_container_rl);

        closeButton = content.findViewById(R.id.voice_dialog_task_acquire_close);
        closeButton.setOnClickListener(this::onCloseClick);

        View againButton = content.findViewById(R.id.voice_dialog_lucky_cat_again_btn);
        againButton.setOnClickListener(this::onAgainClick);

        this.setContentView(content);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onAgainClick(View v) {
        // The dialog is dismissed before the activity starts, so the draw screen opens without
        // this dialog over it.
        dismiss();

        ActiveLuckyPhoneDrawActivity.start(getContext(), StringFogHelper.encode(""));
    }

    /**
     * Returns this, so the call can be chained directly onto create.
     */
    public RewardSuccessDialog setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ActionListener {
        void onAction();
    }

}
