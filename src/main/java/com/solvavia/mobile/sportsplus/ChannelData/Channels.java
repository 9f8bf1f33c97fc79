/*
 * Gson wrapper for the channels array of an answer; getChannels is null when that key is absent.
 */
package com.solvavia.mobile.sportsplus.ChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Channels {
    @SerializedName("channels")
    @Expose
    private List<Channel> channels;

    public List<Channel> getChannels() {
        return channels;
    }
}
