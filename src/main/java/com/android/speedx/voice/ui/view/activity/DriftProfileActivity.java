/*
 * Profile setup screen for the drift bottle feature. It collects a name, age, gender and avatar
 * and hands them to a DriftBottlePickThrowPresenter, which it creates and drives through the
 * inherited presenter field. All clicks go through one onClick that branches by view id, and
 * picked-avatar results arrive via onActivityResult and are forwarded to the presenter. The
 * presenter answers through the DriftBottleView callbacks. Only the avatar, focus and main-page
 * callbacks act here, and the main-page one simply finishes the activity.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleView;
import com.android.speedx.voice.ui.presenter.DriftBottlePickThrowPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.free.common.utils.ViewUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.EventReporter;

import java.util.ArrayList;
import java.util.HashMap;

public class DriftProfileActivity extends BaseActivity implements View.OnClickListener, DriftBottleView.DriftBottleViewCallback {

    @BindView(R.id.voice_view_drift_bottle_main_profile_back_iv)
    RelativeLayout rlProfileBack;

    @BindView(R.id.voice_view_drift_bottle_profile_boy_rl)
    RelativeLayout rlProfileBoy;

    @BindView(R.id.voice_view_drift_bottle_profile_girl_rl)
    RelativeLayout rlProfileGirl;
    @BindView(R.id.voice_view_drift_bottle_profile_open)
    TextView tvProfileOpen;
    @BindView(R.id.voice_view_drift_bottle_profile_user_age)
    EditText profileUserAge;
    @BindView(R.id.voice_view_drift_bottle_profile_user_name)
    EditText profileUserName;
    @BindView(R.id.voice_view_drift_bottle_profile_user_icon)
    ImageView ivUserIcon;

    /**
     * onClick and onActivityResult cast the inherited presenter field to
     * DriftBottlePickThrowPresenter, so whatever is created here must be that type or a subclass.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newDriftProfilePresenter();
    }

    /**
     * Static launcher callable from any Context; it builds an explicit intent for this activity
     * and starts it directly, with no result returned to the caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DriftProfileActivity.class);
        starter.setFlags(65536);
        starter.setFlags(268435456);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_drift_profile;
    }

    @Override
    protected void initData() {
        super.initData();
        // Colours the status bar from a parsed colour string before the avatar is loaded.
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));

        // The avatar is loaded only when a local icon path is stored, but the address actually
        // loaded is built by prefixing the user's head URL. Otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(AppDataManager.getInstance().getUserInfo().getUserIconPath())) {
            Glide.with(this).load(StringFogHelper.encode("") + AppDataManager.getInstance().getUserInfo().getHeadUrl()).apply(new RequestOptions()).into(this.ivUserIcon);
        }
    }

    @Override
    protected void initListeners() {
        this.ivUserIcon.setOnClickListener(this);
        this.tvProfileOpen.setOnClickListener(this);
        this.rlProfileBoy.setOnClickListener(this);
        this.rlProfileGirl.setOnClickListener(this);
        this.rlProfileBack.setOnClickListener(this);
        this.profileUserName.addTextChangedListener(new TextWatcher() {
            // Per-watcher flag, so the name-edit event is reported once per activity instance, on
            // the first text change, however many edits follow; text set from code counts too.
            private boolean isUserNameChanged = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!this.isUserNameChanged) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                }
                this.isUserNameChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.profileUserAge.addTextChangedListener(new TextWatcher() {
            // Same one-shot reporting as the name watcher, kept in its own flag so the age field
            // reports independently of the name field.
            private boolean isUserAgeChanged = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!this.isUserAgeChanged) {
                    EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
                }
                this.isUserAgeChanged = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The activity passes itself, so the presenter receives this screen as its view for every
     * callback below.
     */
    protected DriftBottlePickThrowPresenter newDriftProfilePresenter() {
        return new DriftBottlePickThrowPresenter(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id, so every listener set in initListeners needs a branch here; a
        // clicked id with no branch does nothing.
        int id = view.getId();
        if (id == R.id.voice_view_drift_bottle_profile_user_icon) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            ((DriftBottlePickThrowPresenter) this.presenter).pickAvatar();
        } else if (id == R.id.voice_view_drift_bottle_profile_open) {
            ((DriftBottlePickThrowPresenter) this.presenter).setUserName(this.profileUserName.getText().toString().trim());
            ((DriftBottlePickThrowPresenter) this.presenter).setAge(this.profileUserAge.getText().toString().trim());
            ((DriftBottlePickThrowPresenter) this.presenter).submitProfile();
        } else if (id == R.id.voice_view_drift_bottle_profile_boy_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Swapping both backgrounds keeps exactly one gender button looking selected; the
            // presenter gets 1 from this button and 2 from the other.
            this.rlProfileBoy.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_select);
            this.rlProfileGirl.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_not_select);
            ((DriftBottlePickThrowPresenter) this.presenter).setGender(1);
        } else if (id == R.id.voice_view_drift_bottle_profile_girl_rl) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            this.rlProfileGirl.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_select);
            this.rlProfileBoy.setBackgroundResource(R.drawable.voice_drift_bottle_profile_pick_gender_not_select);
            ((DriftBottlePickThrowPresenter) this.presenter).setGender(2);
        } else if (id == R.id.voice_view_drift_bottle_main_profile_back_iv) {
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // Back goes through the same callback the presenter uses, passing null because
            // showMainPage never runs its argument.
            showMainPage((Runnable) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded only while a presenter exists; the base class's handling runs first either
        // way.
        if (this.presenter != null) {
            ((DriftBottlePickThrowPresenter) this.presenter).onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void showUserIcon(String iconPath) {
        // decodeFile returns null for a missing or undecodable file; then the failure is logged
        // and the current icon is left unchanged.
        Bitmap decodeFile = BitmapFactory.decodeFile(iconPath);
        if (decodeFile == null) {
            LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
            return;
        }
        // The already decoded bitmap is handed to Glide and drawn cropped to a circle.
        Glide.with(this).load(decodeFile).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.ivUserIcon);
    }

    @Override
    public void focusNameInput() {
        // Only makes the field focusable; it neither moves focus to it nor opens the keyboard.
        this.profileUserName.setFocusable(true);
    }

    @Override
    public void focusAgeInput() {
        this.profileUserAge.setFocusable(true);
    }

    @Override
    public void showMainPage(Runnable runnable) {
        // Ends this screen, returning to whatever activity lies beneath it; the runnable is never
        // run, so callers cannot chain work through it here.
        finish();
    }

    // The remaining view callbacks are not used by this screen.
    @Override
    public void playThrowAnimation(boolean reachLimit) {
    }

    @Override
    public void updateMessageCount(int count) {
    }

    @Override
    public void updateOnlineCounts(int boyCount, int girlCount) {
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void onPickLimitReached() {
    }

    @Override
    public void onThrowLimitReached() {
    }

    @Override
    public void showProfilePage() {
    }

    @Override
    public void playPickUpAnimation() {
    }

    @Override
    public void onPickFinished(long lastExceptionTime) {
    }

    @Override
    public void updateCounts(int pickCount, int throwCount) {
    }

    @Override
    public void onPickDone(long lastExceptionTime) {
    }

    @Override
    public void showPickList(HashMap<String, String> userInfoMap, ArrayList<DriftBottleServerInfo> bottleServerInfoList) {
    }
}
