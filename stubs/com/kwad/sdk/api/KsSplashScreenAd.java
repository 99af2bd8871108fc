/* Stand-in for the Kuaishou splash ad: its Fragment shows a plain solid view that says "Ad", reports onAdShowStart
   when its view is created and onAdShowEnd 1000 ms later; a tap reports onAdClicked. */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Unlike the Kuaishou SDK's fetched splash, the fragment shows a fixed "Ad" view, ends it after
 * 1000 ms unless its view is destroyed first, and never reports a skip or an error.
 */
public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdShowEnd();
        void onAdShowError(int code, String msg);
        void onAdShowStart();
        void onAdClicked();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    KsSplashScreenAd() { }

    public Fragment getFragment(SplashScreenAdInteractionListener l) {
        AdFragment f = new AdFragment();
        f.listener = l;
        return f;
    }

    public static class AdFragment extends Fragment {
        SplashScreenAdInteractionListener listener;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Runnable end = () -> { if (listener != null) listener.onAdShowEnd(); };

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            View v = PlainAd.view(inflater.getContext());
            v.setOnClickListener(x -> { if (listener != null) listener.onAdClicked(); });
            return v;
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
            if (listener != null) listener.onAdShowStart();
            main.postDelayed(end, 1000);
        }

        @Override
        public void onDestroyView() {
            main.removeCallbacks(end);
            super.onDestroyView();
        }
    }
}
