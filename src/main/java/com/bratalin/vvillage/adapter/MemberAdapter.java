/*
 * Builds the rows of an important-numbers list and wires each row's call and WhatsApp buttons to
 * the number displayed in that row. getView recycles rows through MemberHolder. On every call it
 * rebinds the name, number and visibility and re-registers both click listeners, so a reused row
 * acts on its current entry. At click time both buttons read the number back from the row's mobile
 * TextView rather than from the list.
 */
package com.bratalin.vvillage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.model.ImportantNumber;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

/**
 * Lists important numbers with call and WhatsApp buttons. getItem returns the
 * entry's id, not its phone number.
 */
public class MemberAdapter extends BaseAdapter {

	Activity activity;
	List<ImportantNumber> numbers;
	LayoutInflater inflater;

	public String getIdAt(int position){
		return numbers.get(position).getId();
	}

	public MemberAdapter(Activity activity, List<ImportantNumber> numbers) {
		this.activity=activity;
		this.numbers = numbers;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Returns true when the package manager finds the package; a NameNotFoundException means the
	 * package is absent and maps to false.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = activity.getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public int getCount() {
		return numbers.size();
	}

	@Override
	public Object getItem(int position) {
		return getIdAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final MemberHolder holder;

		if (convertView == null) {

			holder = new MemberHolder();
			convertView = inflater.inflate(R.layout.row_member, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.llytMember);
			holder.number = (TextView) convertView.findViewById(R.id.tvNo);
			holder.name = (TextView) convertView.findViewById(R.id.tvName);
			holder.mobile = (TextView) convertView.findViewById(R.id.tvMobile);
			holder.callButton = (ImageButton) convertView.findViewById(R.id.ibtnHomeCall);
			holder.whatsappButton = (ImageButton) convertView.findViewById(R.id.ibtnHomeWhatsapp);

			convertView.setTag(holder);

		}
		else {
			holder = (MemberHolder) convertView.getTag();
		}

		VillageDataUtils.applyFontToViews(holder.container);
		// One-based label: position 0 shows "1.".
		holder.number.setText(String.valueOf(position+1) + ".");
		holder.name.setText(numbers.get(position).getName());

		String mobile = "";

		try {
			// A null mobile number leaves mobile empty, which hides the number and both buttons
			// for this row.
			mobile = numbers.get(position).getMobileNo().toString();
		}catch (NullPointerException ne){

		}

		if (mobile.isEmpty()){
			holder.callButton.setVisibility(View.GONE);
			holder.whatsappButton.setVisibility(View.GONE);
			holder.mobile.setVisibility(View.GONE);
		}else{
			holder.callButton.setVisibility(View.VISIBLE);
			holder.whatsappButton.setVisibility(View.VISIBLE);
			holder.mobile.setVisibility(View.VISIBLE);
			holder.mobile.setText(mobile);
		}
		holder.callButton.setOnClickListener(new View.OnClickListener() {

            @Override
			public void onClick(View v) {

				// The call goes through the shared permission dialog, using whatever text the
				// mobile field currently shows.
				VillageDataUtils.showCallPermissionDialog(activity, holder.mobile.getText().toString());
			}
		});

		holder.whatsappButton.setOnClickListener(new View.OnClickListener() {

            @Override
			public void onClick(View v) {

				Uri uri = null;
				Intent i = null ;
				if(isPackageInstalled("com.whatsapp")) {

					String number = holder.mobile.getText().toString().replace("+91","");
					number = number.replace("-","");
					 i = new Intent(Intent.ACTION_MAIN);
					// Targets WhatsApp's conversation activity directly by component name, passing
					// the built id in the "jid" extra.
					i.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));

					String newNumber = "91".concat(number.trim());
					i.putExtra("jid", PhoneNumberUtils.stripSeparators(newNumber)
							+ "@s.whatsapp.net");
				}
				else {
					// When WhatsApp is missing, the intent opens its store listing through the
					// market: scheme, and a toast explains why.
					uri = Uri.parse("market://details?id=com.whatsapp");
					i = new Intent(Intent.ACTION_VIEW, uri);
					Toast.makeText(activity, "WhatsApp not Installed",	Toast.LENGTH_SHORT).show();
				}

				// Both branches assign i, so startActivity always receives a non-null intent.
				activity.startActivity(i);

			}
		});

		return convertView;
	}

	public class MemberHolder {
		LinearLayout container;
		TextView number;
		TextView name;
		TextView mobile;
		ImageButton callButton;
		ImageButton whatsappButton;
	}
}
