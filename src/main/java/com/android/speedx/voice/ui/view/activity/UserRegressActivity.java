/*
 * Shows one reward dialog for a randomly rolled draw item and finishes when that dialog is
 * dismissed. initData rolls the item, tags it with a scene type and tip text, then chooses the
 * dialog by reward id: 102 gets a LuckyCatRewardDialog whose guide click does nothing, and any
 * other id gets a RewardPartDialog whose guide click opens ActiveLuckyPhoneDrawActivity. The
 * DriftEmptyPresenter is supplied through createPresenter.
 */
package com.android.speedx.voice.ui.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.speedx.voice.R;
import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.bean.LuckCatDrawItemBean;
import com.android.speedx.voice.ui.base.BaseActivity;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.BlankContractThree;
import com.android.speedx.voice.ui.presenter.DriftEmptyPresenter;
import com.android.speedx.voice.ui.view.widget.LuckyCatRewardDialog;
import com.android.speedx.voice.ui.view.widget.RewardPartDialog;
import com.android.speedx.voice.utils.LuckCatDrawTable;

public class UserRegressActivity extends BaseActivity implements BlankContractThree.BlankThreePresenter {
    @Override
    protected BasePresenter createPresenter() {
        return createRegressPresenter();
    }

    private LuckCatDrawItemBean drawItem;
    private int type;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;

    /**
     * NEW_TASK permits a non-Activity context; overridePendingTransition(-1, -1) is applied only
     * when the caller is an Activity, the one type that offers that method.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserRegressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(-1, -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.voice_activity_user_regress;
    }

    protected DriftEmptyPresenter createRegressPresenter() {
        return new DriftEmptyPresenter(this);
    }

    /**
     * rollDrawItem is used without a null check, so it must return an item; the tip text puts
     * getDesc() between two fixed strings.
     */
    @Override
    protected void initData() {
        LuckCatDrawItemBean bean = LuckCatDrawTable.rollDrawItem();
        bean.setSceneType(1002);
        bean.setTipDesc(StringFogHelper.encode("") + bean.getDesc() + StringFogHelper.encode(""));
        // Reward 102 takes this branch and returns before the isFinishing check below.
        if (bean.getRewardId() == 102) {
            LuckyCatRewardDialog.createWithPlacement(getHostActivity(), StringFogHelper.encode(""), bean)
                    .setClickGuideListener(UserRegressActivity::doNothing)
                    .setEventParam(StringFogHelper.encode(""))
                    .setOnDismissListener(this::onRewardDismissed);
            return;
        }
        // No part dialog is created once the activity is already finishing.
        if (isFinishing()) {
            return;
        }

        RewardPartDialog dialog = RewardPartDialog.create(this, StringFogHelper.encode(""), bean);
        dialog.setGuideListener(this::openLuckyPhoneDraw);
        dialog.setSourceTag(StringFogHelper.encode(""));
        // Both dismiss listeners finish the activity, so closing whichever dialog was shown also
        // closes this screen.
        dialog.setOnDismissListener(this::onResultDismissed);
    }

    private void onRewardDismissed(DialogInterface dialog) {
        finish();
    }

    /**
     * Empty, so the guide click of the reward-102 dialog triggers nothing from this activity.
     */
    private static void doNothing() {

    }

    private void openLuckyPhoneDraw() {
        ActiveLuckyPhoneDrawActivity.start(this, StringFogHelper.encode(""));
    }


    private void onResultDismissed(DialogInterface dialog) {
        finish();
    }

    private static final String TAG = StringFogHelper.encode("");
}
