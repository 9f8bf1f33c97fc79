/*
 * Shows each Stream of a channel as a grid cell labelled with its quality and a fixed placeholder
 * image, and starts a player screen for the stream's URL when a cell is tapped. Cells are recycled
 * through a ViewHolder kept in the view tag, and the click listener is replaced on every bind so
 * it always refers to the current position.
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

import com.solvavia.mobile.sportsplus.ExoPlayerData.ExoPlayerFullScreen;
import com.solvavia.mobile.sportsplus.ExoplayerDash;
import com.solvavia.mobile.sportsplus.FilmonChannelData.Stream;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.Constant;

import java.util.List;

public class GridAdapterFilmon extends ArrayAdapter<Stream> {
    Context context;

    List<Stream> items;

    public GridAdapterFilmon(Context context, int resourceId,
                             List<Stream> items) {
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
        final Stream rowItem = getItem(position);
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
        holder.name.setText(rowItem.getQuality());
        // No image is loaded for streams, so every cell shows the same drawable whatever it held
        // before.
        holder.image.setImageResource(R.drawable.loader_image);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.getToken(context);
                String streamUrl = null;
                Intent intent;
                // URLs containing "Manifest.mpd" go to ExoplayerDash and all others to
                // ExoPlayerFullScreen; for example ".../live/Manifest.mpd" picks the DASH player
                // while ".../index.m3u8" picks the full-screen one. The match is case sensitive.
                if (items.get(position).getUrl().contains("Manifest.mpd")) {
                    streamUrl = items.get(position).getUrl();
                    intent = new Intent(context, ExoplayerDash.class);
                }
                else {
                    streamUrl = items.get(position).getUrl();
                    intent = new Intent(context, ExoPlayerFullScreen.class);

                }
                // Unlike the other adapters, the URL is passed on as it is, with no token
                // parameter appended.
                intent.putExtra("url", streamUrl);
                context.startActivity(intent);

            }
        });
        return convertView;
    }

}
