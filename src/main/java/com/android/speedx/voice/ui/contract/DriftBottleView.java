/*
 * Declares the view callbacks and the presenter for the pick and throw screen, and
 * DriftBottlePickThrowPresenter in this document implements that presenter. The presenter pushes
 * counts, pick results and profile-page navigation out through the view. The view sends profile
 * input, taps and activity results back to the presenter.
 */
package com.android.speedx.voice.ui.contract;

import android.content.Intent;

import com.android.speedx.voice.bean.DriftBottleServerInfo;
import com.android.speedx.voice.ui.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public class DriftBottleView {

    public interface DriftBottleViewCallback extends BaseView {
        void stopRefreshing();

        void updateCounts(int pickCount, int throwCount);

        void onPickLimitReached();

        void onThrowLimitReached();

        void updateMessageCount(int count);

        void updateOnlineCounts(int boyCount, int girlCount);

        void showPickList(HashMap<String, String> userInfoMap, ArrayList<DriftBottleServerInfo> bottleServerInfoList);

        void showUserIcon(String iconPath);

        void focusNameInput();

        void focusAgeInput();

        /**
         * Receives the action that requireLogin deferred, which may be null.
         */
        void showMainPage(Runnable task);

        void showProfilePage();

        void playThrowAnimation(boolean reachLimit);

        void onPickFinished(long lastExceptionTime);

        void onPickDone(long lastExceptionTime);

        void playPickUpAnimation();
    }

    public interface Presenter {
        void pickAvatar();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void setGender(int gender);

        void submitProfile();

        void setUserName(String userName);

        void setAge(String age);

        void throwBottle(int type);

        void pickBottle(String type);

        /**
         * Returns false when the action was stored to run after the profile is saved, and true
         * when the caller may act now.
         */
        boolean requireLogin(Runnable runnable);

        void openMyBottles();

        void setOperationState(int operationState);

        void syncServerTime(boolean loading);

        void refreshMessageCount();
    }
}
