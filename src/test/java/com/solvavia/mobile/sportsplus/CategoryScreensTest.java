/*
 * Follows category navigation past the main screen. Tapping the football category opens a
 * subcategory grid of two cells: one cell goes straight to a link list, and the other opens a
 * child-category screen whose first cell also opens a link list. Each tap's intent is launched as
 * the next screen.
 */
package com.solvavia.mobile.sportsplus;

import static com.solvavia.mobile.sportsplus.AppTesting.launch;
import static com.solvavia.mobile.sportsplus.AppTesting.opened;
import static com.solvavia.mobile.sportsplus.AppTesting.page;
import static com.solvavia.mobile.sportsplus.AppTesting.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

import com.solvavia.mobile.sportsplus.ChildCategoryData.ChildCategoryActivity;
import com.solvavia.mobile.sportsplus.SubCategoryData.SubCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    /**
     * Joins what opened gives for main_id with the sub_cat and main_cat extras, so one string
     * checks both the target screen and all three ids that the link screen is started with.
     */
    private static String ids(Intent links) {
        return opened(links, "main_id") + " " + links.getStringExtra("sub_cat") + " " + links.getStringExtra("main_cat");
    }

    @Test
    public void subcategoriesOpenChildCategoriesOrLinksAndChildCategoriesOpenLinks() {
        MainActivity main = launch(MainActivity.class, null);
        // Page 1 of the main pager holds the categories grid, and its cell 0 is the football
        // category.
        Intent football = tap(main, page(main, 1, R.id.grid), 0);

        SubCategoryActivity subcategories = launch(SubCategoryActivity.class, football);
        GridView grid = subcategories.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Cell 1 has no child categories, so it opens the links directly with main_id 1, sub_cat
        // 12 and main_cat 1.
        assertEquals(".IndividualLinkData.IndividualLinkActivity 1 12 1", ids(tap(subcategories, grid, 1)));
        Intent leagues = tap(subcategories, grid, 0);
        assertEquals(".ChildCategoryData.ChildCategoryActivity", leagues.getComponent().getShortClassName());

        ChildCategoryActivity children = launch(ChildCategoryActivity.class, leagues);
        assertEquals(".IndividualLinkData.IndividualLinkActivity 1 11 111", ids(tap(children, children.findViewById(R.id.grid), 0)));
    }
}
