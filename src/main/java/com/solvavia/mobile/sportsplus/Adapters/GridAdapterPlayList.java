/*
 * Binds Playlist items to grid cells that show each playlist's title and thumbnail. getView reuses
 * recycled cells through a ViewHolder kept in the view's tag, then fills in the text and image and
 * attaches a click listener. A click opens AllPlayListVideoActivity and passes the playlist id in
 * the "play_list_video_id" extra. The same list is handed to ArrayAdapter, so getItem and getCount
 * read the same data.
 */
package com.solvavia.mobile.sportsplus.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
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
import com.solvavia.mobile.sportsplus.AllPlayListVideoData.AllPlayListVideoActivity;
import com.solvavia.mobile.sportsplus.ChannelPlayListData.Playlist;
import com.solvavia.mobile.sportsplus.R;

import java.util.List;

public class GridAdapterPlayList extends ArrayAdapter<Playlist> {

    List<Playlist> playlists;
    Context context;
    AppCompatActivity activity;
    private Handler mHandler;

    /**
     * The context must be an AppCompatActivity, because any other Context makes the cast throw
     * ClassCastException during construction.
     */
    public GridAdapterPlayList(Context context, int resourceId, List<Playlist> playlists) {
        super(context, resourceId, playlists);
        this.context = context;
        this.playlists = playlists;
        this.activity = (AppCompatActivity) context;
        mHandler = new Handler();
    }

    @Override
    public int getCount() {
        return playlists.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Playlist row = getItem(position);
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.main_grid_item, null);
            holder = new ViewHolder();
            holder.channelImage = convertView.findViewById(R.id.channel_image);
            holder.channelName = convertView.findViewById(R.id.channel_name);
            holder.mainLayout = convertView.findViewById(R.id.main_ly);
            holder.backgroundLayout = convertView.findViewById(R.id.background_color);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.channelName.setText(row.getTitle());

        // Glide shows the loader placeholder until an image arrives, loads a half-size copy
        // alongside the full image, and keeps both the source and the resized results in its disk
        // cache.
        Glide.with(context).load(row.getThumb()).thumbnail(0.5f).crossFade().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.loader_image).into(holder.channelImage);

        // The listener is replaced on every bind, so a recycled cell opens the playlist at its
        // current position. The id is read from the list when the click happens, not when the cell
        // is bound.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String play_list_video_id = playlists.get(position).getPlaylistid();
                Intent intent = new Intent(context, AllPlayListVideoActivity.class);
                intent.putExtra("play_list_video_id", play_list_video_id);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private class ViewHolder {
        ImageView channelImage;
        TextView channelName;
        LinearLayout mainLayout;
        RelativeLayout backgroundLayout;
    }

}
