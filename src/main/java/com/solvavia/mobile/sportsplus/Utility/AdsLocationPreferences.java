/*
 * Reads the ad network for each numbered ad slot from the default shared preferences, with a fixed
 * default when a slot's key is missing.
 */
package com.solvavia.mobile.sportsplus.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The ad network chosen for each ad location, as MainActivity stored it; "noad" until then. */
public class AdsLocationPreferences {
    private final SharedPreferences preferences;

    public AdsLocationPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getFirstLocation() {
        return get("first_location");
    }

    public String getThirdLocation() {
        return get("third_location");
    }

    public String getFourthLocation() {
        return get("fourth_location");
    }

    public String getSixLocation() {
        return get("six_location");
    }

    public String getSevenLocation() {
        return get("seven_location");
    }

    /**
     * Every getter goes through here, so the default lives in one place; for example,
     * getSixLocation reads the six_location key. These keys must match the names MainActivity
     * copies from the settings answer.
     */
    private String get(String location) {
        return preferences.getString(location, "noad");
    }
}
