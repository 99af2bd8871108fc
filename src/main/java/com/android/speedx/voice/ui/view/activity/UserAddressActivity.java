/*
 * Shows the saved user address, or an empty state with a create button when none is stored, and
 * opens UserAddressEditActivity to create or edit it. initData reads the stored info and switches
 * between the two roots. onRestart calls initData again so changes made in the edit screen show on
 * return. The back key, the back icon and the edit link each report one of two events, chosen by
 * whether info exists.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.R2;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.UserAddressInfoBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.AddressContract;
import com.android.speedx.voice.ui.presenter.PlaceholderPresenter;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.ViewUtils;

public class UserAddressActivity extends BaseActivity implements View.OnClickListener, AddressContract.PhoneNumberListener {

    @BindView(R2.id.voice_activity_user_address_empty_root)
    RelativeLayout rlEmptyRoot;
    @BindView(R2.id.voice_activity_user_address_edit_tv)
    TextView tvEdit;
    @BindView(R2.id.voice_activity_user_address_back_iv)
    ImageView ivBack;
    @BindView(R2.id.voice_activity_user_address_info_root)
    View viewInfoRoot;
    @BindView(R2.id.voice_activity_user_address_empty_btn)
    Button bntGoCreate;

    @BindView(R2.id.voice_activity_user_address_number)
    TextView tvNumber;
    @BindView(R2.id.voice_activity_user_address_name)
    TextView tvName;
    @BindView(R2.id.voice_activity_user_address_address)
    TextView tvAddress;

    /**
     * Null means no address is stored; this value picks the shown layout, the reported event and
     * whether the edit screen opens to edit or to create.
     */
    private UserAddressInfoBean userAddressInfo;

    @Override
    protected BasePresenter createPresenter() {
        return createAddressPresenter();
    }

    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, UserAddressActivity.class);
        // NEW_TASK lets a Context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_user_address;
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.decrypt("")));
        userAddressInfo = AppStatsHolder.UserInfoStore.getUserAddressInfo();
        // Exactly one of the two roots is visible after either branch.
        if (userAddressInfo == null) {
            rlEmptyRoot.setVisibility(View.VISIBLE);
            viewInfoRoot.setVisibility(View.GONE);
        } else {
            tvNumber.setText(userAddressInfo.getUserNumber());
            tvName.setText(userAddressInfo.getUserName());
            tvAddress.setText(userAddressInfo.getUserAddress());
            rlEmptyRoot.setVisibility(View.GONE);
            viewInfoRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListeners() {
        tvEdit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        bntGoCreate.setOnClickListener(this);
    }

    /**
     * 重启就直接刷新数据
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the stored info and rebuilds the views each time the activity comes back from
        // being stopped.
        initData();
    }

    /**
     * 创建代理类
     *
     * @return p
     */
    protected PlaceholderPresenter createAddressPresenter() {
        return new PlaceholderPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // The event reflects the info loaded by the last initData call, not any newer stored
        // value.
        super.onBackPressed();
        if (userAddressInfo != null) {
            EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
        } else {
            EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
        }
    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        // Click handling compares view ids in order; a click from any other view does nothing.
        if(clickId == R.id.voice_activity_user_address_back_iv){
            //返回
            if (userAddressInfo != null) {
                EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
            } else {
                EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
            }
            finish();
        }else if(clickId == R.id.voice_activity_user_address_edit_tv){
            //编辑
            if (userAddressInfo != null) {
                EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
                // An existing address opens in edit mode with the current info; otherwise the edit
                // screen starts empty to create one.
                UserAddressEditActivity.launchForEdit(this, userAddressInfo);
            } else {
                EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
                UserAddressEditActivity.launch(this);
            }
        }else if(clickId == R.id.voice_activity_user_address_empty_btn){
            //-去创建
            EventReporter.reportEventWithLabel(StringFogHelper.decrypt(""), StringFogHelper.decrypt(""));
            // The empty-state button always opens the create flow.
            UserAddressEditActivity.launch(this);
        }
    }
}
