/*
 * A RecyclerView version of the gallery list, each row holding a remote image and an optional
 * name. The adapter is declared with the raw RecyclerView.Adapter type, so the framework callbacks
 * take the base ViewHolder and forward to typed helpers that cast it to GalleryRecyclerHolder.
 * Views are inflated in createHolder and their fields are looked up once in the holder's
 * constructor, so binding only loads the image and sets the label.
 */
package com.bratalin.vvillage.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.model.GalleryItem;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class GalleryRecyclerAdapter extends RecyclerView.Adapter {
    List<GalleryItem> items;
    private LayoutInflater inflater;

    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private JijudaGamApplication app;
    public Activity activity;

    public GalleryRecyclerAdapter(List<GalleryItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;

        inflater = LayoutInflater.from(activity);

        imageLoader = ImageLoader.getInstance();
        app = ((JijudaGamApplication) activity.getApplicationContext());
        options = app.getDisplayOptions(R.mipmap.ic_launcher);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public GalleryRecyclerHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_list, parent, false);
        return new GalleryRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GalleryRecyclerHolder
        // instances.
        bindViewHolder((GalleryRecyclerHolder) holder, position);
    }
    public void bindViewHolder(@NonNull GalleryRecyclerHolder holder, int position) {
        // These options are rebuilt on every bind. resetViewBeforeLoading clears the recycled
        // ImageView so the previous row's picture does not show while the new one loads, and
        // cacheInMemory keeps decoded images in memory for later rebinds.
        DisplayImageOptions optionsQuick = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .build();
        imageLoader.displayImage(AppConfig.baseUrl+items.get(position).getImage(), holder.image, optionsQuick);

        // Both branches set visibility, because a recycled holder may still carry the shown or
        // hidden state of an earlier item.
        if(items.get(position).getName()!=null) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(items.get(position).getName());
        }else {
            holder.name.setVisibility(View.GONE);
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public static class GalleryRecyclerHolder extends RecyclerView.ViewHolder{

        ImageView image;
        TextView name;

        public GalleryRecyclerHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.gallery_img);
            name = (TextView) itemView.findViewById(R.id.tvName);

            // The font is applied once per created view rather than on every bind.
            name.setTypeface(VillageDataUtils.getFontTypeface());

        }
    }
}
