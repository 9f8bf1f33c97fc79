/*
 * Gson model of one playlist from the title, thumb and playlistid keys; the class has getters and
 * no setters, so only parsing fills it.
 */
package com.solvavia.mobile.sportsplus.ChannelPlayListData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Playlist {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("playlistid")
    @Expose
    private String playlistid;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getPlaylistid() {
        return playlistid;
    }
}
