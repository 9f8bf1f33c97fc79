/*
 * Gson model of one child category: its name, thumbnail and the catid, subcatid and maincatid
 * keys.
 */
package com.solvavia.mobile.sportsplus.ChildCategoryData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so that a list of these can travel in an intent extra, as ChildCategoryActivity
 * reads it, and so that a Subcategory holding them can be serialized too; every field is a String,
 * which serializes.
 */
public class Childcategory implements Serializable {
    @SerializedName("child_cat_name")
    @Expose
    private String childCatName;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("catid")
    @Expose
    private String catid;
    @SerializedName("subcatid")
    @Expose
    private String subcatid;
    @SerializedName("maincatid")
    @Expose
    private String maincatid;

    public String getChildCatName() {
        return childCatName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCatid() {
        return catid;
    }

    public String getSubcatid() {
        return subcatid;
    }

    public String getMaincatid() {
        return maincatid;
    }
}
