/*
 * Covers IndividualLinkActivity, the screen opened with main_id, sub_cat and main_cat extras. It
 * checks which adapter the screen picks for each id set, the colours of the list items, that
 * destroying the screen ends its request threads, that a refused token leaves no adapter, and
 * which ad network each ad location setting shows on open and on back press. Other tests reuse
 * links() to open an already answered link list.
 */
package com.solvavia.mobile.sportsplus;

import static com.solvavia.mobile.sportsplus.AppTesting.intent;
import static com.solvavia.mobile.sportsplus.AppTesting.launch;
import static com.solvavia.mobile.sportsplus.AppTesting.server;
import static com.solvavia.mobile.sportsplus.AppTesting.storeSettings;
import static com.solvavia.mobile.sportsplus.AppTesting.until;
import static com.solvavia.mobile.sportsplus.AppTesting.untilAnswered;
import static com.solvavia.mobile.sportsplus.AppTesting.volleyThreads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solvavia.mobile.sportsplus.Adapters.GridAdapterIndividual;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterOther;
import com.solvavia.mobile.sportsplus.ChannelData.GridAdapterChannel;
import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;
import com.solvavia.mobile.sportsplus.IndividualLinkData.Individuallink;
import com.solvavia.mobile.sportsplus.Utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndividualLinkActivityTest {
    /**
     * Launches with the three ids as string extras and returns only after the server has answered,
     * so callers can read or tap the list at once.
     */
    static IndividualLinkActivity links(String catid, String subcatid, String maincatid) {
        IndividualLinkActivity activity = launch(IndividualLinkActivity.class,
                intent(IndividualLinkActivity.class, "main_id", catid, "sub_cat", subcatid, "main_cat", maincatid));
        untilAnswered();
        return activity;
    }

    private static ListAdapter list(IndividualLinkActivity activity) {
        return ((ListView) activity.findViewById(R.id.lv)).getAdapter();
    }

    @Test
    public void showsChannelsOrIndividualLinksAloneOtherLinksWhenBothAreEmptyAndNothingForBoth() {
        assertTrue(list(links("2", "0", "0")) instanceof GridAdapterChannel);
        assertNull(list(links("3", "0", "0")));
        assertTrue(list(links("1", "11", "111")) instanceof GridAdapterOther);

        ListAdapter individual = list(links("1", "12", "1"));
        assertTrue(individual instanceof GridAdapterIndividual);
        String colors = "";
        // Colours come from each item's gridColor. The fourth item takes the same colour as the
        // first, giving "#1E88E5 #43A047 #E53935 #1E88E5 ".
        for (int i = 0; i < individual.getCount(); i++) {
            colors += ((Individuallink) individual.getItem(i)).gridColor + " ";
        }
        assertEquals("#1E88E5 #43A047 #E53935 #1E88E5 ", colors);
    }

    @Test
    public void leavingTheScreenEndsItsRequestThreads() {
        // Counted before the screen is built, so returning to this count or below shows that the
        // threads the screen started have ended.
        int threads = volleyThreads();
        ActivityController<IndividualLinkActivity> screen = Robolectric.buildActivity(IndividualLinkActivity.class,
                intent(IndividualLinkActivity.class, "main_id", "2", "sub_cat", "0", "main_cat", "0")).setup();
        untilAnswered();
        screen.pause().stop().destroy();
        until(() -> volleyThreads() <= threads);
    }

    @Test
    public void aRefusedTokenEndsTheProgressWithNoList() {
        server().apiToken = "another token";
        try {
            // With the token refused, no adapter is ever set, so list() returns null. The finally
            // block restores the token for later tests.
            assertNull(list(links("2", "0", "0")));
        } finally {
            server().apiToken = Constant.Token;
        }
    }

    /** What the stand-ins logged for the third (interstitial) and seventh (banner) ad locations, or after a back press. */
    private static String adsShown(String location, boolean backPressed) {
        // Set before links() launches the screen, so the screen starts with this ad location
        // setting.
        storeSettings(location);
        // Clears log entries from earlier launches so that only this screen's calls are collected.
        ShadowLog.clear();
        IndividualLinkActivity activity = links("2", "0", "0");
        if (backPressed) {
            // Both ad layouts are made visible before the back press, so the result shows which
            // ones the back press hides. The log is cleared again so that only calls made on the
            // back press count.
            activity.findViewById(R.id.admob_ly).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.start_add_ly).setVisibility(View.VISIBLE);
            ShadowLog.clear();
            activity.onBackPressed();
        }
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only info entries count, each written as tag.message; for example, an AppTracker log
            // of "loadModule inapp" becomes AppTracker.loadModule inapp.
            if (item.type == Log.INFO) {
                shown.add(item.tag + "." + item.msg);
            }
        }
        shown.add("admob_ly " + (activity.findViewById(R.id.admob_ly).getVisibility() == View.VISIBLE));
        shown.add("start_add_ly " + (activity.findViewById(R.id.start_add_ly).getVisibility() == View.VISIBLE));
        shown.add("fb_ads_ly " + (activity.findViewById(R.id.fb_ads_ly).getVisibility() == View.VISIBLE));
        if (backPressed) {
            shown.add("finishing " + activity.isFinishing());
        }
        return String.join(", ", shown);
    }

    @Test
    public void eachAdLocationPicksItsNetwork() {
        assertEquals("AdView.loadAd, InterstitialAd.show, admob_ly true, start_add_ly false, fb_ads_ly false",
                adsShown("admob", false));
        assertEquals("StartAppAd.onBackPressed, Banner.showBanner, StartAppAd.showAd, admob_ly false,"
                + " start_add_ly true, fb_ads_ly false", adsShown("startapp", false));
        // The leadbolt setting calls loadModule twice with placement inapp and makes no ad layout
        // visible.
        assertEquals("AppTracker.loadModule inapp, AppTracker.loadModule inapp, admob_ly false, start_add_ly false,"
                + " fb_ads_ly false", adsShown("leadbolt", false));
        assertEquals("FbInterstitialAd.show, admob_ly false, start_add_ly false, fb_ads_ly true", adsShown("facebook", false));
        assertEquals("admob_ly false, start_add_ly false, fb_ads_ly true", adsShown("noad", false));

        // After a back press with admob, only the interstitial is shown again, both layouts stay
        // visible and the screen still finishes. With noad, the back press hides both layouts.
        assertEquals("InterstitialAd.show, admob_ly true, start_add_ly true, fb_ads_ly false, finishing true",
                adsShown("admob", true));
        assertEquals("admob_ly false, start_add_ly false, fb_ads_ly true, finishing true", adsShown("noad", true));
    }
}
