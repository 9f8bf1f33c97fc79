package com.apptracker.android.listener;

/** Stand-in for the LeadBolt AppTracker SDK, which is not rebuilt here: only what the app calls. */
public interface AppModuleListener {
    void onModuleLoaded(String placement);

    void onModuleFailed(String placement, String error, boolean cached);

    void onModuleClosed(String placement, boolean finished);

    void onModuleClicked(String placement);

    void onModuleCached(String placement);
}
