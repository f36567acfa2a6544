/*
 * Lists news items, each row with an optional image, message text and formatted time, and opens a
 * full-screen dialog when a row's image is tapped. getView reuses rows through a NewsHolder kept
 * in the view tag. It sets every view's content and visibility on each call, so recycled rows
 * carry nothing over. Images load with Picasso from AppConfig.baseUrl plus the item's image path,
 * both in the row and in the dialog.
 */
package com.bratalin.vvillage.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.NewsDataActivity;
import com.bratalin.vvillage.model.NewsItem;
import com.bratalin.vvillage.utils.CustomImageView;
import com.bratalin.vvillage.utils.VillageDataUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	Context context;
	List<NewsItem> newsItems;
	private LayoutInflater inflater;
	/**
	 * Holds the image dialog opened most recently; each tap replaces it, and a close tap dismisses
	 * whichever dialog the field holds at that moment.
	 */
	Dialog dialog;
	public NewsAdapter(List<NewsItem> items, NewsDataActivity context) {
		this.newsItems = items;
		this.context = context;

		inflater = LayoutInflater.from(this.context);

	}

	@Override
	public int getCount() {
		return newsItems.size();
	}

	@Override
	public Object getItem(int position) {
		return newsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final NewsHolder holder;

		if (convertView == null) {

			holder = new NewsHolder();
			convertView = inflater.inflate(R.layout.row_newsdata_list, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ll_image);
			holder.image = (ImageView) convertView.findViewById(R.id.NewsImagview);
			holder.title = (TextView) convertView.findViewById(R.id.tvName);
			holder.time = (TextView) convertView.findViewById(R.id.time);

			holder.title.setTypeface(VillageDataUtils.getFontTypeface());

			convertView.setTag(holder);
		}
		else {
			holder = (NewsHolder) convertView.getTag();
		}

		String myImage = "";
		try{
			myImage = this.newsItems.get(position).getImage().toString();
		}catch (NullPointerException ne){

		}
		// A missing image (null, so myImage stays empty) or the literal text "null" hides the image.
		if (myImage.isEmpty() || myImage.equals("null")){
			holder.container.setVisibility(View.GONE);
		} else{
			holder.container.setVisibility(View.VISIBLE);
			// The image loads into the row's ImageView, while the container's visibility decides
			// whether it shows.
			Picasso.get().load(AppConfig.baseUrl+this.newsItems.get(position).getImage()).into(holder.image);
		}

		// Only a null message hides the title; an empty one leaves it visible but blank.
		if(this.newsItems.get(position).getMessage()!=null) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(this.newsItems.get(position).getMessage());
		}else {
			holder.title.setVisibility(View.GONE);
		}

		if(this.newsItems.get(position).getDatetime()!=null) {
			// The raw value is expected inside a "/Date(N)/" wrapper, and both markers are removed
			// before formatting, so "/Date(123)/" reaches formatTimestamp as "123". A value
			// without the wrapper passes through unchanged.
			String dateTime= VillageDataUtils.formatTimestamp(this.newsItems.get(position).getDatetime().replace("/Date(","").replace(")/",""),"dd-MM-yyyy hh:mm a");
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(dateTime);
		}else {
			holder.time.setVisibility(View.GONE);
		}

		// Typefaces are applied on every bind, not only when the row is created.
		holder.title.setTypeface(VillageDataUtils.getFontTypeface());
		holder.time.setTypeface(VillageDataUtils.getFontTypeface());

		// The listener is re-registered on each bind with the final position captured, so a
		// recycled row opens its current item's image.
		holder.image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				VillageDataUtils.loadRequired = false;

				dialog = new Dialog(context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// The transparent background and the MATCH_PARENT size below let the dialog layout
				// fill the screen without the default dialog frame; touches outside the content do
				// not dismiss it.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.full_news_imageview);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
				LinearLayout close = (LinearLayout)dialog.findViewById(R.id.close);


				 CustomImageView image = (CustomImageView)dialog.findViewById(R.id.imagenews);
				// The dialog loads the same URL as the row image, into its CustomImageView.
				Picasso.get().load(AppConfig.baseUrl+newsItems.get(position).getImage()).into(image);

				close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		return convertView;
	}

	public class NewsHolder {
		LinearLayout container;
		ImageView image;
		TextView title;
		TextView time;
	}
}
