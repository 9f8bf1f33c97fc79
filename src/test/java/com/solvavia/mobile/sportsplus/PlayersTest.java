/*
 * Checks the player screens. The YouTube screen shows its video id and holds a wake lock only
 * between start and stop, taking it again after a restart. The ExoPlayer screens, run through
 * play(), load an HLS or DASH manifest with the stream token and report the HTTP status when the
 * server rejects a wrong token. After each destroy the player must be back in the idle state.
 */
package com.solvavia.mobile.sportsplus;

import static com.solvavia.mobile.sportsplus.AppTesting.intent;
import static com.solvavia.mobile.sportsplus.AppTesting.server;
import static com.solvavia.mobile.sportsplus.AppTesting.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.solvavia.mobile.sportsplus.ExoPlayerData.ExoPlayerFullScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    @Test
    public void youTubePlayerShowsTheVideoAndHoldsTheScreenOnWhileStarted() {
        ActivityController<YouTubePlayer> controller = Robolectric.buildActivity(YouTubePlayer.class,
                intent(YouTubePlayer.class, "youtube_video_id", "rally01")).setup();
        TextView video = controller.get().findViewById(R.id.youtube_view);
        // The text is awaited rather than read right after setup.
        until(() -> video.getText().length() > 0);
        assertEquals("rally01", video.getText().toString());
        // getLatestWakeLock is the last lock created, and its held state follows the activity
        // through stop, restart and destroy.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause().stop();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.restart().start().resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        controller.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /**
     * Starts the player screen on the stream at path with token and ends it; names the manifest that it
     * loaded, or why it failed.
     */
    private static String play(Class<? extends Activity> screen, String path, String token) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
                intent(screen, "url", "http://localhost:8765" + path + "?token=" + token)).setup();
        Player player = ((PlayerView) controller.get().findViewById(R.id.player_view)).getPlayer();
        // Waits for either outcome, a loaded manifest or an error, so a refused request also ends
        // the wait.
        until(() -> player.getCurrentManifest() != null || player.getPlayerError() != null);
        ExoPlaybackException error = (ExoPlaybackException) player.getPlayerError();
        controller.destroy();
        // Checked after destroy: the idle state shows the player was released or stopped, and the
        // message "released" names this check.
        assertEquals("released", Player.STATE_IDLE, player.getPlaybackState());
        return error == null ? player.getCurrentManifest().getClass().getSimpleName()
                : "HTTP " + ((HttpDataSource.InvalidResponseCodeException) error.getSourceException()).responseCode;
    }

    @Test
    public void playersRequestTheirManifestWithTheStreamToken() {
        String token = server().streamToken;
        assertEquals("HlsManifest", play(ExoPlayerFullScreen.class, "/stream/sportsone.m3u8", token));
        assertEquals("DashManifest", play(ExoplayerDash.class, "/stream/sportstwo/Manifest.mpd", token));
        // A wrong token gets HTTP 403 from the server, which ends the wait through the error
        // branch.
        assertEquals("HTTP 403", play(ExoPlayerFullScreen.class, "/stream/news.m3u8", "wrong"));
    }
}
