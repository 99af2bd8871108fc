/*
 * Resolves and keeps typed references to fourteen child views of the
 * voice_activity_layout_lucky_phone screen. Among them are a DanMuView from the danmuku library, a
 * RecyclerView, a ProgressBar and two project-specific widgets. Either inflate overload creates
 * the tree and passes its root to bind, which finds each child by id in a fixed order and builds
 * the binding only when all are present. Every field is final and set once in the private
 * constructor, and getRoot returns the RelativeLayout that bind received.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anbetter.danmuku.DanMuView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.ui.view.widget.LuckyDrawPhoneSignView;
import com.android.speedx.voice.ui.view.widget.VoiceTaskListLayout;

public final class LuckyPhoneBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView activeRule;

    @NonNull
    public final TextView address;

    @NonNull
    public final ImageView back;

    @NonNull
    public final DanMuView danMuView;

    @NonNull
    public final ImageView descIcon;

    @NonNull
    public final RelativeLayout feedBack;

    @NonNull
    public final RelativeLayout luckyPhoneLayout;

    @NonNull
    public final TextView partCount;

    @NonNull
    public final ProgressBar partProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LuckyDrawPhoneSignView signView;

    @NonNull
    public final RelativeLayout tableRoot;

    @NonNull
    public final LinearLayout tableRootLinear;

    @NonNull
    public final VoiceTaskListLayout taskList;

    /**
     * Only bind calls this, after every lookup has returned non-null. Parameters follow bind's
     * lookup order rather than the field declaration order, so adding a view means keeping the
     * parameter, the assignment and the argument in bind in line.
     */
    private LuckyPhoneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout luckyPhoneLayout,
            @NonNull TextView activeRule, @NonNull TextView address, @NonNull ImageView back,
            @NonNull DanMuView danMuView, @NonNull RelativeLayout feedBack,
            @NonNull RecyclerView recyclerView, @NonNull LuckyDrawPhoneSignView signView,
            @NonNull RelativeLayout tableRoot, @NonNull LinearLayout tableRootLinear,
            @NonNull VoiceTaskListLayout taskList, @NonNull TextView partCount,
            @NonNull ProgressBar partProgress, @NonNull ImageView descIcon) {
        this.root = rootView;
        this.activeRule = activeRule;
        this.address = address;
        this.back = back;
        this.danMuView = danMuView;
        this.feedBack = feedBack;
        this.luckyPhoneLayout = luckyPhoneLayout;
        this.partCount = partCount;
        this.partProgress = partProgress;
        this.recyclerView = recyclerView;
        this.signView = signView;
        this.tableRoot = tableRoot;
        this.tableRootLinear = tableRootLinear;
        this.taskList = taskList;
        this.descIcon = descIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LuckyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LuckyPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, parent is used only for layout params. Attachment is done
        // by addView, so passing true for attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.voice_activity_layout_lucky_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyPhoneBinding bind(@NonNull View rootView) {
        // Every child view must be present; a missing one ends in the NullPointerException below.
        int id;
        // Labeled block with one exit for failures: any null result breaks to the throw below, and
        // the return at its end is reached only after all fourteen lookups succeed. id is
        // reassigned before each findViewById, so on a break it holds the id that was not found.
        missingId: {
            id = R.id.voice_activity_layout_lucky_phone_rl;
            // findViewById searches rootView and its whole subtree. If several views are absent,
            // the earliest one in this sequence is the one that stops the block.
            RelativeLayout luckyPhoneLayout = rootView.findViewById(id);
            if (luckyPhoneLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_active_rule_iv;
            TextView activeRule = rootView.findViewById(id);
            if (activeRule == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_address_tv;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_back_iv;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_danmu_global;
            // findViewById is generic, so the result is cast to the variable's type. If the view
            // under this id is of another class, the result is a ClassCastException rather than
            // null, and the null check never runs.
            DanMuView danMuView = rootView.findViewById(id);
            if (danMuView == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_feed_back;
            RelativeLayout feedBack = rootView.findViewById(id);
            if (feedBack == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_rl;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_sign_view;
            LuckyDrawPhoneSignView signView = rootView.findViewById(id);
            if (signView == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_table_root;
            RelativeLayout tableRoot = rootView.findViewById(id);
            if (tableRoot == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_table_root_ll;
            LinearLayout tableRootLinear = rootView.findViewById(id);
            if (tableRootLinear == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_cat_task_list;
            VoiceTaskListLayout taskList = rootView.findViewById(id);
            if (taskList == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_phone_part_count_tv;
            TextView partCount = rootView.findViewById(id);
            if (partCount == null) {
                break missingId;
            }

            id = R.id.voice_activity_lucky_phone_part_pb;
            ProgressBar partProgress = rootView.findViewById(id);
            if (partProgress == null) {
                break missingId;
            }

            id = R.id.voice_lucky_draw_phone_text_desc_icon_iv;
            ImageView descIcon = rootView.findViewById(id);
            if (descIcon == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the inflated layout's top view is a
            // RelativeLayout.
            return new LuckyPhoneBinding((RelativeLayout) rootView, luckyPhoneLayout, activeRule,
                    address, back, danMuView, feedBack, recyclerView, signView, tableRoot,
                    tableRootLinear, taskList, partCount, partProgress, descIcon);
        }
        // Reached from every failed lookup alike; the message is built from two
        // StringFogHelper.encode results joined by concat.
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(
                missingId));
    }
}
