/*
 * Checks where each cell of the two link lists leads and what URL it passes on. Individual links
 * go to the YouTube player, or to HLS and DASH players with the stream token added. Other links go
 * to Filmon unchanged, to a player with the token, or to a web view without it. The ad setting is
 * set to noad first, and the expected token query is built once per test from the server's stream
 * token.
 */
package com.solvavia.mobile.sportsplus;

import static com.solvavia.mobile.sportsplus.AppTesting.launch;
import static com.solvavia.mobile.sportsplus.AppTesting.server;
import static com.solvavia.mobile.sportsplus.AppTesting.storeSettings;
import static com.solvavia.mobile.sportsplus.AppTesting.tap;
import static com.solvavia.mobile.sportsplus.IndividualLinkActivityTest.links;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkAdaptersTest {
    private String token;

    @Before
    public void storeTheStreamToken() {
        storeSettings("noad");
        token = "token=" + server().streamToken;
    }

    /** The screen that a tap on the cell at position opens, and its extra. */
    private static String opened(IndividualLinkActivity activity, int position, String extra) {
        return AppTesting.opened(tap(activity, activity.findViewById(R.id.lv), position), extra);
    }

    @Test
    public void individualLinksOpenYouTubeForAWatchLinkAndExoPlayersWithTheToken() {
        IndividualLinkActivity activity = links("1", "12", "1");
        assertEquals(".YouTubePlayer goal42", opened(activity, 0, "youtube_video_id"));
        // The token is appended as a query parameter: after "?" when the URL has no query, as in
        // cell 1, or after "&" when it already has one, as with quality=hd in cell 2.
        assertEquals(".ExoPlayerData.ExoPlayerFullScreen http://localhost:8765/stream/matchday.m3u8?" + token,
                opened(activity, 1, "url"));
        assertEquals(".ExoPlayerData.ExoPlayerFullScreen http://localhost:8765/stream/sportsone.m3u8?quality=hd&" + token,
                opened(activity, 2, "url"));
        assertEquals(".ExoplayerDash http://localhost:8765/stream/sportstwo/Manifest.mpd?" + token,
                opened(activity, 3, "url"));
    }

    @Test
    public void otherLinksOpenFilmonUntouchedDailymotionInAPlayerAndTheRestInAWebViewWithoutTheToken() {
        IndividualLinkActivity activity = links("1", "11", "111");
        // The Filmon URL is passed on as stored, with no token; FilmonChannelActivity then lists
        // its streams.
        assertEquals(".FilmonChannelData.FilmonChannelActivity http://localhost:8765/api?get=streams&channel=f1",
                opened(activity, 0, "url"));
        assertEquals(".ExoplayerDash http://localhost:8765/stream/dailygoals/Manifest.mpd?" + token,
                opened(activity, 1, "url"));
        assertEquals(".ExoPlayerData.ExoPlayerFullScreen http://localhost:8765/stream/dailylive.m3u8?lang=en&" + token,
                opened(activity, 2, "url"));
        Intent web = tap(activity, activity.findViewById(R.id.lv), 3);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web view is the first child of the content frame, and its last loaded URL shows the
        // page was opened without a token.
        ViewGroup content = launch(WebViewActivity.class, web).findViewById(android.R.id.content);
        WebView page = (WebView) content.getChildAt(0);
        assertEquals("http://localhost:8765/web/table.html", shadowOf(page).getLastLoadedUrl());
    }
}
