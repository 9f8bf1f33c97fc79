/*
 * Binds Subcategory items to grid cells with a name and a Glide-loaded thumbnail. Each cell
 * chooses its destination when clicked. A subcategory that carries a child category list opens
 * ChildCategoryActivity with that list serialized into the intent. Any other subcategory opens
 * IndividualLinkActivity with three ids. Recycled cells reuse a ViewHolder stored in the view tag
 * to avoid repeated view lookups.
 */
package com.solvavia.mobile.sportsplus.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.solvavia.mobile.sportsplus.ChildCategoryData.ChildCategoryActivity;
import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.SubCategoryData.Subcategory;

import java.io.Serializable;
import java.util.List;

public class GridAdapterSubCat extends ArrayAdapter<Subcategory> {

    List<Subcategory> subcategories;
    Context context;

    private Handler mHandler;
    AppCompatActivity activity;

    /**
     * Construction requires the context to be an AppCompatActivity, because the cast throws
     * ClassCastException for any other Context.
     */
    public GridAdapterSubCat(Context context, int resourceId, List<Subcategory> subcategories) {
        super(context, resourceId, subcategories);
        this.context = context;
        this.subcategories = subcategories;
        mHandler = new Handler();
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public int getCount() {
        return subcategories.size();
    }

    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        final Subcategory subcategory = getItem(position);
        ViewHolder holder = null;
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

        holder.channelName.setText(subcategory.getSubCatName());
        // Glide shows loader_image while the half-size preview and the full thumbnail load, and
        // caches both source and resized data on disk.
        Glide.with(context).load(subcategory.getThumbnail()).thumbnail(0.5f).crossFade().
                diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loader_image).
                into(holder.channelImage);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null child list takes the second branch. A non-null but empty list still
                // opens ChildCategoryActivity.
                if (subcategory.getChildcategories() != null){
                    Intent intent = new Intent(context, ChildCategoryActivity.class);
                    Bundle args = new Bundle();
                    // The child list must have a Serializable implementation, such as ArrayList,
                    // or this cast throws ClassCastException. The receiving activity reads it back
                    // under the "child_category" key.
                    args.putSerializable("child_category", (Serializable) subcategory.getChildcategories());
                    intent.putExtras(args);
                    context.startActivity(intent);
                } else {
                    // The ids are read from the list at click time by position, and are passed
                    // under the keys "main_id", "sub_cat" and "main_cat".
                    String cat_id = subcategories.get(position).getId();
                    String sub_cat_id = subcategories.get(position).getSubcatid();
                    String main_cat_id = subcategories.get(position).getMaincatid();
                    Intent intent = new Intent(context, IndividualLinkActivity.class);
                    intent.putExtra("main_id", cat_id);
                    intent.putExtra("sub_cat", sub_cat_id);
                    intent.putExtra("main_cat", main_cat_id);
                    context.startActivity(intent);
                }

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
