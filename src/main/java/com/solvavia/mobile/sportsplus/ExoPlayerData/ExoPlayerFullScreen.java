/*
 * Plays a stream in a full-screen player. onCreate builds the player, attaches it to player_view,
 * gives it the source from createMediaSource and starts playback; onDestroy releases the player.
 * The player field is the state shared between these two calls, and subclasses pick the stream
 * format by overriding createMediaSource.
 */
package com.solvavia.mobile.sportsplus.ExoPlayerData;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.solvavia.mobile.sportsplus.R;

/** Plays the HLS stream under the "url" extra full screen. */
public class ExoPlayerFullScreen extends AppCompatActivity {
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exo_player);
        player = new SimpleExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        // prepare must follow setMediaSource, and setPlayWhenReady(true) makes playback begin as
        // soon as enough is buffered.
        player.setMediaSource(createMediaSource(MediaItem.fromUri(getIntent().getStringExtra("url"))));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    protected MediaSource createMediaSource(MediaItem item) {
        return new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(item);
    }

    @Override
    protected void onDestroy() {
        // Frees the player's decoders and network resources, which would otherwise outlive the
        // screen.
        player.release();
        super.onDestroy();
    }
}
