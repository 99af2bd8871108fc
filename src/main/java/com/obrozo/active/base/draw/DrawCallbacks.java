/*
 * Declares two callback interfaces for the sign-in and lucky-draw screens, nested in one holder
 * class: DrawViewCallback tells a view what to display, and DrawStateListener reports loading,
 * error and lifecycle events.
 */
package com.obrozo.active.base.draw;

import java.util.List;

import com.taldera.earn.presenter.BaseView;
import com.android.speedx.voice.bean.BaseItemBean;

/**
 * 签到与抽奖相关的回调接口
 */
public class DrawCallbacks {

    public interface DrawViewCallback extends BaseView  {

        void showLoading();

        void showRecords(List<BaseItemBean> signRecords );

        void showSignPage(LuckyDrawConfig luckyDrawConfig);

        void showStatus(int status);

        /**
         * Takes the remaining count before the total, the same order that updateCount uses.
         */
        void showProgress(int remaining, int total);

        void showDrawPage(DanmakuData danmakuData);

        void showDrawPageAt(DanmakuData danmakuData, int index);

        void hideView();

        void refreshView();

        void updateCount(int remaining, int total);

        void updateDrawPage(DanmakuData danmakuData);

    }

public interface DrawStateListener {

    void onLoadStart();

    void onLoadFinish();

    void onError();

    void onRetry();

    void onCancel();

    void onPause();

    void onResume();

    void onReset();

    void onDismiss();
}

}
