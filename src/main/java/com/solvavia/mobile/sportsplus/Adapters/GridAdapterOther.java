/*
 * Shows each ChannelOtherLink as a grid cell with title and Glide thumbnail and routes a tap by
 * the link's source string. "filmon" opens FilmonChannelActivity with the URL and source,
 * "dailymotion" opens a player chosen by "Manifest.mpd" with a token appended, and any other
 * source opens WebViewActivity with the bare URL. The constructor casts the context to
 * AppCompatActivity, so the adapter must be created from such an activity; cells are recycled
 * through a ViewHolder kept in the view tag.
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
import com.solvavia.mobile.sportsplus.ExoPlayerData.ExoPlayerFullScreen;
import com.solvavia.mobile.sportsplus.ExoplayerDash;
import com.solvavia.mobile.sportsplus.FilmonChannelData.FilmonChannelActivity;
import com.solvavia.mobile.sportsplus.OtherLinksData.ChannelOtherLink;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.Utility.Constant;
import com.solvavia.mobile.sportsplus.WebViewActivity;

import java.util.List;

public class GridAdapterOther extends ArrayAdapter<ChannelOtherLink> {
    Context context;
    AppCompatActivity activity;
    List<ChannelOtherLink> items;
    private Handler mHandler;
    public GridAdapterOther(Context context, int resourceId,
                               List<ChannelOtherLink> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        // A context that is not an AppCompatActivity makes this cast throw ClassCastException when
        // the adapter is built.
        activity = (AppCompatActivity) context;
        mHandler=new Handler();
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
        final ChannelOtherLink rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only a fresh cell is inflated and has its views looked up; a recycled one hands back its
        // holder from the tag.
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

        holder.name.setText(rowItem.getTitle());
        // The placeholder shows until the load for the bound item finishes, so a recycled cell
        // does not keep the previous item's picture.
        Glide.with(context)                             //context
                .load(rowItem.getThumbnail())           //url of an image
                .thumbnail(0.5f)                        //size multiplier of the requested bitmap
                .crossFade()                            //fading object
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)   //place holder during loading
                .into(holder.image);                    //target
        // The listener is replaced on each bind, so a recycled cell acts on the item at its
        // current position.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String video_url = null;
                Intent intent;
                final String token = Constant.getToken(context);
                // Source names are matched exactly and case sensitively, so "Filmon" or
                // "DailyMotion" would fall through to the web view branch.
                if (items.get(position).getSource().equals("filmon")) {
                    String streamUrl = items.get(position).getUrl();
                    // The channel screen receives the URL untouched, with no token, together with
                    // the source name.
                    intent = new Intent(context, FilmonChannelActivity.class);
                    intent.putExtra("url", streamUrl);
                    intent.putExtra("source", items.get(position).getSource());
                    context.startActivity(intent);
                } else if(items.get(position).getSource().equals("dailymotion")){
                    // For example "x/Manifest.mpd?a=1" picks ExoplayerDash and, since it already
                    // has "?", is sent as "x/Manifest.mpd?a=1&token=t" for a token t.
                    if (items.get(position).getUrl().contains("Manifest.mpd")) {
                        video_url = items.get(position).getUrl();
                        intent = new Intent(context, ExoplayerDash.class);
                    }
                    else {
                        video_url = items.get(position).getUrl();
                        intent = new Intent(context, ExoPlayerFullScreen.class);
                    }
                    // Only the player branches choose DASH or ExoPlayer by "Manifest.mpd". The
                    // token is appended in the same way as in the other adapters.
                    intent.putExtra("url", video_url+(video_url.contains("?") ? "&" : "?")+"token="+token);
                    context.startActivity(intent);
                }
                else {
                    video_url = items.get(position).getUrl();
                    intent = new Intent(context, WebViewActivity.class);
                    // Any other source is a web page of another site, so it is loaded without the
                    // token.
                    intent.putExtra("url", video_url);
                    context.startActivity(intent);
                    }
            }

        });
        return convertView;
    }
}
