package com.solvavia.mobile.sportsplus;

import static com.solvavia.mobile.sportsplus.AppTesting.launch;
import static com.solvavia.mobile.sportsplus.AppTesting.tap;
import static com.solvavia.mobile.sportsplus.AppTesting.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.solvavia.mobile.sportsplus.ChildCategoryData.ChildCategoryActivity;
import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;
import com.solvavia.mobile.sportsplus.SubCategoryData.SubCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreensTest {
    private static String ids(Intent links) {
        assertEquals(IndividualLinkActivity.class.getName(), links.getComponent().getClassName());
        return links.getStringExtra("main_id") + " " + links.getStringExtra("sub_cat") + " " + links.getStringExtra("main_cat");
    }

    @Test
    public void subcategoriesOpenChildCategoriesOrLinksAndChildCategoriesOpenLinks() {
        MainActivity main = launch(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.pager);
        until(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1, false);
        until(() -> pager.findViewById(R.id.grid) != null && ((GridView) pager.findViewById(R.id.grid)).getAdapter() != null);
        Intent football = tap(main, pager.findViewById(R.id.grid), 0);

        SubCategoryActivity subcategories = launch(SubCategoryActivity.class, football);
        GridView grid = subcategories.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("1 12 1", ids(tap(subcategories, grid, 1)));
        Intent leagues = tap(subcategories, grid, 0);
        assertEquals(ChildCategoryActivity.class.getName(), leagues.getComponent().getClassName());

        ChildCategoryActivity children = launch(ChildCategoryActivity.class, leagues);
        assertEquals("1 11 111", ids(tap(children, children.findViewById(R.id.grid), 0)));
    }
}
