/*
 * Gson model of one link from the title, thumbnail, source and url keys.
 */
package com.solvavia.mobile.sportsplus.IndividualLinkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Individuallink {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * It has no annotation, yet plain Gson still fills it from a gridColor key; because it is
     * public, other code can also set it directly.
     */
    public String gridColor;

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }
}
