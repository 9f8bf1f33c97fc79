/*
 * Binds Channel items to grid cells and turns a tap into navigation. getView reuses recycled cells
 * through a ViewHolder kept in the view's tag, fills in the title, and starts an asynchronous
 * Glide load of the thumbnail. It then sets a click listener that starts ChannelPlayListActivity
 * with the channel's id as channel_id.
 */
package com.solvavia.mobile.sportsplus.ChannelData;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solvavia.mobile.sportsplus.ChannelPlayListData.ChannelPlayListActivity;
import com.solvavia.mobile.sportsplus.R;

import java.util.List;

/**
 * Grid of channels: each cell shows a channel's title and thumbnail, and a tap opens that
 * channel's playlists.
 */
public class GridAdapterChannel extends ArrayAdapter<Channel> {
    /**
     * Kept for inflation, for Glide and for startActivity in the click listener.
     */
    Context context;

    public GridAdapterChannel(Context context, int resourceId, List<Channel> channels) {
        super(context, resourceId, channels);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Channel channel = getItem(position);
        ViewHolder holder;
        // A null convertView means there is no recycled cell: inflate one and cache its child
        // views in the tag, so later calls skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.main_grid_item, null);
            holder = new ViewHolder();
            holder.channelImage = convertView.findViewById(R.id.channel_image);
            holder.channelName = convertView.findViewById(R.id.channel_name);
            holder.mainLayout = convertView.findViewById(R.id.main_ly);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.channelName.setText(channel.getTitle());
        // thumbnail(0.5f) first shows a half-size version, the placeholder covers the wait, and
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(context).load(channel.getThumbnail()).thumbnail(0.5f).crossFade().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.loader_image).into(holder.channelImage);

        // The listener is replaced on every call, because a recycled cell would otherwise still
        // open the channel it showed before.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChannelPlayListActivity.class);
                intent.putExtra("channel_id", channel.getId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        ImageView channelImage;
        TextView channelName;
        LinearLayout mainLayout;
    }
}
