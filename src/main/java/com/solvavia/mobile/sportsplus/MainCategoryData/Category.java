/*
 * Gson model of one main category, with its name, thumbnail, ids and nested subcategories;
 * MainCategoryFragment hands a list of these to its grid adapter.
 */
package com.solvavia.mobile.sportsplus.MainCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvavia.mobile.sportsplus.SubCategoryData.Subcategory;

import java.util.List;

public class Category {
    @SerializedName("main_cat_name")
    @Expose
    private String mainCatName;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * The subcategories, each with its own childcategories, come nested in the same answer, so the
     * whole tree arrives in one request and the lower screens make no request of their own.
     */
    @SerializedName("subcategories")
    @Expose
    private List<Subcategory> subcategories;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("subcatid")
    @Expose
    private String subcatid;
    @SerializedName("maincatid")
    @Expose
    private String maincatid;

    public String getMainCatName() {
        return mainCatName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<Subcategory> getSubcategories() {
        return subcategories;
    }

    public String getId() {
        return id;
    }

    public String getSubcatid() {
        return subcatid;
    }

    public String getMaincatid() {
        return maincatid;
    }
}
