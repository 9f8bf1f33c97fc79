/*
 * Shows a grid of one playlist's videos: the playlist id from the intent is appended to the video
 * endpoint, ServerRequest posts to it, and the parsed Videos list goes to
 * GridAdapterPlayListVideo.
 */
package com.solvavia.mobile.sportsplus.AllPlayListVideoData;

import android.os.Bundle;

import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.solvavia.mobile.sportsplus.Adapters.GridAdapterPlayListVideo;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.solvavia.mobile.sportsplus.Utility.GridActivity;
import com.solvavia.mobile.sportsplus.Utility.ServerRequest;

/** The videos of the playlist under "play_list_video_id". */
public class AllPlayListVideoActivity extends GridActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because GridActivity sets the layout and assigns grid
        // there.
        super.onCreate(savedInstanceState);
        String url = Constant.PlayListVideo + getIntent().getStringExtra("play_list_video_id");
        ServerRequest.post(this, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers this on the main thread once the answer arrives; grid has no
                // adapter until then.
                Videos videos = new GsonBuilder().create().fromJson(response, Videos.class);
                grid.setAdapter(new GridAdapterPlayListVideo(AllPlayListVideoActivity.this, R.layout.main_grid_item, videos.getVideos()));
            }
        });
    }
}
