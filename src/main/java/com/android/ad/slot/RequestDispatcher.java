/*
 * Delivers request events to one Listener on the handler's thread by sending Messages whose what
 * field selects the event. It also holds an OkHttpClient and a static instance field.
 */
package com.android.ad.slot;

import android.os.Handler;
import android.os.Message;

import okhttp3.OkHttpClient;

public class RequestDispatcher {

    public static RequestDispatcher instance;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so the dispatcher
     * must be built on a thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 carries an Integer progress in obj, 0 means complete, and 2 carries a String
            // error in obj; other codes are ignored. listener is read when each message is
            // handled, so it must be set before any of these arrive.
            switch (msg.what) {
                case 1:
                    int progress = (Integer) msg.obj;
                    listener.onProgress(progress);
                    break;
                case 0:
                    listener.onComplete();
                    break;
                case 2:
                    String errMsg = (String) msg.obj;
                    listener.onError(errMsg);
                    break;
                default:
            }
        }
    };
    public final OkHttpClient httpClient = new OkHttpClient();
    public Listener listener;

    public interface Listener {

        void onComplete();

        void onProgress(int progress);

        void onError(String errMsg);
    }
}
