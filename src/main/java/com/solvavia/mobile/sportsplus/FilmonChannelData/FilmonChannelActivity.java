/*
 * Shows a grid of a Filmon channel's streams. The full address comes from the url extra, unlike
 * the other screens, which append an id, and the parsed streams go to GridAdapterFilmon.
 */
package com.solvavia.mobile.sportsplus.FilmonChannelData;

import android.os.Bundle;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterFilmon;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.GridActivity;
import com.solvavia.mobile.sportsplus.Utility.ServerRequest;

/** The streams of the Filmon channel whose address is the "url" extra. */
public class FilmonChannelActivity extends GridActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServerRequest.post(this, getIntent().getStringExtra("url"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The answer must be a JSON object with a streams array.
                FilmonChannel channel = new GsonBuilder().create().fromJson(response, FilmonChannel.class);
                grid.setAdapter(new GridAdapterFilmon(FilmonChannelActivity.this, R.layout.main_grid_item, channel.getStreams()));
            }
        });
    }
}
