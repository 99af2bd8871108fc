/*
 * Shows a full-width, non-cancelable prompt that lists VIP function items in a three-column grid
 * under a refuse text and an open text, with the open text pulsing. createAndShow builds the
 * dialog from an Activity and the item list, shows it and widens its window. The constructor
 * increments the operator value in AppStatsHolder.PermissionChecker. initView then binds the
 * views, attaches listeners, fills the grid, sets the content view and reports an event. A tap on
 * either text reports its own event and dismisses. dismiss clears the animation-state tag on the
 * open text and drops the activity reference.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.adapter.VoiceVipOpenItemAdapter;
import com.android.speedx.voice.bean.BaseItemBean;
import com.android.speedx.voice.bean.VipFunctionItemBean;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.ViewPulseAnimator;
import com.free.common.utils.EventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * vip开通
 * 背景，动画，列表
 */
public class VipSaveGuideDialog extends Dialog {

    private List<VipFunctionItemBean> functionItems;
    private RecyclerView functionRecycler;
    private TextView refuseText, openText;
    private Activity activity;

    public static VipSaveGuideDialog createAndShow(Activity activity, List<VipFunctionItemBean> items){
        VipSaveGuideDialog dialog = new VipSaveGuideDialog(activity, items);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showFullWidth();
        return dialog;
    }

    /**
     * The attributes are edited after show() and written back with setAttributes, so the
     * MATCH_PARENT width replaces the default dialog width.
     */
    private void showFullWidth() {
        this.show();
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
            }
            window.setAttributes(params);
        }
    }


    private VipSaveGuideDialog(Activity activity, List<VipFunctionItemBean> items) {
        super(activity, R.style.voice_common_dialog_style);
        this.activity = activity;
        this.functionItems = items;
        AppStatsHolder.PermissionChecker.incrementOperatorValue();
        this.initView(activity);
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_vip_save_guide, null);
        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringFogHelper.encode(""))));
        }

        // Order matters: setListeners and initRecycler both use the fields that findViews fills,
        // so findViews must run first.
        this.findViews(contentView);
        this.setListeners();
        this.initRecycler();
        this.setContentView(contentView);
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
    }

    private void initRecycler() {
        // Copies the items into a new list typed as BaseItemBean, the type the adapter takes. If
        // items is null, the ArrayList copy constructor throws here.
        ArrayList<BaseItemBean> items = new ArrayList<>(this.functionItems);
        // The 3 given to the adapter matches the span count of 3 on the grid layout manager below.
        VoiceVipOpenItemAdapter adapter = new VoiceVipOpenItemAdapter(this.activity, items, 3);
        GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 3);
        this.functionRecycler.setLayoutManager(layoutManager);
        this.functionRecycler.setAdapter(adapter);
    }

    private void setListeners() {
        this.refuseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                dismiss();
            }
        });
        this.openText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                dismiss();
            }
        });
        // The pulse starts once, while the listeners are attached; dismiss later sets this view's
        // voice_view_tag_animation_state tag to false.
        ViewPulseAnimator.startPulse(this.openText);
    }

    private void findViews(View contentView) {
        this.functionRecycler = contentView.findViewById(R.id.voice_dialog_vip_save_guide_interest_recyerview);
        this.openText = contentView.findViewById(R.id.voice_dialog_vip_save_guide_open_tv);
        this.refuseText = contentView.findViewById(R.id.voice_dialog_vip_save_guide_refuse_tv);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Sets this view's animation-state tag to false when the dialog closes; the null check
        // means a dismiss before the views are bound does not throw.
        if (this.openText != null) {
            this.openText.setTag(R.id.voice_view_tag_animation_state, false);
        }

        // After this the activity reference is gone, so initRecycler, which reads that field, must
        // not run on a dismissed dialog.
        this.activity = null;
    }
}
