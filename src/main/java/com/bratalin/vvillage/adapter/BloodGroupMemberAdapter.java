/*
 * Lists members as numbered rows of row_blodgroup_member, each showing a name, a mobile number and
 * a call button. getView reuses rows through a holder stored in the row tag and rebinds every
 * field on each call. The number and the call button are hidden when a member has no number.
 * Tapping call passes the shown number and the adapter's activity to
 * VillageDataUtils.showCallPermissionDialog.
 */
package com.bratalin.vvillage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.model.MemberDetail;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class BloodGroupMemberAdapter extends BaseAdapter {
	Activity activity;
	private List<MemberDetail> items = null;
	LayoutInflater inflater;

	public BloodGroupMemberAdapter(Activity activity, List<MemberDetail> items) {
		this.activity = activity;
		this.items = items;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public String getIdAt(int position) {
		// Returns the member id.
		return items.get(position).getId();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Yields the member id rather than the MemberDetail object.
		return this.getIdAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BloodGroupMemberViewHolder holder = null;
		View vi = convertView;
		if (convertView == null) {
			holder = new BloodGroupMemberViewHolder();
			vi = this.inflater.inflate(
					R.layout.row_blodgroup_member, null);
			holder.memberLayout = (LinearLayout) vi
					.findViewById(R.id.llytMember);
			holder.serialNo = (TextView) vi.findViewById(R.id.tvNo);
			holder.nameText = (TextView) vi.findViewById(R.id.tvName);
			holder.mobileText = (TextView) vi.findViewById(R.id.tvMobile);
			holder.callButton = (ImageButton) vi.findViewById(R.id.ibtnHomeCall);
			vi.setTag(holder);
		} else {
			holder = (BloodGroupMemberViewHolder) convertView.getTag();
		}
		// The font is applied on every bind, recycled rows included.
		VillageDataUtils.applyFontToViews(holder.memberLayout);
		// Numbering is 1-based: position 0 shows "1." and position 9 shows "10.".
		holder.serialNo.setText(String.valueOf(position + 1) + ".");
		holder.nameText.setText(items.get(position).getName());
		String mobNo = "";
		// A null mobile number makes toString throw; the catch leaves mobNo empty, so the number
		// text and the call button are both hidden.
		try {
			mobNo = items.get(position).getMobNo().toString();
		} catch (NullPointerException e) {
		}
		if (mobNo.isEmpty()) {
			holder.callButton.setVisibility(View.GONE);
			holder.mobileText.setVisibility(View.GONE);
		} else {
			holder.callButton.setVisibility(View.VISIBLE);
			holder.mobileText.setVisibility(View.VISIBLE);
			holder.mobileText.setText(mobNo);
		}

		// holder is assigned in two branches, so it is not effectively final; this final copy lets
		// the listener read it.
		final BloodGroupMemberViewHolder holder1 = holder;
		holder.callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The number is read from the TextView at click time; the button is visible only
				// when this bind filled mobileText, so the text matches the current member.
				VillageDataUtils.showCallPermissionDialog(activity, holder1.mobileText
						.getText().toString());
			}
		});

		return vi;
	}

	public class BloodGroupMemberViewHolder {

		LinearLayout memberLayout;
		TextView serialNo;
		TextView nameText;
		TextView mobileText;
		ImageButton callButton;
		ImageButton extraButton;

	}
}
