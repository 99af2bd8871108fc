package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class UserCommentTipsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView collectionImageView;

    @NonNull
    public final LottieAnimationView collectionLottieView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final TextView descTextView;

    @NonNull
    public final ImageView editImageView;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final ImageView playImageView;

    @NonNull
    public final RelativeLayout playLayout;

    @NonNull
    public final ImageView shareImageView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final ImageView unlockImageView;



    private UserCommentTipsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView collectionImageView, @NonNull LottieAnimationView collectionLottieView,
            @NonNull TextView countTextView, @NonNull TextView descTextView,
            @NonNull ImageView editImageView, @NonNull ImageView playImageView,
            @NonNull RelativeLayout playLayout, @NonNull LinearLayout detailLayout,
            @NonNull ImageView shareImageView, @NonNull TextView timeTextView,
            @NonNull ImageView unlockImageView) {
        this.rootView = rootView;
        this.collectionImageView = collectionImageView;
        this.collectionLottieView = collectionLottieView;
        this.countTextView = countTextView;
        this.descTextView = descTextView;
        this.editImageView = editImageView;
        this.playImageView = playImageView;
        this.playLayout = playLayout;
        this.detailLayout = detailLayout;
        this.shareImageView = shareImageView;
        this.timeTextView = timeTextView;
        this.unlockImageView = unlockImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static UserCommentTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCommentTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.voice_item_layout_voice_type_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCommentTipsBinding bind(@NonNull View rootView) {

        // each missing view fails with a message naming that view
        int id = R.id.voice_item_voice_type_detail_collection_iv;
        ImageView collectionImageView = rootView.findViewById(id);
        if (collectionImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_collection_lv;
        LottieAnimationView collectionLottieView = rootView.findViewById(id);
        if (collectionLottieView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_count_tv;
        TextView countTextView = rootView.findViewById(id);
        if (countTextView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_desc_tv;
        TextView descTextView = rootView.findViewById(id);
        if (descTextView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_edit_tv;
        ImageView editImageView = rootView.findViewById(id);
        if (editImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_play_iv;
        ImageView playImageView = rootView.findViewById(id);
        if (playImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_play_rl;
        RelativeLayout playLayout = rootView.findViewById(id);
        if (playLayout == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_root;
        LinearLayout detailLayout = rootView.findViewById(id);
        if (detailLayout == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_share_tv;
        ImageView shareImageView = rootView.findViewById(id);
        if (shareImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_time_tv;
        TextView timeTextView = rootView.findViewById(id);
        if (timeTextView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        id = R.id.voice_item_voice_type_detail_unlock_icon;
        ImageView unlockImageView = rootView.findViewById(id);
        if (unlockImageView == null) {
            String missingId = StringFogHelper.encode("");
            throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
        }

        return new UserCommentTipsBinding((LinearLayout) rootView, collectionImageView, collectionLottieView, countTextView, descTextView, editImageView, playImageView, playLayout, detailLayout, shareImageView, timeTextView, unlockImageView);
    }
}
