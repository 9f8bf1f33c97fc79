/*
 * Gson wrapper for the playlists array of a channel's playlist answer; getPlaylists is null when
 * that key is absent.
 */
package com.solvavia.mobile.sportsplus.ChannelPlayListData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayLists {
    @SerializedName("playlists")
    @Expose
    private List<Playlist> playlists;

    public List<Playlist> getPlaylists() {
        return playlists;
    }
}
