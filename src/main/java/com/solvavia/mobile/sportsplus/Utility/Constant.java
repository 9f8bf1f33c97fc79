/*
 * Holds the endpoint urls built on the back-end base and the token sent with every request, plus
 * two helpers: the progress dialog used for requests and a reader for the stored stream token.
 */
package com.solvavia.mobile.sportsplus.Utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;

public class Constant {
    /** The app's back end; stubs/server serves it on this machine. */
    private static final String API = "http://localhost:8765/api?get=";
    public static final String Settings = API + "settings";
    public static final String Categories = API + "categories";
    public static final String IndividualLinks = API + "individuallinks";
    public static final String Channel = API + "channels";
    public static final String OtherLink = API + "otherlinks";
    /**
     * These two end in a parameter name; the screens append the channel or playlist id to them.
     */
    public static final String PlayList = API + "playlists&channelid=";
    public static final String PlayListVideo = API + "videos&playlistid=";
    /**
     * ServerRequest sends this as the token form field; it is separate from the stream token
     * stored under stream_token.
     */
    public static final String Token = "api-token";

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        // The dialog is not cancelable, so only ServerRequest's dismiss, on an answer or an error,
        // removes it.
        dialog.setCancelable(false);
        return dialog;
    }

    /** The stream token that MainActivity stored from the settings answer. */
    public static String getToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("stream_token", "");
    }
}
