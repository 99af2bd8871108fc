/*
 * Wraps the task-list view layout, whose LinearLayout root holds one RecyclerView, and gives
 * callers typed access to both. inflate inflates R.layout.voice_view_layout_task_list, can add it
 * to a parent, and passes the root to bind. bind fails with a NullPointerException if
 * voice_activity_task_list_rl is absent.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class VoiceTaskListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView taskList;

    private VoiceTaskListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView taskList) {
        this.rootView = rootView;
        this.taskList = taskList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static VoiceTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent; the inflater still receives false, so only
     * addView does the attaching.
     */
    @NonNull
    public static VoiceTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_view_layout_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VoiceTaskListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.voice_activity_task_list_rl;
            RecyclerView taskList = rootView.findViewById(id);
            if (taskList == null) {
                break missingId;
            }

            // bind sets nothing on the RecyclerView; the root must be a LinearLayout for this cast
            // to pass.
            return new VoiceTaskListBinding((LinearLayout) rootView, taskList);
        }
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }
}
