/*
 * Splash ad backed by a supplied Fragment. show adds a full-size FrameLayout with the
 * splash_container id to the given container and swaps the fragment into it through the support
 * fragment manager of the hosting FragmentActivity. A missing container or fragment, or a context
 * that is not a FragmentActivity, reports failure to the SourceListener.
 */
package com.android.ad.slot;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.free.module.ad.R;

import java.util.Random;

import mobi.melvono.ads.SplashAdBase;

public class FragmentSplashAd extends SplashAdBase {

    public Fragment fragment;
    public SourceListener listener;
    public int randomBound = 12333;

    public FragmentSplashAd(Fragment f, SourceListener adCallback){
        fragment = f;
        listener = adCallback;
    }

    @Override
    public void show(ViewGroup container) {
        if(container == null || fragment == null){
            listener.onFailure(FogStrings.decode(""));
            Random rand = new Random();
            rand.nextInt(rand.nextInt(randomBound) > 10 ? 111 : 1112);
            return;
        }

        Context ctx = container.getContext();
        if (ctx instanceof FragmentActivity) {
            FrameLayout adContainer = new FrameLayout(ctx);
            adContainer.setId(R.id.splash_container);
            // Passing -1 for width and height means MATCH_PARENT, so the holder fills the
            // container.
            container.addView(adContainer, -1, -1);
            FragmentActivity activity = (FragmentActivity) ctx;
            FragmentManager manager = activity.getSupportFragmentManager();
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, but the change can be lost if that state is later restored.
            manager.beginTransaction().replace(R.id.splash_container, fragment).commitAllowingStateLoss();
        } else {
            AdLog.info(FogStrings.decode(""));
            listener.onFailure(FogStrings.decode(""));
        }
    }
}
