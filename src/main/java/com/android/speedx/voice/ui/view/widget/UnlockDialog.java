/*
 * Shows a non-cancelable unlock dialog whose close and sure buttons dismiss it and report onCancel
 * or onConfirm to an UnlockListener. create shows the plain layout stretched to full screen.
 * showUnlockDialog first calls ConfigLoader.loadServerTime and, when a float-window valid time is
 * already stored, shows FloatWindowExpEndDialog instead and forwards its callback as onConfirm.
 * Otherwise it formats the message with the configured valid time and shows a dialog with that
 * text and guide text. Both constructors call markConsentB after building the view.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.ConfigLoader;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.DateUtils;

public class UnlockDialog extends Dialog {

    private ImageView closeIcon;
    private RelativeLayout sureButton;

    private UnlockListener listener;


    private String contentText;
    private String guideText;


    public static UnlockDialog create(Context context,UnlockListener listener){
        final UnlockDialog dlg = new UnlockDialog(context,listener);
        dlg.setCancelable(false);
        dlg.showFullscreen();
        return dlg;
    }

    /**
     * Attributes are changed only after show(), so the window is already set up; width and height
     * become MATCH_PARENT, and the transparent background replaces the color set in initView.
     */
    private void showFullscreen(){
        show();
        Window window = getWindow();
        if(window != null){
            final WindowManager.LayoutParams jp = window.getAttributes();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            if (jp != null) {
                jp.height = WindowManager.LayoutParams.MATCH_PARENT;
                jp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(jp);
            }
        }
    }

    public static void showUnlockDialog(Context context,String message,String guide,UnlockListener listener){

        ConfigLoader.loadServerTime(null);

        //已记录浮窗有效时间时，改为弹出浮窗提示框
        if (AppStatsHolder.FloatWindowState.getFloatValidTime() != -1) {
            // -1 means no valid time is stored, and any other value takes this branch; from here
            // the listener can only ever receive onConfirm, never onCancel.
            FloatWindowExpEndDialog.create(context).setCallback(() -> {
                notifyCallback(listener);
            });
            return;
        }
        long validTime = ActiveRemoteConfig.CommonConfigHelper.getFloatWindowValidTime(AppDataManager.getInstance().getRemoteConfig());
        // message must be a format string that takes one argument, the formatted duration;
        // String.format throws IllegalFormatException if it needs more. Example: a message with a
        // single %s gets DateUtils.formatElapsedShort(validTime) in its place.
        String content = String.format(message, DateUtils.formatElapsedShort(validTime));
        // Uses the four-argument constructor so the text fields are set before initView reads
        // them; unlike create, the window keeps its default size.
        UnlockDialog dlg = new UnlockDialog(context,content,guide,listener);
        dlg.setCancelable(false);
        dlg.show();

    }

    private static void notifyCallback(UnlockListener listener) {
        if(listener!=null){
            listener.onConfirm();
        }
    }

    /**
     * The fields must be assigned before initView, because initView applies contentText and
     * guideText only when they are non-empty.
     */
    public UnlockDialog(Context context,String content,String guide,UnlockListener listener) {
        super(context);
        this.listener = listener;
        this.guideText = guide;
        this.contentText = content;
        initView(context);
        AppStatsHolder.AppLaunchStore.markConsentB();
    }

    /**
     * Leaves contentText and guideText null, so initView keeps the layout's own texts.
     */
    public UnlockDialog(Context context,UnlockListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
        AppStatsHolder.AppLaunchStore.markConsentB();
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.voice_dialog_layout_game_unlock_center,null);
        final Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }
        closeIcon = view.findViewById(R.id.voice_dialog_fly_box_tip_close_iv);
        sureButton = view.findViewById(R.id.voice_dialog_fly_box_tip_sure_tv);

        TextView contentView = view.findViewById(R.id.voice_dialog_fly_box_tip_content_tv);
        VoiceVipGuideView guideView = view.findViewById(R.id.voice_dialog_fly_box_tip_guide_view);

        // A null or empty guide keeps whatever text the guide view already shows.
        if(!TextUtils.isEmpty(guideText)){
            guideView.setGuideTextTips(guideText);
        }

        if(!TextUtils.isEmpty(contentText)){
            contentView.setText(contentText);
        }

        bindClicks();

        setContentView(view);
    }


    private void bindClicks() {
        closeIcon.setOnClickListener(this::onCloseClick);
        sureButton.setOnClickListener(this::onSureClick);
    }


    /**
     * Dismisses first and then notifies, so the callback runs while the dialog is already closing.
     */
    private void onCloseClick(View view) {
        dismiss();
        if(listener!=null){
            listener.onCancel();
        }
    }

    private void onSureClick(View view) {

        dismiss();

        if(listener!=null){
            listener.onConfirm();
        }
    }

    /**
     * onConfirm comes from the sure button or from FloatWindowExpEndDialog's callback, and
     * onCancel comes only from the close icon.
     */
    public interface UnlockListener{
        void onConfirm();
        void onCancel();
    }
}
