/*
 * Lets the user pick one of two recording ways, shown as two text options, and saves the pick to
 * an integer setting only when it is confirmed. Building the dialog inflates the layout, finds the
 * views, wires the listeners and then reads the stored value, so the highlight matches what was
 * saved before the dialog appears. The choice lives in selectedWay. Tapping an option changes only
 * that field and the highlight. Only the confirm button writes it back. Closing dismisses without
 * saving. Every button tap also reports an analytics event.
 */
package com.android.speedx.voice.ui.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.activity.WebViewActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ToastUtils;

/**
 * 录音方式选择对话框
 */
public class RecordWayDialog extends Dialog {
    private TextView clickWayText;
    private TextView tapWayText;
    private TextView sureText;
    private ImageView closeIcon;
    private TextView helpText;
    /**
     * Starts as the stored setting and is persisted only in confirmSelection; any stored value
     * other than 1 or 2 leaves both options unhighlighted.
     */
    private int selectedWay;
    private View contentView;

    /**
     * The constructor is private, so this is the only way to open the dialog, and each call builds
     * and shows a new instance.
     */
    public static void show(Activity activity) {
        new RecordWayDialog(activity).showWindow();
    }

    private void showWindow() {
        // The dialog is shown before its window is adjusted. The transparent background lets the
        // layout's own drawables shape the visible card.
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

    private RecordWayDialog(Context context) {
        super(context);
        setupView(context);
    }

    private void setupView(Context context) {
        // findViews must run before bindListeners and loadRecordWay, because both dereference the
        // view fields it fills; setContentView comes last, once the tree is wired.
        contentView = LayoutInflater.from(context).inflate(R.layout.voice_dialog_layout_select_record_way, null);
        findViews();
        bindListeners();
        loadRecordWay();
        setContentView(contentView);
    }

    private void loadRecordWay() {
        selectedWay = AppStatsHolder.SettingStore.IntSettings.getSecond();
        // Applies the loaded value at once, so a stored 1 highlights the tap option before the
        // user touches anything.
        refreshSelection();
    }

    // 2 = click way, 1 = tap way
    private void refreshSelection() {
        // Resetting both options first makes switching work: with selectedWay going from 2 to 1,
        // both options lose their highlight, then only the tap option gets the selected background
        // and colour.
        clearSelection();
        if (selectedWay == 2) {
            clickWayText.setBackgroundResource(R.drawable.voice_shape_drift_bottle_pick_type_select_bg);
            clickWayText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        } else if (selectedWay == 1) {
            tapWayText.setBackgroundResource(R.drawable.voice_shape_drift_bottle_pick_type_select_bg);
            tapWayText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        }
    }

    private void clearSelection() {
        clickWayText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        tapWayText.setTextColor(Color.parseColor(StringFogHelper.encode("")));
        // Setting the background to null removes the selected drawable entirely rather than
        // swapping in an unselected one.
        clickWayText.setBackground(null);
        tapWayText.setBackground(null);
    }

    private void bindListeners() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                dismiss();
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                confirmSelection();
            }
        });
        tapWayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // Updates only the in-memory choice; nothing is saved until the confirm button.
                selectedWay = 1;
                refreshSelection();
            }
        });
        clickWayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                selectedWay = 2;
                refreshSelection();
            }
        });
        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                // Opens a web page in WebViewActivity using the dialog's own context; the dialog
                // stays open behind it.
                WebViewActivity.startWithTitle(
                        getContext(),
                        StringFogHelper.encode(""),
                        StringFogHelper.encode("")
                );
            }
        });
    }

    private void confirmSelection() {
        // Persists the current choice, then shows a throttled toast and closes the dialog.
        AppStatsHolder.SettingStore.IntSettings.setSecond(selectedWay);
        ToastUtils.showToastThrottled(StringFogHelper.encode(""));
        dismiss();
    }

    private void findViews() {
        clickWayText = contentView.findViewById(R.id.voice_dialog_record_way_click_way_tv);
        tapWayText = contentView.findViewById(R.id.voice_dialog_record_way_tap_way_tv);
        sureText = contentView.findViewById(R.id.voice_dialog_record_way_sure_tv);
        closeIcon = contentView.findViewById(R.id.voice_dialog_record_way_iv_close);
        helpText = contentView.findViewById(R.id.voice_dialog_record_way_help_tv);
    }
}
