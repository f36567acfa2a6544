/*
 * Binds ParivarMember records to numbered list rows, reusing row views through the
 * MemberListHolder stored as each row's tag. Each row shows a 1-based number, the member's name
 * and the number from getWhatsappNo1. The call and messaging buttons appear only when that number
 * is non-empty. Tapping the row opens ParivarMemberDetail with the member's fields as extras keyed
 * by VillageDataUtils constants. The call button goes through
 * VillageDataUtils.showCallPermissionDialog, and the other button opens a com.whatsapp
 * conversation when that package is installed, or its store listing when it is not.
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
import com.bratalin.vvillage.activity.ParivarMemberDetail;
import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class MemberListAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater inflater;
    List<ParivarMember> members;

    public MemberListAdapter(Activity activity,
                             List<ParivarMember> members) {
        super();
        this.activity = activity;
        this.members = members;

        inflater = LayoutInflater.from(activity);
    }

    /**
     * Checks whether a package is installed by asking PackageManager for its info. A
     * NameNotFoundException means it is absent.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager packageManager = activity.getPackageManager();
        boolean installed = false;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * getItem returns this id string, not the ParivarMember.
     */
    public String getIdAt(int pos) {
        return members.get(pos).getId();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return getIdAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills one row for members.get(position) and rewires all three click listeners on every bind,
     * so a recycled row acts on its current member.
     */
    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MemberListHolder viewHolder;
        // First use of a row view: inflate it, look up its children once and keep them in the tag.
        if (convertView == null) {
            viewHolder = new MemberListHolder();

            convertView = inflater.inflate(R.layout.row_member, null);

            // linearlayout
            viewHolder.memberLayout = (LinearLayout) convertView.findViewById(R.id.llytMember);

            // views
            viewHolder.numberText = (TextView) convertView.findViewById(R.id.tvNo);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.mobileText = (TextView) convertView.findViewById(R.id.tvMobile);
            viewHolder.callButton = (ImageButton) convertView.findViewById(R.id.ibtnHomeCall);
            viewHolder.whatsappButton = (ImageButton) convertView.findViewById(R.id.ibtnHomeWhatsapp);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MemberListHolder) convertView.getTag();
        }
        // Setting all values in listview
        VillageDataUtils.applyFontToViews(viewHolder.memberLayout);

        // row number
        viewHolder.numberText.setText((position + 1) + ".");

        viewHolder.nameText.setText(members.get(position).getName());

        String mobile = "";
        try {
            // The number shown, and used by both buttons, comes from getWhatsappNo1; a null value
            // is treated as empty.
            mobile = members.get(position).getWhatsappNo1().toString();
        } catch (NullPointerException ignored) {

        }
        if (mobile.isEmpty()) {
            viewHolder.callButton.setVisibility(View.GONE);
            viewHolder.whatsappButton.setVisibility(View.GONE);
            viewHolder.mobileText.setVisibility(View.GONE);

        } else {
            viewHolder.callButton.setVisibility(View.VISIBLE);
            viewHolder.whatsappButton.setVisibility(View.VISIBLE);
            viewHolder.mobileText.setVisibility(View.VISIBLE);
            viewHolder.mobileText.setText(mobile);
        }

        viewHolder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the displayed number when clicked, so it follows whatever this recycled
                // row currently shows.
                VillageDataUtils.showCallPermissionDialog(activity, viewHolder.mobileText.getText().toString());

            }
        });
        viewHolder.memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a member with a non-empty id opens the detail screen. The extras carry the
                // list position plus the address, business and contact fields under
                // VillageDataUtils keys.
                if (!members.get(position).getId().isEmpty()) {
                    Intent i = new Intent(activity, ParivarMemberDetail.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra(VillageDataUtils.KEY_ID, members.get(position).getId());
                    i.putExtra("position", position);
                    i.putExtra(VillageDataUtils.KEY_NAME, members.get(position).getName());
                    i.putExtra(VillageDataUtils.KEY_HOME_ADDRESS, members.get(position).getAddress());
                    i.putExtra(VillageDataUtils.KEY_VATAN_VADIL_NAME, members.get(position).getVadilName());
                    i.putExtra(VillageDataUtils.KEY_VATAN_NUMBER, members.get(position).getVadilMobNo());
                    i.putExtra(VillageDataUtils.KEY_BUSINESS_TYPE, members.get(position).getBusiness());
                    i.putExtra(VillageDataUtils.KEY_BUSINESS_ADDRESS, members.get(position).getBusinessAddress());
                    i.putExtra(VillageDataUtils.KEY_MOBILE_OFFICE, members.get(position).getOfficeMobNo());
                    i.putExtra(VillageDataUtils.KEY_MOBILE_HOME, members.get(position).getHomeMobNo());
                    i.putExtra(VillageDataUtils.KEY_WHATSAPP_NUMBER1, members.get(position).getWhatsappNo1());
                    i.putExtra(VillageDataUtils.KEY_WHATSAPP_NUMBER2, members.get(position).getWhatsappNo2());
                    activity.startActivity(i);
                }
            }
        });

        viewHolder.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isAppInstalled("com.whatsapp")) {
                    String number = viewHolder.mobileText.getText().toString().replace("+91", "");
                    number = number.replace("-", "");
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Targets the com.whatsapp.Conversation component directly with ACTION_MAIN
                    // and passes the chat id in the "jid" extra.
                    intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    intent.putExtra("jid", PhoneNumberUtils.stripSeparators("91" + number.trim()) + "@s.whatsapp.net");//phone number without "+" prefix
                    activity.startActivity(intent);
                } else {
                    // When the package is absent, a toast is shown and a market: URI opens the
                    // store listing. startActivity throws ActivityNotFoundException if no app
                    // handles that URI.
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(activity, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    activity.startActivity(goToMarket);
                }
            }
        });

        return convertView;
    }


    /**
     * Holds one row's looked-up child views and is stored as the row view's tag.
     */
    public class MemberListHolder {
        LinearLayout memberLayout;
        TextView numberText, nameText, mobileText;
        ImageButton callButton, whatsappButton;
    }
}
