/*
 * Builds the categories page in code. A two-column GridView is returned at once, and its adapter
 * is set when the posted categories answer arrives and is parsed. The grid stays empty until then.
 */
package com.solvavia.mobile.sportsplus.MainCategoryData;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.solvavia.mobile.sportsplus.Adapters.MainGridAdapter;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.solvavia.mobile.sportsplus.Utility.ServerRequest;

/** The main categories in a grid. */
public class MainCategoryFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final GridView grid = new GridView(getActivity());
        grid.setNumColumns(2);
        // The view comes from no layout file, so the id is set by hand to let findViewById with
        // R.id.grid find it.
        grid.setId(R.id.grid);
        ServerRequest.post(getActivity(), Constant.Categories, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Categories categories = new GsonBuilder().create().fromJson(response, Categories.class);
                // The cells use the testgrid layout, unlike the main_grid_item cells of the
                // activities.
                grid.setAdapter(new MainGridAdapter(getActivity(), R.layout.testgrid, categories.getCategories()));
            }
        });
        return grid;
    }
}
