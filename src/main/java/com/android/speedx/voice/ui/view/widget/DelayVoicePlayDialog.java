/*
 * Offers delay choices for voice playback in a centred dialog with a grid of eleven items: one
 * entry with the value -1, then one to ten seconds. Each constructor inflates the layout and wires
 * the adapter. A tap reaches onDelaySelected through the adapter's select listener. That method
 * shows a throttled toast and closes the dialog.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceDelayVoicePlayAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.DelayVoicePlayInfoBean;
import com.android.speedx.voice.utils.SpacingItemDecoration;
import com.free.common.utils.DensityUtils;
import com.free.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DelayVoicePlayDialog extends Dialog {
    public static final String LOG_TAG = StringFogHelper.encode("");

    /**
     * A new dialog is built on each call and no reference is kept, so the caller cannot dismiss it
     * directly.
     */
    public static void showDelayDialog(Activity activity){
        DelayVoicePlayDialog dialog = new DelayVoicePlayDialog(activity);
        dialog.showFullScreen();
    }

    /**
     * show() runs first so the window exists before its animation and layout parameters are read;
     * the parameters ask for wrapped size, centred.
     */
    private void showFullScreen(){
        show();
        Window window = getWindow();
        if(window != null){
            window.setWindowAnimations(R.style.voice_common_dialog_anim);
            WindowManager.LayoutParams params = window.getAttributes();
            if (params !=null){
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
    }

    public DelayVoicePlayDialog(@NonNull Context context) {
        super(context);

        initView(context);
    }

    public DelayVoicePlayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        initView(context);
    }

    protected DelayVoicePlayDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        initView(context);
    }

    private void initView(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_delay_voice_play,null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.voice_dialog_delay_voice_play_rl);

        // Index 0 holds -1 and indexes 1 to 10 hold their own second count, so the 3-column grid
        // fills rows of 3, 3, 3 and 2.
        List<BaseItemBean> beanArrayList = new ArrayList<>();
        beanArrayList.add(new DelayVoicePlayInfoBean(-1));
        for(int i=1;i<=10;i++){
            beanArrayList.add(new DelayVoicePlayInfoBean(i));
        }

        VoiceDelayVoicePlayAdapter adapter = new VoiceDelayVoicePlayAdapter(beanArrayList);
        adapter.setSelectListener(this::onDelaySelected);

        // Two spacing values, 12dp and 20dp, are converted to pixels for this screen's density and
        // keyed by names that SpacingItemDecoration reads.
        HashMap<String,Integer> spacingValMap = new HashMap<>();
        spacingValMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(context,12.0F));
        spacingValMap.put(StringFogHelper.encode(""), DensityUtils.dpToPx(context,20.0F));
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacingValMap));
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);
        setContentView(dialogView);
    }

    /**
     * A count of -1 gets its own message. Any other count is placed before a suffix, so picking 5
     * shows "5" and then that suffix. Every selection closes the dialog.
     */
    private void onDelaySelected(int position, DelayVoicePlayInfoBean bean){
        if(bean.getSecond() == -1){
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        }else {
            ToastUtils.showToastThrottled(bean.getSecond() +StringFogHelper.encode(""));
        }
        dismiss();
    }
}
