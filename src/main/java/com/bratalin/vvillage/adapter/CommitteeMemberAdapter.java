/*
 * Lists committee members as rows of row_committee_member, each with a post heading, a name, and
 * an optional mobile number and call button. Rows are recycled through a holder stored in each
 * row's tag, and every field is rebound on each call. The call button passes the displayed number
 * and the adapter's activity to VillageDataUtils.showCallPermissionDialog.
 */
package com.bratalin.vvillage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.model.OurDetails;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class CommitteeMemberAdapter extends BaseAdapter {
	
	Activity activity;
	private List<OurDetails> members = null;
	LayoutInflater inflater; 

	public CommitteeMemberAdapter(Activity activity, List<OurDetails> members){
		this.activity = activity;
		this.members=members;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public String getIdAt(int position){
		return members.get(position).getId();
	}

	@Override
	public int getCount() {
		return this.members.size();
	}

	@Override
	public Object getItem(int position) {
		// Yields the member id rather than the OurDetails object.
		return this.getIdAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	
	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommitteeMemberViewHolder holder=null;
		View vi = convertView;
		if(convertView == null){
			holder = new CommitteeMemberViewHolder();
			vi = this.inflater.inflate(R.layout.row_committee_member, null);
			holder.memberLayout=(LinearLayout)vi.findViewById(R.id.llytCommitteeMember);
			holder.postText = (TextView)vi.findViewById(R.id.tvPost);
			holder.nameText = (TextView)vi.findViewById(R.id.tvName);
			holder.mobileText=(TextView)vi.findViewById(R.id.tvMobile);
			holder.callButton=(ImageButton)vi.findViewById(R.id.ibtnCall);
			vi.setTag(holder);
		}
		else{
			holder=(CommitteeMemberViewHolder)convertView.getTag();
		}
		// The shared font is applied to the whole row first and the heading is then given the
		// shared typeface in bold, so this order leaves the heading bold.
		VillageDataUtils.applyFontToViews(holder.memberLayout);
		holder.postText.setTypeface(VillageDataUtils.getFontTypeface(), Typeface.BOLD);
		holder.postText.setText(members.get(position).getHeading());
		holder.nameText.setText(members.get(position).getName());
		// A null mobile number throws on toString and the catch leaves it empty, e.g. a member
		// without a number gets no number text and no call button.
		String mobNo = "";
		try {
			mobNo = members.get(position).getMobNo().toString();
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
		
		// Final copy of holder, which is assigned in two branches, so the click listener can
		// capture it.
		final CommitteeMemberViewHolder holder1=holder;
		holder.callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads the number from the row's text at click time; the button is hidden
				// whenever that text was not set in this bind.
				VillageDataUtils.showCallPermissionDialog(activity,holder1.mobileText.getText().toString());								
			}
		});
		
		return vi;
	}
	
	public class CommitteeMemberViewHolder {
		
		TextView postText;
		TextView nameText;
		TextView mobileText;
		LinearLayout memberLayout;
		ImageButton callButton;
	}
}
