/*
 * Binds a list of Childcategory items into grid cells that show a name and a thumbnail loaded with
 * Glide, and opens IndividualLinkActivity with the item's three ids when a cell is tapped. getView
 * reuses cells through a ViewHolder stored as the view's tag, so the findViewById lookups happen
 * only when a cell is first inflated. The constructor casts the context to AppCompatActivity, so
 * the adapter has to be built from such an activity.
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
import com.solvavia.mobile.sportsplus.ChildCategoryData.Childcategory;
import com.solvavia.mobile.sportsplus.IndividualLinkData.IndividualLinkActivity;
import com.solvavia.mobile.sportsplus.R;

import java.util.List;

public class GridAdapterChildCat extends ArrayAdapter<Childcategory> {
    Context context;
    AppCompatActivity activity;
    List<Childcategory> items;
    private Handler mHandler;
    public GridAdapterChildCat(Context context, int resourceId,
                             List<Childcategory> items) {
        super(context, resourceId, items);
        this.context = context;
        this.items = items;
        // Throws ClassCastException when the context is not an AppCompatActivity, for example an
        // application context.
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

    /**
     * Counts from items, the same list object handed to the superclass, so getItem(position) in
     * getView reads from the same elements.
     */
    public int getCount() {
        return items.size();
    }
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final Childcategory rowItem = getItem(position);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated with a null parent, so the root layout parameters of main_grid_item are not
            // applied against the grid.
            convertView = mInflater.inflate(R.layout.main_grid_item, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.channel_image);
            holder.name = convertView.findViewById(R.id.channel_name);
            holder.layout = convertView.findViewById(R.id.main_ly);
            holder.background = convertView.findViewById(R.id.background_color);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        holder.name.setText(rowItem.getChildCatName());
        // Each bind starts a new load into the same ImageView, and the placeholder covers the cell
        // until it finishes, so a recycled cell does not keep showing the previous item's picture.
        Glide.with(context)                             //context
                .load(rowItem.getThumbnail())           //url of an image
                .thumbnail(0.5f)                        //size multiplier of the requested bitmap
                .crossFade()                            //fading object
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.loader_image)   //place holder during loading
                .into(holder.image);                    //target
        // A new listener is set on every bind, so a recycled cell opens the item at its current
        // position rather than the one the cell was first made for.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String catId = items.get(position).getCatid();
                String subCatId = items.get(position).getSubcatid();
                String mainCatId = items.get(position).getMaincatid();
                Intent intent = new Intent(context, IndividualLinkActivity.class);
                // The category id travels under the key main_id, the subcategory id under sub_cat
                // and the main category id under main_cat.
                intent.putExtra("main_id", catId);
                intent.putExtra("sub_cat", subCatId);
                intent.putExtra("main_cat",mainCatId );
                context.startActivity(intent);
            }
        });
        return convertView;
    }

}
