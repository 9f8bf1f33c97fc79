/*
 * Fetches the settings first and builds the pages only after they arrive. The answer's top-level
 * keys are written into the default shared preferences, where AdsLocationPreferences and
 * Constant.getToken read them, and then the pager gets its three-page adapter. Until the answer
 * comes, the pager has no adapter; on an error the listener is never called, so it gets none.
 */
package com.solvavia.mobile.sportsplus;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.solvavia.mobile.sportsplus.Fragments.IndividualFragment;
import com.solvavia.mobile.sportsplus.MainCategoryData.MainCategoryFragment;
import com.solvavia.mobile.sportsplus.MainFootBall.RssFragment;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.solvavia.mobile.sportsplus.Utility.ServerRequest;

import java.util.Map;

/**
 * The start: stores the settings (the stream token and the ad locations), then shows the football,
 * categories and channels pages.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The tab titles; their count also sets the page count, so adding a title needs a matching
     * case in getItem.
     */
    private static final String[] PAGE_TITLES = {"Football", "Categories", "Channels"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar_all));
        ServerRequest.post(this, Constant.Settings, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Order matters: the settings are stored before any page is created, so the pages
                // read the stored values; apply updates the in-memory preferences at once and
                // writes them to disk later.
                storeSettings(response);
                showPages();
            }
        });
    }

    private void storeSettings(String response) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Each top-level key becomes a string preference under the same name; the values must be
        // JSON primitives, since getAsString fails on a nested object.
        for (Map.Entry<String, JsonElement> setting : JsonParser.parseString(response).getAsJsonObject().entrySet()) {
            editor.putString(setting.getKey(), setting.getValue().getAsString());
        }
        editor.apply();
    }

    private void showPages() {
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this once per position and keeps the fragment it
                // returns; position 2, and any position beyond it, falls to the default case.
                switch (position) {
                    case 0:
                        return new RssFragment();
                    case 1:
                        return new MainCategoryFragment();
                    default:
                        return new IndividualFragment();
                }
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PAGE_TITLES[position];
            }
        });
    }
}
