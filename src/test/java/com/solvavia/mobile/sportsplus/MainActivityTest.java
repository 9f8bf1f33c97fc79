/*
 * Checks MainActivity's start-up against the local server: the stored stream token and ad
 * locations, the three-page pager, and the categories grid. In the grid, a tap opens
 * subcategories, or for a category without them, the link list with its id and zero sub ids. A
 * refused API token must leave no pager adapter and an empty stored token. start() launches the
 * screen and keeps its pager, and categories() reads the grid on page 1.
 */
package com.solvavia.mobile.sportsplus;

import static com.solvavia.mobile.sportsplus.AppTesting.launch;
import static com.solvavia.mobile.sportsplus.AppTesting.page;
import static com.solvavia.mobile.sportsplus.AppTesting.server;
import static com.solvavia.mobile.sportsplus.AppTesting.tap;
import static com.solvavia.mobile.sportsplus.AppTesting.until;
import static com.solvavia.mobile.sportsplus.AppTesting.untilAnswered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;
import com.solvavia.mobile.sportsplus.SubCategoryData.SubCategoryActivity;
import com.solvavia.mobile.sportsplus.SubCategoryData.Subcategory;
import com.solvavia.mobile.sportsplus.Utility.AdsLocationPreferences;
import com.solvavia.mobile.sportsplus.Utility.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ViewPager pager;

    private void start() {
        activity = launch(MainActivity.class, null);
        pager = activity.findViewById(R.id.pager);
    }

    private GridView categories() {
        return (GridView) page(activity, 1, R.id.grid);
    }

    @Test
    public void storesTheSettingsAndShowsThreePagesWithTheCategories() {
        start();
        // The token and ad locations are read only after the pager has an adapter, which is the
        // sign that start-up has finished.
        until(() -> pager.getAdapter() != null);
        assertEquals(server().streamToken, Constant.getToken(activity));
        AdsLocationPreferences locations = new AdsLocationPreferences(activity);
        // Only locations one, three, four, six and seven are compared, joined by single spaces.
        assertEquals("startadd admob leadbolt startapp facebook", locations.getFirstLocation() + " "
                + locations.getThirdLocation() + " " + locations.getFourthLocation() + " "
                + locations.getSixLocation() + " " + locations.getSevenLocation());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Football Categories Channels", pager.getAdapter().getPageTitle(0) + " "
                + pager.getAdapter().getPageTitle(1) + " " + pager.getAdapter().getPageTitle(2));
        GridView grid = categories();
        assertEquals(3, grid.getAdapter().getCount());
        // The name is read from cell 2, built with getView; it is the last of the three
        // categories.
        TextView name = grid.getAdapter().getView(2, null, grid).findViewById(R.id.channel_name);
        assertEquals("Cricket", name.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCategoryOpensItsSubcategoriesOrWithNoneItsLinks() {
        start();
        GridView grid = categories();
        Intent subcategories = tap(activity, grid, 0);
        assertEquals(SubCategoryActivity.class.getName(), subcategories.getComponent().getClassName());
        // The subcategories travel in the intent as a serializable list under the extra value. The
        // cast is unchecked, hence the suppression on the method.
        List<Subcategory> value = (List<Subcategory>) subcategories.getSerializableExtra("value");
        assertEquals("Leagues", value.get(0).getSubCatName());
        assertEquals(2, value.size());

        Intent links = tap(activity, grid, 1);
        assertEquals(IndividualLinkActivity.class.getName(), links.getComponent().getClassName());
        // Category cell 1 has no subcategories, so its link list opens with main_id 2 and zero for
        // sub_cat and main_cat.
        assertEquals("2 0 0", links.getStringExtra("main_id") + " " + links.getStringExtra("sub_cat")
                + " " + links.getStringExtra("main_cat"));
    }

    @Test
    public void aRefusedTokenEndsTheProgressWithNoPages() {
        server().apiToken = "another token";
        try {
            start();
            // The token is restored in finally before the assertions run, so a failing assertion
            // cannot leave later tests refused.
            untilAnswered();
        } finally {
            server().apiToken = Constant.Token;
        }
        assertNull(pager.getAdapter());
        // getToken gives an empty string here, not the stream token stored in the first test.
        assertEquals("", Constant.getToken(activity));
    }
}
