/*
 * Holds the list of individual links that Gson fills from the "individuallinks" key of a server
 * JSON reply.
 */
package com.solvavia.mobile.sportsplus.IndividualLinkData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Individual {
    @SerializedName("individuallinks")
    @Expose
    private List<Individuallink> individuallinks = null;

    public List<Individuallink> getIndividuallinks() {
        return individuallinks;
    }

    public void setIndividuallinks(List<Individuallink> individuallinks) {
        this.individuallinks = individuallinks;
    }
}
