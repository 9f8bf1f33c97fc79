/*
 * Shows child categories in a grid without any server request: the whole list arrives in the
 * child_category extra as a Serializable and goes straight to GridAdapterChildCat.
 */
package com.solvavia.mobile.sportsplus.ChildCategoryData;

import android.os.Bundle;

import com.solvavia.mobile.sportsplus.Adapters.GridAdapterChildCat;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.GridActivity;

import java.util.List;

public class ChildCategoryActivity extends GridActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: the extra must hold a List of Childcategory.
        List<Childcategory> childcategories = (List<Childcategory>) getIntent().getSerializableExtra("child_category");
        grid.setAdapter(new GridAdapterChildCat(this, R.layout.main_grid_item, childcategories));
    }
}
