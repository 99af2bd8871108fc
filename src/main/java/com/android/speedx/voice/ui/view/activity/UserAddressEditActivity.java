/*
 * Lets the user enter, edit or delete one address made of name, phone and street text, kept in
 * AppStatsHolder.UserInfoStore. Callers open it with launch for an empty form, or with
 * launchForEdit, which passes a UserAddressInfoBean under EXTRA_ADDRESS_INFO; initData then fills
 * the three fields and shows the delete view. onClick sends each tapped view, by id, to delete,
 * save, finish or phone lookup. Save checks the input and stores the bean as JSON, while delete
 * clears the stored address; each shows a loading dialog and then shows a toast and finishes two
 * seconds later. The phone tip view fills the phone field from the device line number when
 * permission is held.
 */
package com.android.speedx.voice.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.UserAddressInfoBean;
import com.android.speedx.voice.audio.LoadingDialogManager;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.PhoneNumberCallbacks;
import com.android.speedx.voice.ui.presenter.UserAddressEditPresenter;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.free.common.utils.EventReporter;
import com.free.common.utils.JsonUtils;
import com.free.common.utils.LogUtils;
import com.free.common.utils.PermissionUtils;
import com.free.common.utils.ToastUtils;
import com.free.common.utils.ViewUtils;

public class UserAddressEditActivity extends BaseActivity
        implements View.OnClickListener, PhoneNumberCallbacks.PhoneNumberListener {

    /**
     * Extra key that launchForEdit writes and initData reads back, so both sides must use this
     * same constant.
     */
    public static final String EXTRA_ADDRESS_INFO = StringFogHelper.encode("");

    /**
     * 启动地址编辑页面
     *
     * @param context 上下文
     */
    public static void launch(Context context) {
        // Puts no address extra, so initData hides the delete view and the form starts empty;
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen.
        Intent intent = new Intent(context, UserAddressEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动地址编辑页面（编辑已有地址）
     *
     * @param context 上下文
     * @param addressInfo 要编辑的地址信息
     */
    public static void launchForEdit(Context context, UserAddressInfoBean addressInfo) {
        Intent intent = new Intent(context, UserAddressEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // initData reads this back with getSerializableExtra and casts it, so the bean has to
        // travel as a Serializable extra.
        intent.putExtra(EXTRA_ADDRESS_INFO, addressInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_user_address_edit;
    }

    @Override
    protected void initData() {
        ViewUtils.setStatusBarColor(this, Color.parseColor(StringFogHelper.encode("")));

        // 检查是否有传入的地址信息
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields null here, which selects add mode; a non-null bean selects
            // edit mode.
            UserAddressInfoBean addressInfo = (UserAddressInfoBean) intent.getSerializableExtra(EXTRA_ADDRESS_INFO);
            if (addressInfo != null) {
                // 有地址信息，显示删除按钮
                tvDelete.setVisibility(View.VISIBLE);

                // 设置表单值，方便用户修改
                etAddress.setText(addressInfo.getUserAddress());
                etName.setText(addressInfo.getUserName());
                etPhone.setText(addressInfo.getUserNumber());
            } else {
                // 无地址信息（新增模式），隐藏删除按钮
                tvDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListeners() {
        // All four clickable views share one listener, and onClick tells them apart by view id.
        tvDelete.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        viewGetPhoneTip.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can override that method to supply another
        // UserAddressEditPresenter.
        return newPresenter();
    }

    protected UserAddressEditPresenter newPresenter() {
        return new UserAddressEditPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after super.onBackPressed, so the event is still reported while the activity is
        // finishing.
        EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
    }

    @Override
    public void onClick(View view) {
        // An id that matches none of the branches does nothing.
        int v = view.getId();

        if (v == R.id.voice_activity_user_address_edit_delete) {
            // 点击删除按钮 - 删除当前地址
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            deleteAddress();
        } else if (v == R.id.voice_activity_user_address_back_iv) {
            // 点击返回按钮
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            finish();
        } else if (v == R.id.voice_activity_user_address_edit_save) {
            // 点击保存按钮
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            saveAddress();
        } else if (v == R.id.voice_activity_user_address_edit_et_phone_tip) {
            // 点击"获取手机号"按钮
            EventReporter.reportEventWithLabel(StringFogHelper.encode(""), StringFogHelper.encode(""));
            // getPhoneNumber returns an empty string when permission is missing or the read fails,
            // so the field is overwritten only by a non-empty number.
            String phoneNumber = getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber)) {
                etPhone.setText(phoneNumber);
            }
        }
    }

    /**
     * 删除当前地址 - 清除地址相关信息
     */
    private void deleteAddress() {
        // 显示加载弹窗
        LoadingDialogManager.getInstance().showPlain(this);
        // The store is cleared at once, and the delay only postpones the toast and finish, so
        // leaving the screen early still deletes the address.
        AppStatsHolder.UserInfoStore.clearUserAddress();

        // 2秒后提示并关闭页面
        etName.postDelayed(() -> {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            finish();
        }, 2000);
    }

    /**
     * 保存地址信息
     */
    private void saveAddress() {
        // Every field is trimmed before the checks, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();

        // 表单验证
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // The trimmed phone must be exactly 11 characters, and digits are not checked; for example
        // "138 0013 800" is 12 characters with its inner spaces and is rejected.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            return;
        }

        // 显示加载弹窗
        LoadingDialogManager.getInstance().showPlain(this);
        // 创建地址对象
        UserAddressInfoBean addressInfo = new UserAddressInfoBean();
        addressInfo.setUserName(name);
        addressInfo.setUserAddress(address);
        addressInfo.setUserNumber(phone);

        // 保存地址到缓存
        AppStatsHolder.UserInfoStore.setUserAddressJson(JsonUtils.toJsonString(addressInfo));

        // 2秒后提示并关闭页面
        etName.postDelayed(() -> {
            ToastUtils.showToastThrottled(StringFogHelper.encode(""));
            finish();
        }, 2000);
    }

    @BindView(R.id.voice_activity_user_address_back_iv)
    ImageView ivBack;

    @BindView(R.id.voice_activity_user_address_edit_save)
    TextView tvSave;

    @BindView(R.id.voice_activity_user_address_edit_et_name)
    EditText etName;

    @BindView(R.id.voice_activity_user_address_edit_et_phone)
    EditText etPhone;

    @BindView(R.id.voice_activity_user_address_edit_et_address)
    EditText etAddress;

    @BindView(R.id.voice_activity_user_address_edit_delete)
    View tvDelete;

    @BindView(R.id.voice_activity_user_address_edit_et_phone_tip)
    RelativeLayout viewGetPhoneTip;



    public String getPhoneNumber() {
        // The service object is cast to TelephonyManager and read only after the permission check
        // passes.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(StringFogHelper.encode(""));

        // Without the permission it asks for it with request code 123 and returns an empty string;
        // this class has no permission-result callback, so the user has to tap the tip view again
        // after granting.
        if (PermissionUtils.hasPermission(this, StringFogHelper.encode(""))) {
            try {
                String phoneNumber = telephonyManager.getLine1Number();
                // An empty line number shows a toast, but the empty value is still logged and
                // returned, and the caller then leaves the field unchanged.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                }
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode("") + phoneNumber);
                return phoneNumber;
            } catch (Exception e) {
                LogUtils.logDebugChunkedTagged(StringFogHelper.encode(""));
                EventReporter.reportException(e);
                ToastUtils.showToastThrottled(StringFogHelper.encode(""));
                return "";
            }
        } else {
            PermissionUtils.requestPermissionsIfNeeded(this,
                    new String[]{StringFogHelper.encode("")}, 123);
            return "";
        }
    }
}
