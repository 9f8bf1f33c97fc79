package com.startapp.android.publish.adsCommon;

/** Stand-in for the StartApp SDK, which is not rebuilt here: only what the app calls. */
public interface Ad {
}
