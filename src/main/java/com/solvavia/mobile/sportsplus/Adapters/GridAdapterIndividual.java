/*
 * Shows each Individuallink as a grid cell with its title and a Glide thumbnail, and on a tap
 * sends the link to one of three players: YouTubePlayer for YouTube links, ExoplayerDash for DASH
 * manifests, or ExoPlayerFullScreen otherwise. Cells are reused through a ViewHolder kept in the
 * view tag, and the listener is replaced on each bind so it acts on the current position. For the
 * two ExoPlayer screens the URL gets the value from Constant.getToken appended as a token query
 * parameter.
 */
package com.solvavia.mobile.sportsplus.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvavia.mobile.sportsplus.ExoPlayerData.ExoPlayerFullScreen;
import com.solvavia.mobile.sportsplus.ExoplayerDash;
import com.solvavia.mobile.sportsplus.IndividualLinkData.Individuallink;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.solvavia.mobile.sportsplus.YouTubePlayer;

import java.util.List;

public class GridAdapterIndividual extends ArrayAdapter<Individuallink> {
    Context context;

    List<Individuallink> items;

    public GridAdapterIndividual(Context context, int resourceId,
                                List<Individuallink> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
    }

    /*private view holder class*/
    private class ViewHolder {
        RelativeLayout background;
        ImageView image;
        TextView name;
        LinearLayout layout;
    }

    public int getCount() {
        return items.size();
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final Individuallink rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.main_grid_item, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.channel_image);
            holder.name = convertView.findViewById(R.id.channel_name);
            holder.layout = convertView.findViewById(R.id.main_ly);
            holder.background = convertView.findViewById(R.id.background_color);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.name.setText( rowItem.getTitle());
        // The placeholder covers the cell until the load for the current item finishes, so a
        // recycled cell does not keep the previous item's picture.
        Glide.with(context)                             //context
                .load(rowItem.getThumbnail())           //url of an image
                .thumbnail(0.5f)                        //size multiplier of the requested bitmap
                .crossFade()                            //fading object
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)   //place holder during loading
                .into(holder.image);                    //target

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String video_url = null;
                Intent intent;
                final String token = Constant.getToken(context);
                // Only a source of exactly "Youtube" (case sensitive) whose URL has no "m3u8" goes
                // to the YouTube player; a YouTube-sourced HLS URL falls through to
                // ExoPlayerFullScreen with a token.
                if (items.get(position).getSource().equals("Youtube") && !(items.get(position).getUrl().contains("m3u8"))) {
                    // The id is the text between the first and second "=": "watch?v=abc123" splits
                    // into "watch?v" and "abc123", so "abc123" is passed. The URL must contain "="
                    // for array[1] to exist.
                    String array[] = items.get(position).getUrl().split("=");
                    intent = new Intent(context, YouTubePlayer.class);
                    intent.putExtra("youtube_video_id", array[1]);
                    context.startActivity(intent);
                } else {
                    // Outside the YouTube case the player is picked by "Manifest.mpd" in the URL,
                    // the same rule as in GridAdapterFilmon.
                    if (items.get(position).getUrl().contains("Manifest.mpd")) {
                        video_url = items.get(position).getUrl();
                        intent = new Intent(context, ExoplayerDash.class);
                    }
                    else {
                        video_url = items.get(position).getUrl();
                        intent = new Intent(context, ExoPlayerFullScreen.class);

                    }
                    // The token is appended with "?", or with "&" when the URL already has a query
                    // string. For example, "x.mpd" with token "t" becomes "x.mpd?token=t".
                    intent.putExtra("url", video_url+(video_url.contains("?") ? "&" : "?")+"token="+token);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

}
