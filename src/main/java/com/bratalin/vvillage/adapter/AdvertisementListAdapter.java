/*
 * Binds a list of Advertisement records to rows of row_adverties_list in a ListView. getView
 * reuses rows through AdvertiseViewHolder, then picks one of two layouts by status. A status of
 * "1" shows only the full image. Any other value shows a composed ad built from logo, image,
 * business name and info text, and each part is hidden when absent. Images come from the shared
 * Universal Image Loader instance, loaded from AppConfig.baseUrl plus the record's relative path
 * with the launcher icon as placeholder. Tapping a row copies the record's fields into Intent
 * extras and opens Advertiesment.
 */
package com.bratalin.vvillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.Adverties_List;
import com.bratalin.vvillage.activity.Advertiesment;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.utils.VillageDataUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdvertisementListAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater = null;
	List<Advertisement> advertisements;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	Bitmap bitmap;
	private JijudaGamApplication application;

	/**
	 * Takes an Adverties_List, so the stored context is always that activity; it is later used to
	 * start Advertiesment from a row click.
	 */
	public AdvertisementListAdapter(Adverties_List context,
			List<Advertisement> advertisements) {
		this.advertisements = advertisements;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		imageLoader = ImageLoader.getInstance();
		// The cast requires the application class to be JijudaGamApplication, which supplies the
		// display options used for every image in the list.
		application = (JijudaGamApplication) this.context.getApplicationContext();
		displayOptions = application.getDisplayOptions(R.mipmap.ic_launcher);
	}

	@Override
	public int getCount() {
		return this.advertisements.size();
	}

	/**
	 * Returns the record's id, not the Advertisement itself, so callers of getItem receive only
	 * that id.
	 */
	@Override
	public Object getItem(int arg0) {
		return advertisements.get(arg0).getId();
	}

	/**
	 * The row position doubles as the id, so an item's id changes if the list is reordered.
	 */
	@Override
	public long getItemId(int arg0) {

		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AdvertiseViewHolder holder = null;
		View rowView = convertView;
		// Only a fresh row is inflated and searched for its views, and the font is applied to it
		// once; a recycled row carries its holder in the tag.
		if (convertView == null) {
			holder = new AdvertiseViewHolder();
			rowView = this.inflater
					.inflate(R.layout.row_adverties_list, null);
			holder.imageView = (ImageView) rowView
					.findViewById(R.id.imageView);
			holder.addImageView = (ImageView) rowView
					.findViewById(R.id.add_imageView);
			holder.logo = (ImageView) rowView.findViewById(R.id.logo);
			holder.businessName = (TextView) rowView
					.findViewById(R.id.tv_business_name);
			holder.infoText = (TextView) rowView.findViewById(R.id.tv_info);
			holder.addImageLayout = (LinearLayout) rowView
					.findViewById(R.id.ll_add_image);
			holder.setImageLayout = (LinearLayout) rowView
					.findViewById(R.id.ll_setimage);
			holder.mainLayout = (LinearLayout) rowView
					.findViewById(R.id.ll_MainLayout);
			
			holder.createImageLayout=(LinearLayout)rowView.findViewById(R.id.ll_create_image);
			
			holder.frame=(FrameLayout)rowView.findViewById(R.id.frm);
			
			rowView.setTag(holder);
			VillageDataUtils.applyFontToViews(holder.mainLayout);
		} else {
			holder = (AdvertiseViewHolder) rowView.getTag();
		}
		// Both layouts get an explicit visibility on every call, because a recycled row may still
		// show the other mode; the status must be non-null, since equals is called on it.
		if (advertisements.get(position).getStatus().equals("1")) {
			holder.setImageLayout.setVisibility(View.VISIBLE);
			holder.addImageLayout.setVisibility(View.GONE);
			imageLoader.displayImage(AppConfig.baseUrl
					+ advertisements.get(position).getImage(), holder.imageView,
					displayOptions);
		} else {
			holder.setImageLayout.setVisibility(View.GONE);
			holder.addImageLayout.setVisibility(View.VISIBLE);

			// Each optional field starts empty; a null value makes toString throw, the catch
			// leaves the string empty, and the view is hidden, e.g. a record without a logo gets a
			// GONE logo view.
			String logoImage = "";
			try {
				logoImage = advertisements.get(position).getLogo()
						.toString();
			} catch (NullPointerException e) {
			}
			if (logoImage.isEmpty()) {
				holder.logo.setVisibility(View.GONE);
			} else {
				holder.logo.setVisibility(View.VISIBLE);
				imageLoader.displayImage(AppConfig.baseUrl
						+ logoImage, holder.logo,
						displayOptions);
			}

			String image = "";
			try {
				image = advertisements.get(position)
						.getImage().toString();
			} catch (NullPointerException e) {
			}
			if (image.isEmpty()) {
				holder.addImageView.setVisibility(View.GONE);
			} else {

				holder.addImageView.setVisibility(View.VISIBLE);
				imageLoader.displayImage(AppConfig.baseUrl
						+ image, holder.addImageView,
						displayOptions);
			}

			String busName = "";
			try {
				busName = advertisements.get(position)
						.getBusinessName().toString();
			} catch (NullPointerException e) {
			}
			if (busName.isEmpty()) {
				holder.businessName.setVisibility(View.GONE);
			} else {
				holder.businessName.setVisibility(View.VISIBLE);
				holder.businessName.setText(busName);
				// A null or malformed textColor keeps the default colour.
				String bColor = advertisements.get(position)
						.getTextColor();
				try {
					holder.businessName
							.setTextColor(Color.parseColor(bColor));
				} catch (RuntimeException e) {
				}
			}

			String info = "";
			try {
				info = advertisements.get(position)
						.getInformationText().toString();
			} catch (NullPointerException e) {
			}
			if (info.isEmpty()) {
				holder.infoText.setVisibility(View.GONE);
			} else {
				holder.infoText.setVisibility(View.VISIBLE);
				holder.infoText.setText(info);
				// The info text takes the same textColor as the business name.
				String bColor = advertisements.get(position)
						.getTextColor();
				try {
					holder.infoText.setTextColor(Color.parseColor(bColor));
				} catch (RuntimeException e) {
				}
			}

		}
	// The listener is replaced on every bind and captures the final position, so a recycled row
	// opens the record it currently shows.
	holder.mainLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Clears the shared loadRequired flag before the detail screen is started.
				VillageDataUtils.loadRequired = false;
				Intent intent = new Intent(context, Advertiesment.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Extra keys are case-sensitive strings, so "Address" and "address" would be
				// different extras.
				intent.putExtra("id", advertisements.get(position).getId());
				intent.putExtra("business_name", advertisements.get(position)
						.getBusinessName());
				intent.putExtra("logo", advertisements.get(position).getLogo());
				intent.putExtra("Address", advertisements.get(position)
						.getAddress());
				intent.putExtra("image", advertisements.get(position)
						.getImage());
				intent.putExtra("image2", advertisements.get(position)
						.getImage2());
				intent.putExtra("image3", advertisements.get(position)
						.getImage3());
				intent.putExtra("image4", advertisements.get(position)
						.getImage4());
				intent.putExtra("image5", advertisements.get(position)
						.getImage5());
				intent.putExtra("owner_name", advertisements.get(position)
						.getOwnerName());
				intent.putExtra("owner_name1", advertisements.get(position)
						.getOwnerName1());
				intent.putExtra("mob_no", advertisements.get(position)
						.getMobNo());
				intent.putExtra("mob_no1", advertisements.get(position)
						.getMobNo1());
				intent.putExtra("text_color", advertisements.get(position)
						.getTextColor());
				intent.putExtra("website_link", advertisements.get(position)
						.getWebsiteLink());
				intent.putExtra("info", advertisements.get(position)
						.getInformationText());
				intent.putExtra("map_address", advertisements.get(position)
						.getMapAddress());
				intent.putExtra("status", advertisements.get(position)
						.getStatus());
				context.startActivity(intent);
			}
		});

		return rowView;

	}

	/**
	 * Caches a row's child views; it is stored as the row's tag so later binds skip findViewById.
	 */
	public class AdvertiseViewHolder {

		ImageView imageView;
		ImageView addImageView;
		ImageView logo;
		TextView businessName, infoText;
		LinearLayout addImageLayout, setImageLayout, mainLayout,createImageLayout;
		FrameLayout frame;
	}
}
