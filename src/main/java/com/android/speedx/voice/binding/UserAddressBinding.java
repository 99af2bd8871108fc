/*
 * Binds the user address screen layout to final fields: a RelativeLayout root with a back icon and
 * its container, name, number, address and edit text views, an info root layout, and empty-state
 * image, text, button and root layout. Both inflate methods inflate the screen unattached and pass
 * its root to bind, and bind also accepts a root inflated elsewhere. bind checks eleven ids under
 * the root and throws a NullPointerException on the first absent one, so a returned binding has
 * every field set.
 */
package com.android.speedx.voice.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;

public final class UserAddressBinding implements ViewBinding {
    /**
     * Root view returned by getRoot and getRootLayout; it is the view handed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView editTv;

    @NonNull
    public final ImageView voiceActivityMineVoiceEmptyIv;

    @NonNull
    public final TextView voiceActivityMineVoiceEmptyTv;

    @NonNull
    public final LinearLayout infoRootLayout;

    @NonNull
    public final Button emptyBtn;

    @NonNull
    public final RelativeLayout emptyRootLayout;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RelativeLayout backRl;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final TextView userNumberTv;

    /**
     * Parameters follow the field order, not the lookup order used in bind, so when the layout
     * changes the arguments there must be matched by name, not by position.
     */
    private UserAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTv,
        @NonNull TextView editTv, @NonNull ImageView voiceActivityMineVoiceEmptyIv,
        @NonNull TextView voiceActivityMineVoiceEmptyTv,
        @NonNull LinearLayout infoRootLayout, @NonNull Button emptyBtn,
        @NonNull RelativeLayout emptyRootLayout, @NonNull ImageView backIv,
        @NonNull RelativeLayout backRl, @NonNull TextView userNameTv,
        @NonNull TextView userNumberTv) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        this.editTv = editTv;
        this.voiceActivityMineVoiceEmptyIv = voiceActivityMineVoiceEmptyIv;
        this.voiceActivityMineVoiceEmptyTv = voiceActivityMineVoiceEmptyTv;
        this.infoRootLayout = infoRootLayout;
        this.emptyBtn = emptyBtn;
        this.emptyRootLayout = emptyRootLayout;
        this.backIv = backIv;
        this.backRl = backRl;
        this.userNameTv = userNameTv;
        this.userNumberTv = userNumberTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static UserAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserAddressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the screen's own root for bind, and parent
        // only supplies layout params. Attaching is done by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.voice_activity_user_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserAddressBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block and ends in the exception below.
        int id;
        // Lookups run in alphabetical order of the id names, which differs from the field order;
        // the first id absent from the root's subtree ends the search.
        missingId: {
            // The empty-state image and text ids carry a different prefix from the rest of this
            // screen's ids, but they must still exist under this root.
            id = R.id.voice_activity_mine_voice_empty_iv;
            ImageView voiceActivityMineVoiceEmptyIv = rootView.findViewById(id);
            if (voiceActivityMineVoiceEmptyIv == null) {
                break missingId;
            }

            id = R.id.voice_activity_mine_voice_empty_tv;
            TextView voiceActivityMineVoiceEmptyTv = rootView.findViewById(id);
            if (voiceActivityMineVoiceEmptyTv == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_address;
            TextView addressTv = rootView.findViewById(id);
            if (addressTv == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_back_iv;
            ImageView backIv = rootView.findViewById(id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_back_rl;
            RelativeLayout backRl = rootView.findViewById(id);
            if (backRl == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_edit_tv;
            TextView editTv = rootView.findViewById(id);
            if (editTv == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_empty_btn;
            Button emptyBtn = rootView.findViewById(id);
            if (emptyBtn == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_empty_root;
            RelativeLayout emptyRootLayout = rootView.findViewById(id);
            if (emptyRootLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_info_root;
            LinearLayout infoRootLayout = rootView.findViewById(id);
            if (infoRootLayout == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_name;
            TextView userNameTv = rootView.findViewById(id);
            if (userNameTv == null) {
                break missingId;
            }

            id = R.id.voice_activity_user_address_number;
            TextView userNumberTv = rootView.findViewById(id);
            if (userNumberTv == null) {
                break missingId;
            }

            // Reached only once all eleven lookups succeed; the cast requires the layout root to
            // be a RelativeLayout, otherwise a ClassCastException is thrown rather than the
            // NullPointerException below.
            return new UserAddressBinding((RelativeLayout) rootView, addressTv, editTv,
                voiceActivityMineVoiceEmptyIv, voiceActivityMineVoiceEmptyTv, infoRootLayout,
                emptyBtn, emptyRootLayout, backIv, backRl, userNameTv, userNumberTv);
        }
        String missingId = StringFogHelper.encode("");
        throw new NullPointerException(StringFogHelper.encode("").concat(missingId));
    }
}
