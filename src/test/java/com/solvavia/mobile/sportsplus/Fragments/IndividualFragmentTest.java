/*
 * Drives the channels page, page 2 of MainActivity's pager, through pull-to-refresh. Setup
 * launches the activity and keeps the list, its SwipeRefreshLayout and the IndividualFragment.
 * refreshed() starts a refresh and waits for the spinner to stop. The tests check three things: a
 * refresh installs a new adapter of the same size without adding request threads; destroying the
 * activity mid-refresh lowers the Volley thread count; and a refused token keeps the old adapter.
 */
package com.solvavia.mobile.sportsplus.Fragments;

import static com.solvavia.mobile.sportsplus.AppTesting.fragment;
import static com.solvavia.mobile.sportsplus.AppTesting.page;
import static com.solvavia.mobile.sportsplus.AppTesting.server;
import static com.solvavia.mobile.sportsplus.AppTesting.until;
import static com.solvavia.mobile.sportsplus.AppTesting.untilAnswered;
import static com.solvavia.mobile.sportsplus.AppTesting.volleyThreads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solvavia.mobile.sportsplus.Adapters.GridAdapterIndividual;
import com.solvavia.mobile.sportsplus.MainActivity;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndividualFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private IndividualFragment fragment;
    private ListView list;
    private SwipeRefreshLayout refresh;

    /** Opens the channels page of MainActivity and waits for its list of the links stored under empty ids. */
    @Before
    public void openChannelsPage() {
        server();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        list = (ListView) page(activity, 2, R.id.recyclerView_main_channels);
        refresh = activity.findViewById(R.id.swRefresh_main_channels);
        fragment = fragment(activity, IndividualFragment.class);
    }

    /**
     * Returns the adapter from before the refresh so callers can compare it with
     * list.getAdapter(): a different object means the list was rebuilt, and the same object means
     * it was kept.
     */
    private ListAdapter refreshed() {
        ListAdapter before = list.getAdapter();
        // The spinner is set by hand because onRefresh is called directly rather than by a swipe.
        // The wait below ends only when the fragment clears the spinner, which must happen on a
        // refused answer too.
        refresh.setRefreshing(true);
        fragment.onRefresh();
        until(() -> !refresh.isRefreshing());
        return before;
    }

    @Test
    public void listsTheLinksUnderEmptyIdsWithTheirTitleAndAsksAgainOnRefresh() {
        assertTrue(list.getAdapter() instanceof GridAdapterIndividual);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("All Channel", activity.getSupportActionBar().getTitle());
        // The count is taken after setup, so the later assertion catches a refresh that starts a
        // second request queue with its own threads.
        int threads = volleyThreads();
        assertNotSame(refreshed(), list.getAdapter());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("the refresh reuses the page's request queue", threads, volleyThreads());
    }

    @Test
    public void leavingDuringARefreshDropsItsAnswersAndEndsTheRequestThreads() {
        // Waits for the first load, so the only request still in flight at destroy time is the
        // refresh.
        untilAnswered();
        int threads = volleyThreads();
        fragment.onRefresh();
        controller.pause().stop().destroy();
        until(() -> volleyThreads() < threads);
    }

    @Test
    public void aRefusedRefreshStopsTheSpinnerAndKeepsTheList() {
        // A different expected token makes the server refuse the refresh. The finally block
        // restores it so later tests see the normal token again.
        server().apiToken = "another token";
        try {
            assertSame(refreshed(), list.getAdapter());
        } finally {
            server().apiToken = Constant.Token;
        }
    }
}
