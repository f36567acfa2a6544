/*
 * Shows an array of blood-group names as single-text rows of row_blod, reusing rows through a
 * holder kept in each row's tag.
 */
package com.bratalin.vvillage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;

public class BloodGroupAdapter extends BaseAdapter {

	private String[] bloodGroups;
	private LayoutInflater inflater;
	private Context context;

	public BloodGroupAdapter(Context context, String[] bloodGroups) {
		this.context = context;
		this.bloodGroups = bloodGroups;
		this.inflater = LayoutInflater.from(this.context);
	}

	/**
	 * Indexes the array directly, so a position outside 0 to length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getBloodGroup(int position) {
		return bloodGroups[position];
	}

	@Override
	public int getCount() {
		return this.bloodGroups.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the group name itself, the same string shown in the row.
		return this.getBloodGroup(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BloodGroupViewHolder holder = null;
		View vi = convertView;
		// Views are looked up only when a row is inflated; a recycled row reuses the holder from
		// its tag, and only the text is rebound.
		if (convertView == null) {
			holder = new BloodGroupViewHolder();
			vi = this.inflater.inflate(R.layout.row_blod,
					null);
			holder.memberListLayout = (LinearLayout) vi
					.findViewById(R.id.llytMemberList);
			holder.nameText = (TextView) vi.findViewById(R.id.tvName);
			vi.setTag(holder);
		} else {
			holder = (BloodGroupViewHolder) convertView.getTag();
		}

		holder.nameText.setText(bloodGroups[position]);
		return vi;
	}

	public class BloodGroupViewHolder {

		LinearLayout memberListLayout;
		TextView nameText;
	}
}
