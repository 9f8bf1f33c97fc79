/*
 * Checks that RssFragment, the football page, holds all ten of its views once MainActivity starts,
 * each equal to the view with the matching id in its layout. Destroying the activity must set
 * every field to null, and a second onDestroyView must then throw IllegalStateException with the
 * checked message.
 */
package com.solvavia.mobile.sportsplus.MainFootBall;

import static com.solvavia.mobile.sportsplus.AppTesting.fragment;
import static com.solvavia.mobile.sportsplus.AppTesting.server;
import static com.solvavia.mobile.sportsplus.AppTesting.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.support.v4.view.ViewPager;

import com.solvavia.mobile.sportsplus.MainActivity;
import com.solvavia.mobile.sportsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RssFragmentTest {
    /**
     * The order must match the ids array in the test, since the two are compared by position.
     */
    private static Object[] views(RssFragment page) {
        return new Object[]{page.mRecyclerView, page.mSwRefresh, page.yesterday_rl, page.today_rl, page.tommorow_rl,
                page.live_score_rl, page.live_tv_rl, page.first_tv, page.middle_tv, page.last_tv};
    }

    @Test
    public void theFootballPageBindsItsTenViewsAndClearsThemOnceWhenDestroyed() {
        server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // Waits until the pager has an adapter and the football page's layout, found through its
        // swRefresh view, is attached.
        until(() -> pager.getAdapter() != null && pager.findViewById(R.id.swRefresh) != null);
        RssFragment page = fragment(controller.get(), RssFragment.class);
        int[] ids = {R.id.recyclerView, R.id.swRefresh, R.id.yesterday_rl, R.id.today_rl, R.id.tommorow_rl,
                R.id.live_score_rl, R.id.live_tv_rl, R.id.first_tv, R.id.middle_tv, R.id.last_tv};
        Object[] bound = views(page);
        for (int i = 0; i < ids.length; i++) {
            assertEquals(page.getView().findViewById(ids[i]), bound[i]);
        }

        controller.destroy();
        // new Object[10] is ten nulls, so every bound field must have been cleared.
        assertArrayEquals(new Object[10], views(page));
        assertEquals("Bindings already cleared.", assertThrows(IllegalStateException.class, page::onDestroyView).getMessage());
    }
}
