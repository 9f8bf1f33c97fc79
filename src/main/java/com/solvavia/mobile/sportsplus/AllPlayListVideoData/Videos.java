/*
 * Gson wrapper for the videos array of a playlist answer; getVideos is null when that key is
 * absent.
 */
package com.solvavia.mobile.sportsplus.AllPlayListVideoData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videos {
    @SerializedName("videos")
    @Expose
    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }
}
