/*
 * Fills navigation drawer rows of row_drawer with each DrawerItem's title and icon, reusing rows
 * through a holder stored in the row tag.
 */
package com.bratalin.vvillage.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

	int layoutResourceId;
	List<DrawerItem> items;
	/**
	 * Selection starts at the first item; setSelectedItem records a position together with its
	 * view.
	 */
	private int selectedPosition = 0;
	private View selectedView;
	Context context;
	
	public DrawerAdapter(Context context, int layoutResourceId,
			List<DrawerItem> items) {
		super(context, layoutResourceId, items);
		this.context = context;
		this.items = items;
		this.layoutResourceId = layoutResourceId;
	}

	public void setSelectedItem(int position, View view) {
		this.selectedPosition = position;
		this.selectedView = view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawerViewHolder holder = null;
		if (convertView == null) {
			// The context must be an Activity, or this cast throws ClassCastException.
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			holder = new DrawerViewHolder();
			// Inflating with the parent but without attaching gives the row the parent's layout
			// params and leaves adding the row to the list itself.
			convertView = inflater.inflate(
					R.layout.row_drawer, parent, false);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.itemLayout);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.tv_itemName);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.iv_icon);

			convertView.setTag(holder);
		} else {
			holder = (DrawerViewHolder) convertView.getTag();
		}
		DrawerItem item = items.get(position);
		holder.nameText.setText(item.getTitle());
		holder.iconView.setImageResource(item.getIconResId());

		return convertView;
	}

	/**
	 * Being static, a holder keeps no reference to an adapter instance.
	 */
	private static class DrawerViewHolder {
		LinearLayout itemLayout;
		TextView nameText;
		ImageView iconView;
	}
}
