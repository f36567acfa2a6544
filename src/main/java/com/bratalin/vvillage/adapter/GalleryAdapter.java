/*
 * Backs a list of gallery items, each row showing a remote image and an optional name label.
 * getView recycles rows through a GalleryHolder kept in the view tag. Every call reloads the image
 * and resets the label's visibility, so a reused row shows nothing from its previous item.
 */
package com.bratalin.vvillage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.GallaryActivity;
import com.bratalin.vvillage.model.GalleryItem;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class GalleryAdapter extends BaseAdapter {

	Context context;
	List<GalleryItem> items;
	private LayoutInflater inflater;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private JijudaGamApplication app;

	/**
	 * Takes a GallaryActivity rather than any Context, and casts its application context to
	 * JijudaGamApplication to obtain the display options.
	 */
	public GalleryAdapter(List<GalleryItem> items, GallaryActivity context) {
		this.items = items;
		this.context = context;

		inflater = LayoutInflater.from(this.context);

		imageLoader = ImageLoader.getInstance();
		app = ((JijudaGamApplication) this.context.getApplicationContext());
		displayOptions = app.getDisplayOptions(R.mipmap.ic_launcher);

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike the family and member adapters, getItem here returns the whole GalleryItem.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		final GalleryHolder holder;

		if (convertView == null) {

			holder = new GalleryHolder();
			convertView = inflater.inflate(R.layout.row_gallery_list, null);
			holder.image = (ImageView) convertView.findViewById(R.id.gallery_img);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);

			holder.name.setTypeface(VillageDataUtils.getFontTypeface());

			convertView.setTag(holder);
		}
		else{
			holder = (GalleryHolder)convertView.getTag();
		}

		// The image is reloaded on every bind, so a recycled ImageView is pointed at the current
		// item's URL: AppConfig.baseUrl followed by the relative image path.
		imageLoader.displayImage(AppConfig.baseUrl+items.get(position).getImage(), holder.image, displayOptions);
		holder.name.setTypeface(VillageDataUtils.getFontTypeface());

		// Only a null name hides the label; an empty name keeps the label visible but blank.
		if(items.get(position).getName()!=null) {
			holder.name.setVisibility(View.VISIBLE);
			holder.name.setText(items.get(position).getName());
		}else {
			holder.name.setVisibility(View.GONE);
		}
		return convertView;
	}

	public class GalleryHolder {
		ImageView image;
		TextView name;
	}

}
