/*
 * Gson wrapper for the categories array of the categories answer, which MainCategoryFragment
 * parses into this class.
 */
package com.solvavia.mobile.sportsplus.MainCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Categories {
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
