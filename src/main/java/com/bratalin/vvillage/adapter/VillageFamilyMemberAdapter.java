/*
 * Renders VillageFamily members as numbered rows showing a name and mobile number, plus call and
 * WhatsApp buttons that appear only when a number exists. getView recycles rows through a
 * ViewHolder in the view tag and rebinds every field. The call button defers to
 * VillageDataUtils.showCallPermissionDialog. The WhatsApp button uses isPackageInstalled to check
 * for com.whatsapp, then either opens a chat with the number or sends the user to the store page.
 * getItem and getIdAt return the member id, and getItemId is the position.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.model.VillageFamily;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class VillageFamilyMemberAdapter extends BaseAdapter {

    Activity activity;
    List<VillageFamily> members;
    LayoutInflater inflater;

    public VillageFamilyMemberAdapter(Activity context,
                          List<VillageFamily> members) {
        this.activity = context;
        this.members = members;
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Asks PackageManager for the package's info. A NameNotFoundException means the package is
     * absent, and a normal return counts as installed.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager packageManager = activity.getPackageManager();
        try {
            packageManager.getPackageInfo(packagename,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Backs getItem, so adapter callers get the member id rather than the VillageFamily object.
     */
    public String getIdAt(int position) {

        return members.get(position).getId();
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

    public class ViewHolder {
        LinearLayout container;
        TextView numberView;
        TextView nameView;
        TextView mobileView;
        ImageButton callButton;
        ImageButton whatsappButton;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and findViewById run only for a fresh row. Recycled rows get their holder back
        // from the tag set here.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_member, null);
            holder.container = (LinearLayout) view
                    .findViewById(R.id.llytMember);
            holder.numberView = (TextView) view.findViewById(R.id.tvNo);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.mobileView = (TextView) view.findViewById(R.id.tvMobile);
            holder.callButton = (ImageButton) view
                    .findViewById(R.id.ibtnHomeCall);
            holder.whatsappButton = (ImageButton) view
                    .findViewById(R.id.ibtnHomeWhatsapp);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The font is reapplied on each bind because the container may come from a recycled row.
        VillageDataUtils
                .applyFontToViews(holder.container);

        // The zero-based position is shown plus one, so the first member reads "1.".
        holder.numberView.setText((position + 1) + ".");
        holder.nameView.setText(members.get(position).getName());

        // When getMobileNo() is null, toString throws and the catch leaves mobile empty. A missing
        // number and an empty one therefore both hide all three number-related views.
        String mobile = "";
        try {
            mobile = members.get(position).getMobileNo().toString();
        } catch (NullPointerException e) {
        }
        if (mobile.isEmpty()) {
            holder.callButton.setVisibility(View.GONE);
            holder.whatsappButton.setVisibility(View.GONE);
            holder.mobileView.setVisibility(View.GONE);
        } else {
            holder.callButton.setVisibility(View.VISIBLE);
            holder.whatsappButton.setVisibility(View.VISIBLE);
            holder.mobileView.setVisibility(View.VISIBLE);
            holder.mobileView.setText(mobile);
        }

        // Both listeners read the number from the holder's TextView when clicked. They are
        // reassigned on every bind, so a recycled row acts on its current member.
        final ViewHolder finalHolder = holder;
        holder.callButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.showCallPermissionDialog(activity, finalHolder.mobileView.getText().toString());
            }
        });

        holder.whatsappButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                Intent intent;
                if (isPackageInstalled("com.whatsapp")) {
                    // Removes a "+91" prefix and any dashes, so the country code is not doubled
                    // when 91 is prepended below.
                    String mobileNumber = finalHolder.mobileView.getText().toString().replace("+91", "").replace("-", "");

                    // An explicit component opens the WhatsApp conversation screen directly
                    // instead of offering a chooser.
                    intent = new Intent(Intent.ACTION_MAIN);

                    intent.setComponent(new ComponentName("com.whatsapp",
                            "com.whatsapp.Conversation"));

                    String message = PhoneNumberUtils
                            .stripSeparators("91" + mobileNumber.trim())
                            + "@s.whatsapp.net";

                    intent.putExtra("jid", message);
                } else {
                    // Without WhatsApp, the intent points at the store listing, and the toast
                    // tells the user why they are being sent there.
                    uri = Uri.parse("market://details?id=com.whatsapp");
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(activity, "WhatsApp not Installed",
                            Toast.LENGTH_SHORT).show();
                }
                // Runs for either branch, so the user lands in the chat or on the store page.
                activity.startActivity(intent);

            }
        });
        return view;
    }
}
