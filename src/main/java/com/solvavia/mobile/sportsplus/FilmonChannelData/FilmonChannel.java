/*
 * Gson wrapper for the streams array of a Filmon channel answer; getStreams is null when that key
 * is absent.
 */
package com.solvavia.mobile.sportsplus.FilmonChannelData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilmonChannel {
    @SerializedName("streams")
    @Expose
    private List<Stream> streams;

    public List<Stream> getStreams() {
        return streams;
    }
}
