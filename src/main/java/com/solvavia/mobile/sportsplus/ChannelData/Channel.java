/*
 * Gson model of one channel from the id, title and thumbnail keys; GridAdapterChannel shows the
 * title and thumbnail and passes the id on a tap.
 */
package com.solvavia.mobile.sportsplus.ChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * It has no annotation, yet plain Gson still fills it from a gridColor key.
     */
    public String gridColor;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
