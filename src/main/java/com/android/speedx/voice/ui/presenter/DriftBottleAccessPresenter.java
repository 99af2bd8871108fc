/*
 * Decides whether the current user may stay on the drift-bottle page; if not, it opens the VIP tip
 * page and schedules the activity to finish. checkDriftBottle first lets all-free configs and VIP
 * users through, then applies the open state from remote config. State 1 blocks non-VIP users,
 * state 2 blocks when the quota check fails, and any other state allows entry.
 */
package com.android.speedx.voice.ui.presenter;

import com.android.speedx.voice.StringFogHelper;
import com.android.speedx.voice.analytics.AppDataManager;
import com.android.speedx.voice.analytics.DataCache;
import com.android.speedx.voice.bean.ActiveRemoteConfig;
import com.android.speedx.voice.ui.base.BasePresenter;
import com.android.speedx.voice.ui.contract.DriftBottleAccessContract;
import com.android.speedx.voice.ui.view.activity.VipTipDriftBottleActivity;
import com.android.speedx.voice.utils.AppStatsHolder;
import com.android.speedx.voice.utils.BaseNamedTask;
import com.android.speedx.voice.utils.VipUtils;

public class DriftBottleAccessPresenter extends BasePresenter<DriftBottleAccessContract.View> implements DriftBottleAccessContract.Presenter {

    public DriftBottleAccessPresenter(DriftBottleAccessContract.View view) {
        super(view);
    }


    @Override
    public void checkDriftBottle() {
        ActiveRemoteConfig remoteConfig = AppDataManager.getInstance().getRemoteConfig();
        int driftBottleOpenState = ActiveRemoteConfig.DriftBottleHelper.getDriftBottleOpenState(remoteConfig);
        if (ActiveRemoteConfig.CommonConfigHelper.isAllFree(remoteConfig)) {
            return;
        }
        if (VipUtils.isVip()) {
            return;
        }
        if (driftBottleOpenState == 1) {
            boolean vip = VipUtils.isVip();
            if (!vip) {
                openVipTip();
                clearView();
            }
        } else if (driftBottleOpenState == 2) {
            // State 2 depends on a quota check called with argument 2 instead of on VIP status.
            boolean allowed = AppStatsHolder.PermissionChecker.isQuotaAllowedE(2);
            if (!allowed) {
                openVipTip();
                clearView();
            }
        }
    }

    /**
     * The finish is not done here. It is wrapped in a BaseNamedTask handed to DataCache, and it
     * runs only if the view is still attached when the task executes.
     */
    private void clearView() {
        DataCache.getInstance().putConfig(new BaseNamedTask(StringFogHelper.encode("")) {
            @Override
            public void execute() {
                if (isViewAttached()) {
                    getActivity().finish();
                }
            }
        });
    }

    private void openVipTip() {
        VipTipDriftBottleActivity.launch(getContext());
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clears DataCache configs under an encoded name after the base detach.
        DataCache.getInstance().clearConfigs(StringFogHelper.encode(""));
    }
}
