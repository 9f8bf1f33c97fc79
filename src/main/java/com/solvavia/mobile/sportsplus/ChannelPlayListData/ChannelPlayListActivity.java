/*
 * Shows a grid of a channel's playlists: the channel_id extra is appended to the PlayList
 * endpoint, and the posted answer is parsed into PlayLists, whose list goes to
 * GridAdapterPlayList.
 */
package com.solvavia.mobile.sportsplus.ChannelPlayListData;

import android.os.Bundle;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterPlayList;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.solvavia.mobile.sportsplus.Utility.GridActivity;
import com.solvavia.mobile.sportsplus.Utility.ServerRequest;

/** The playlists of the channel under "channel_id". */
public class ChannelPlayListActivity extends GridActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, string concatenation turns the null into the text null at the
        // end of the url.
        String url = Constant.PlayList + getIntent().getStringExtra("channel_id");
        ServerRequest.post(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PlayLists playLists = new GsonBuilder().create().fromJson(response, PlayLists.class);
                grid.setAdapter(new GridAdapterPlayList(ChannelPlayListActivity.this, R.layout.main_grid_item, playLists.getPlaylists()));
            }
        });
    }
}
