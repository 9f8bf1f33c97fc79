/*
 * Binds Video items to grid cells that show a title and thumbnail, reusing the same main_grid_item
 * layout as the playlist grid. Recycled cells keep their looked-up child views in a ViewHolder
 * stored as the view tag. Tapping a cell starts YouTubePlayer with the video's id in the
 * "youtube_video_id" extra. getCount reads the same list that was passed to ArrayAdapter, so it
 * matches getItem.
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
import com.solvavia.mobile.sportsplus.AllPlayListVideoData.Video;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.YouTubePlayer;

import java.util.List;

public class GridAdapterPlayListVideo extends ArrayAdapter<Video> {

    List<Video> videos;
    Context context;

    public GridAdapterPlayListVideo(Context context, int resourceId, List<Video> videos) {
        super(context, resourceId, videos);
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Video row = getItem(position);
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

        // The placeholder stays visible until Glide delivers a half-size preview or the full
        // thumbnail. DiskCacheStrategy.ALL caches both the downloaded source and the resized
        // image.
        Glide.with(context).load(row.getThumb()).thumbnail(0.5f).crossFade().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.loader_image).into(holder.channelImage);

        // The listener is attached again each time the cell is bound, so a reused cell plays the
        // video at its new position. The video id is looked up when the tap happens.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoId = videos.get(position).getVideoid();
                Intent intent = new Intent(context, YouTubePlayer.class);
                intent.putExtra("youtube_video_id", videoId);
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
