/*
 * Shows subcategories in a grid without a request of its own: the list arrives in the value extra
 * and goes to GridAdapterSubCat.
 */
package com.solvavia.mobile.sportsplus.SubCategoryData;

import android.os.Bundle;

import com.solvavia.mobile.sportsplus.Adapters.GridAdapterSubCat;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.GridActivity;

import java.util.List;

public class SubCategoryActivity extends GridActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: the extra must be a serialized List of Subcategory.
        List<Subcategory> subcategories = (List<Subcategory>) getIntent().getSerializableExtra("value");
        grid.setAdapter(new GridAdapterSubCat(this, R.layout.main_grid_item, subcategories));
    }
}
