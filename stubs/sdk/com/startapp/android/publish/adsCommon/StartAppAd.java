package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/** Stand-in for the StartApp SDK, which is not rebuilt here: only what the app calls. */
public class StartAppAd implements Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void onBackPressed(Activity activity) {
        Log.i("StartAppAd", "onBackPressed");
    }

    /**
     * Always answers onReceiveAd, posted to the main thread, with no fetch; StartApp's real loadAd
     * requests an ad and can fail.
     */
    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public void showAd(AdDisplayListener listener) {
        Log.i("StartAppAd", "showAd");
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
