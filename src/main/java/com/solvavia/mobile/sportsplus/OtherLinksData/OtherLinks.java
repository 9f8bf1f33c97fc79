/*
 * Gson wrapper for the list of other links; getChannels is null when the key is absent.
 */
package com.solvavia.mobile.sportsplus.OtherLinksData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherLinks {
    /**
     * The Java name differs from the key: the JSON otherlinks array lands here.
     */
    @SerializedName("otherlinks")
    @Expose
    private List<ChannelOtherLink> channels;

    public List<ChannelOtherLink> getChannels() {
        return channels;
    }
}
