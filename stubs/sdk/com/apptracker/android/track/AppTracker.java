package com.apptracker.android.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.apptracker.android.listener.AppModuleListener;

/** Stand-in for the LeadBolt AppTracker SDK, which is not rebuilt here: only what the app calls. */
public class AppTracker {
    private static AppModuleListener listener;

    public static void setModuleListener(AppModuleListener moduleListener) {
        listener = moduleListener;
    }

    public static void startSession(Context context, String apiKey) {
    }

    public static void destroyModule() {
    }

    public static void loadModuleToCache(Context context, final String placement) {
        final AppModuleListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onModuleCached(placement);
                }
            }
        });
    }

    /**
     * Unlike the real AppTracker SDK, which loads an ad, this only logs the placement and posts
     * onModuleLoaded to the main looper.
     */
    public static void loadModule(Context context, final String placement) {
        Log.i("AppTracker", "loadModule " + placement);
        final AppModuleListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onModuleLoaded(placement);
                }
            }
        });
    }
}
