/*
 * Binds top-level Category items to grid cells built from the testgrid layout, each showing a name
 * and a thumbnail. Recycled cells reuse a ViewHolder kept in the view tag. A click branches on the
 * category's subcategory list. If it is non-null, the list is serialized into SubCategoryActivity
 * under "value". Otherwise IndividualLinkActivity receives the category's three ids.
 */
package com.solvavia.mobile.sportsplus.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;
import com.solvavia.mobile.sportsplus.MainCategoryData.Category;
import com.solvavia.mobile.sportsplus.R;
import com.solvavia.mobile.sportsplus.SubCategoryData.SubCategoryActivity;

import java.io.Serializable;
import java.util.List;

public class MainGridAdapter extends ArrayAdapter<Category> {

    List<Category> categories;
    Context context;

    /**
     * The list passed here is shared with ArrayAdapter, so getCount and getItem read the same
     * entries.
     */
    public MainGridAdapter(Context context, int resourceId, List<Category> categories) {
        super(context, resourceId, categories);
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Category category = getItem(position);
        ViewHolder holder = null;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.testgrid, null);
            holder = new ViewHolder();
            holder.channelImage = convertView.findViewById(R.id.channel_image);
            holder.channelName = convertView.findViewById(R.id.channel_name);
            holder.backgroundLayout = convertView.findViewById(R.id.background_color);
            holder.mainLayout = convertView.findViewById(R.id.main_ly);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.channelName.setText(category.getMainCatName());
        // The placeholder appears first, then Glide's half-size thumbnail request, then the full
        // image. Both the original and the resized versions are disk-cached.
        Glide.with(context).load(category.getThumbnail()).thumbnail(0.5f).crossFade().
                diskCacheStrategy(DiskCacheStrategy.ALL).
                placeholder(R.drawable.loader_image).into(holder.channelImage);

        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null subcategory list leads to the link screen. Any non-null list, even an
                // empty one, goes to SubCategoryActivity. The list's runtime type must implement
                // Serializable, or the cast throws ClassCastException.
                if (category.getSubcategories() != null){
                    Intent intent = new Intent(context, SubCategoryActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("value",(Serializable)category.getSubcategories());
                    intent.putExtras(args);
                    context.startActivity(intent);
                } else{
                    // The ids come from the list at the bound position when the click happens, and
                    // are sent under the keys "main_id", "sub_cat" and "main_cat".
                    String cat_id = categories.get(position).getId();
                    String sub_cat_id = categories.get(position).getSubcatid();
                    String main_cat_id = categories.get(position).getMaincatid();
                    Intent intent = new Intent(context, IndividualLinkActivity.class);
                    intent.putExtra("main_id",cat_id);
                    intent.putExtra("sub_cat",sub_cat_id);
                    intent.putExtra("main_cat",main_cat_id);
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    private class ViewHolder {
        ImageView channelImage;
        TextView channelName;
        RelativeLayout backgroundLayout;
        LinearLayout mainLayout;
    }
}
