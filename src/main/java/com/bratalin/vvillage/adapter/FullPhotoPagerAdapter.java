/*
 * Pages through gallery photos at full screen, one zoomable TouchImageView per page. Each photo is
 * loaded with Picasso from AppConfig.baseUrl plus the item's image path. The ViewPager creates
 * pages through instantiateItem and removes them through destroyItem, and isViewFromObject matches
 * a view to the key returned when that view was created.
 */
package com.bratalin.vvillage.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.TouchImageView;
import com.bratalin.vvillage.model.GalleryItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FullPhotoPagerAdapter extends PagerAdapter {
	private Activity activity;
	private List<GalleryItem> photos;
	private LayoutInflater inflater;

	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	private JijudaGamApplication app;

	public FullPhotoPagerAdapter(Activity activity, List<GalleryItem> photos) {

		// Building the adapter replaces the calling thread's StrictMode policy with one that
		// permits every operation, and that policy stays in force after the adapter is gone.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		this.activity = activity;
		this.photos = photos;
		inflater = LayoutInflater.from(this.activity);

		imageLoader = ImageLoader.getInstance();
		app = ((JijudaGamApplication) activity.getApplicationContext());
		displayOptions = app.getDisplayOptions(R.drawable.back_img);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating against the container with attachToRoot false gives the page the container's
		// layout params; the addView call below then attaches it.
		View convertView = inflater.inflate(R.layout.row_full_photos, container, false);
		TouchImageView image = (TouchImageView) convertView.findViewById(R.id.imageView);
        // Picasso shows the progress drawable as a placeholder until the photo finishes loading.
        Picasso
                .get()
                .load(AppConfig.baseUrl+photos.get(position).getImage())
				.placeholder(R.drawable.circular_progress_bar)
                .into(image);

		((ViewPager) container).addView(convertView);
		return convertView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This cast and the one in destroyItem require the root view of row_full_photos to be a
		// RelativeLayout; any other root type throws ClassCastException.
		return view == ((RelativeLayout) object);
	}

	@Override
	public int getCount() {
		return photos.size();
	}
}
