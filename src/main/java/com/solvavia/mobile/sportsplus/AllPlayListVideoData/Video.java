/*
 * Gson model of one playlist video, filled from the title, thumb and videoid keys; the class has
 * getters and no setters, so only parsing fills it.
 */
package com.solvavia.mobile.sportsplus.AllPlayListVideoData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("videoid")
    @Expose
    private String videoid;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideoid() {
        return videoid;
    }
}
