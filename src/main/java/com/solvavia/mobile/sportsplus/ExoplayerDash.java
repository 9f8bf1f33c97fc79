/*
 * The same full-screen player as ExoPlayerFullScreen, but its media source is built for DASH
 * manifests instead of HLS; everything else, including the release in onDestroy, is inherited.
 */
package com.solvavia.mobile.sportsplus;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.solvavia.mobile.sportsplus.ExoPlayerData.ExoPlayerFullScreen;

/** Plays the DASH stream under the "url" extra full screen. */
public class ExoplayerDash extends ExoPlayerFullScreen {
    @Override
    protected MediaSource createMediaSource(MediaItem item) {
        return new DashMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(item);
    }
}
