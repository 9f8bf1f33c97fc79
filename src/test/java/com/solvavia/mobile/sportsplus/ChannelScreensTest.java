/*
 * Checks the channel paths that end in players. A Filmon channel URL on the local server lists two
 * streams, which open an HLS or a DASH player. A channel entry in the links list leads to its
 * playlists, then to a playlist's videos, then to the YouTube player. Each screen's grid is read
 * only after the network answer arrives, through shown, and each tap's intent is launched as the
 * next screen.
 */
package com.solvavia.mobile.sportsplus;

import static com.solvavia.mobile.sportsplus.AppTesting.intent;
import static com.solvavia.mobile.sportsplus.AppTesting.launch;
import static com.solvavia.mobile.sportsplus.AppTesting.opened;
import static com.solvavia.mobile.sportsplus.AppTesting.tap;
import static com.solvavia.mobile.sportsplus.AppTesting.untilAnswered;
import static com.solvavia.mobile.sportsplus.IndividualLinkActivityTest.links;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.solvavia.mobile.sportsplus.AllPlayListVideoData.AllPlayListVideoActivity;
import com.solvavia.mobile.sportsplus.ChannelPlayListData.ChannelPlayListActivity;
import com.solvavia.mobile.sportsplus.FilmonChannelData.FilmonChannelActivity;
import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    /** Waits for the screen's grid and returns the names that the grid shows. */
    private static String shown(Activity screen) {
        // The grid is filled from the server's answer, so it is read only after this wait.
        untilAnswered();
        GridView grid = screen.findViewById(R.id.grid);
        String names = "";
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh with getView(i, null, grid), and its channel_name text is
            // appended with a trailing semicolon, so two cells give "Low;High;".
            names += ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.channel_name)).getText() + ";";
        }
        return names;
    }

    @Test
    public void filmonStreamsAreListedByQualityAndOpenTheirPlayerWithoutAToken() {
        FilmonChannelActivity filmon = launch(FilmonChannelActivity.class,
                intent(FilmonChannelActivity.class, "url", "http://localhost:8765/api?get=streams&channel=f1"));
        assertEquals("Low;High;", shown(filmon));
        GridView grid = filmon.findViewById(R.id.grid);
        // Cell 0, the Low stream, is an .m3u8 and opens the full-screen HLS player. Cell 1, an
        // .mpd manifest, opens the DASH player. Neither URL carries a token query.
        assertEquals(".ExoPlayerData.ExoPlayerFullScreen http://localhost:8765/filmon/f1/low.m3u8",
                opened(tap(filmon, grid, 0), "url"));
        assertEquals(".ExoplayerDash http://localhost:8765/filmon/f1/Manifest.mpd", opened(tap(filmon, grid, 1), "url"));
    }

    @Test
    public void aChannelOpensItsPlaylistsWhoseVideosOpenTheYouTubePlayer() {
        // Category id 2 with zero sub and main ids gives the channel list, whose first entry opens
        // channel c1.
        IndividualLinkActivity channels = links("2", "0", "0");
        Intent tennisTv = tap(channels, channels.findViewById(R.id.lv), 0);
        assertEquals(".ChannelPlayListData.ChannelPlayListActivity c1", opened(tennisTv, "channel_id"));

        Activity playlists = launch(ChannelPlayListActivity.class, tennisTv);
        assertEquals("Best rallies;Interviews;", shown(playlists));
        Intent rallies = tap(playlists, playlists.findViewById(R.id.grid), 0);
        assertEquals(".AllPlayListVideoData.AllPlayListVideoActivity p1", opened(rallies, "play_list_video_id"));

        Activity videos = launch(AllPlayListVideoActivity.class, rallies);
        assertEquals("Longest rally;Net play;", shown(videos));
        assertEquals(".YouTubePlayer rally02", opened(tap(videos, videos.findViewById(R.id.grid), 1), "youtube_video_id"));
    }
}
