package com.google.android.youtube.player;

import android.app.Activity;

/** Stand-in for the YouTube Android Player API, which is not rebuilt here: only what the app calls. */
public class YouTubeBaseActivity extends Activity {
}
