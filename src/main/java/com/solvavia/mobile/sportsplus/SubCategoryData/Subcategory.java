/*
 * Gson model of one subcategory: its name, its thumbnail, its id, subcatid and maincatid keys, and
 * its nested child categories.
 */
package com.solvavia.mobile.sportsplus.SubCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvavia.mobile.sportsplus.ChildCategoryData.Childcategory;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so that a list of these can travel in the value extra to SubCategoryActivity; the
 * childcategories list must serialize too, which holds because Childcategory is Serializable.
 */
public class Subcategory implements Serializable {
    @SerializedName("sub_cat_name")
    @Expose
    private String subCatName;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * The children arrive with their parent, so ChildCategoryActivity can be given this list
     * without another request.
     */
    @SerializedName("childcategories")
    @Expose
    private List<Childcategory> childcategories;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("subcatid")
    @Expose
    private String subcatid;
    @SerializedName("maincatid")
    @Expose
    private String maincatid;

    public String getSubCatName() {
        return subCatName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public List<Childcategory> getChildcategories() {
        return childcategories;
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
