package com.android.speedx.voice.ui.contract;

import android.widget.RelativeLayout;

import com.android.speedx.voice.ui.base.BaseView;

import mobi.melvono.ads.SplashAdBase;

/**
 * This contract ties the panel to Android's RelativeLayout and to the SplashAdBase type from the ads
 * library.
 */
public class PlayerPanelContract {

    public interface PlayerPanelView {
        void showPanel();
        void attachPanel(RelativeLayout layout);
        void onPanelClosed();
        void hidePanel();
    }

    public interface PlayerPanelPresenter extends BaseView {
        void onPanelReady();
        void onPlayerEvent(SplashAdBase event);
    }
}
