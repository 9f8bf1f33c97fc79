/*
 * Gson model of one stream from the quality and url keys; it has no setters, so only parsing fills
 * it.
 */
package com.solvavia.mobile.sportsplus.FilmonChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stream {
    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("url")
    @Expose
    private String url;

    public String getQuality() {
        return quality;
    }

    public String getUrl() {
        return url;
    }
}
