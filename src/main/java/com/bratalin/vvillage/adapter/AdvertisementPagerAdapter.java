/*
 * Pages through an advertisement's images in a ViewPager, inflating row_add_full_photos for each
 * page. Most of the data comes from static fields of Advertiesment, so those must be filled before
 * the pager builds a page; the list supplies only image paths. When Advertiesment.status is "1",
 * every page shows its list image through Picasso. Otherwise page 0 renders the composed ad (logo,
 * main image, business name and info text in textColor) with Universal Image Loader, and later
 * pages show their list images. instantiateItem adds each page to the container and destroyItem
 * removes it.
 */
package com.bratalin.vvillage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.Advertiesment;
import com.bratalin.vvillage.utils.CustomImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdvertisementPagerAdapter extends PagerAdapter {
	private Context context;
	private List<String> images;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Bitmap bitmap;
	private JijudaGamApplication application;

	public AdvertisementPagerAdapter(Context context, List<String> images) {
		// Replaces the calling thread's StrictMode policy with one that permits all operations;
		// the change stays on that thread after the adapter is built.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		this.context = context;
		this.images = images;
		inflater = LayoutInflater.from(this.context);
		imageLoader = ImageLoader.getInstance();
		application = (JijudaGamApplication) this.context.getApplicationContext();
		// Images loaded by Universal Image Loader use back_img as placeholder, the same drawable
		// Picasso shows.
		displayOptions = application.getDisplayOptions(R.drawable.back_img);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page is identified by its root view, which must be a RelativeLayout or this cast
		// throws.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewLayout = inflater.inflate(R.layout.row_add_full_photos, container, false);
		CustomImageView imageView = (CustomImageView) viewLayout.findViewById(R.id.imageView);
		ImageView addImageView = (ImageView) viewLayout.findViewById(R.id.add_imageView);
		ImageView logo = (ImageView) viewLayout.findViewById(R.id.logo);
		TextView businessName = (TextView) viewLayout.findViewById(R.id.tv_business_name);
		TextView infoText = (TextView) viewLayout.findViewById(R.id.tv_info);
		LinearLayout addImageLayout = (LinearLayout) viewLayout.findViewById(R.id.ll_add_image);
		LinearLayout setImageLayout = (LinearLayout) viewLayout.findViewById(R.id.ll_setimage);
		LinearLayout mainLayout = (LinearLayout) viewLayout.findViewById(R.id.ll_MainLayout);
		if (Advertiesment.status.equals("1")) {
			setImageLayout.setVisibility(View.VISIBLE);
			addImageLayout.setVisibility(View.GONE);
			String image = "";
			try {
				image = AppConfig.baseUrl + images.get(position);
			} catch (NullPointerException e) {
			}
			// Picasso shows back_img while the page image loads.
			Picasso.get().load(image)
					.placeholder(R.drawable.back_img)
					.into(imageView);
		} else {
			// Only the first page shows the composed ad; e.g. with three images, page 0 is the ad
			// and pages 1 and 2 show list entries 1 and 2, so entry 0 is not displayed in this
			// mode.
			if (position == 0) {

				addImageLayout.setVisibility(View.VISIBLE);
				setImageLayout.setVisibility(View.GONE);
				String logoImage = "";
				try {
					logoImage = Advertiesment.logo;
				} catch (NullPointerException e) {
				}
				// Reading a static field throws nothing, so a null logo is checked here.
				if (logoImage == null || logoImage.isEmpty()) {
					logo.setVisibility(View.GONE);							
				} else {
					logo.setVisibility(View.VISIBLE);

					imageLoader.displayImage(AppConfig.baseUrl + logoImage, logo,
							displayOptions);
				}
				String image = "";
				try {
					image = Advertiesment.image;
				} catch (NullPointerException e) {
				}
				// A null image falls back to defaultImage, which must be non-null for the isEmpty
				// check below.
				if (image==null) {
					image=Advertiesment.defaultImage;					
				}
				
				if (image.isEmpty()) {
					addImageView.setVisibility(View.GONE);
				}
				else{
				addImageView.setVisibility(View.VISIBLE);

				imageLoader.displayImage(AppConfig.baseUrl + image,
						addImageView, displayOptions);
				}
				String busName = "";
				try {
					busName = Advertiesment.businessName;
				} catch (NullPointerException e) {
				}
				if (busName == null || busName.isEmpty()) {
					businessName.setVisibility(View.GONE);
				} else {
					businessName.setVisibility(View.VISIBLE);
					businessName.setText(busName);
					String bColor = Advertiesment.textColor;
					// A missing or malformed colour keeps the default text colour.
					try {
						businessName.setTextColor(Color.parseColor(bColor));
					} catch (RuntimeException e) {
					}
				}

				String info = "";
				try {
					info = Advertiesment.info;
				} catch (NullPointerException e) {
				}
				if (info == null || info.isEmpty()) {
					infoText.setVisibility(View.GONE);
				} else {
					infoText.setVisibility(View.VISIBLE);
					infoText.setText(info);
					// The info text uses the same textColor as the business name.
					String bColor = Advertiesment.textColor;
					try {
						infoText.setTextColor(Color.parseColor(bColor));
					} catch (RuntimeException e) {
					}
				}

			} else {
				setImageLayout.setVisibility(View.VISIBLE);
				addImageLayout.setVisibility(View.GONE);
				String image = "";
				try {
					image = AppConfig.baseUrl + images.get(position);
				} catch (NullPointerException e) {
				}
				Picasso.get().load(image)
						.placeholder(R.drawable.back_img)
						.into(imageView);
			}
		}

		((ViewPager) container).addView(viewLayout);
		// The inflated root is returned as the page key that isViewFromObject and destroyItem
		// later receive.
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

	@Override
	public int getCount() {
		// One page per image path, with page 0 counted even when it shows the composed ad.
		return images.size();
	}
}
