/*
 * Shows OurDetails entries as numbered rows with a name, an optional mobile number and a call
 * button that passes the number to VillageDataUtils.showCallPermissionDialog. Rows are inflated
 * once and reused via a ViewHolder kept in the view tag. Each bind reapplies the font, text,
 * visibility and click listener, so nothing leaks from a row's previous position. getItem and
 * getIdAt both yield the entry's id, and getItemId is the position.
 */
package com.bratalin.vvillage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.model.OurDetails;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class SubsidyAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater inflater;
    Dialog dialog;
    private List<OurDetails> items = null;

    public SubsidyAdapter(Activity context,
                          List<OurDetails> items) {
        this.activity = context;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Used by getItem. Like List.get, it throws for positions outside the list.
     */
    public String getIdAt(int position) {

        return items.get(position).getId();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getIdAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public class ViewHolder {
        LinearLayout container;
        TextView numberView;
        TextView nameView;
        TextView mobileView;
        ImageButton callButton;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.row_subsidies, null);
            holder.container = (LinearLayout) view
                    .findViewById(R.id.llytMember);
            holder.numberView = (TextView) view.findViewById(R.id.tvNo);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.mobileView = (TextView) view.findViewById(R.id.tvMobile);
            holder.callButton = (ImageButton) view
                    .findViewById(R.id.ibtnCall);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The font is applied across the whole row first. The number then gets the same typeface
        // in bold.
        VillageDataUtils
                .applyFontToViews(holder.container);
        holder.numberView.setTypeface(VillageDataUtils.getFontTypeface(), Typeface.BOLD);
        // Positions start at zero, so the first row reads "1." and the fifth reads "5.".
        holder.numberView.setText((position + 1) + ".");
        holder.nameView.setText(items.get(position).getName());
        String mobile = "";
        // A null number makes toString throw. Catching that leaves mobile empty, so a missing
        // number is treated the same as a blank one.
        try {
            mobile = items.get(position).getMobNo().toString();
        } catch (NullPointerException e) {
        }
        // With no number, both the call button and the number text are set to GONE, so the row
        // collapses to just the index and name.
        if (mobile.isEmpty()) {
            holder.callButton.setVisibility(View.GONE);
            holder.mobileView.setVisibility(View.GONE);
        } else {
            holder.callButton.setVisibility(View.VISIBLE);
            holder.mobileView.setVisibility(View.VISIBLE);
            holder.mobileView.setText(mobile);
        }
        // The listener reads the number from the holder's TextView at click time. It is reassigned
        // on every bind, so a recycled row always dials its current entry.
        final ViewHolder finalHolder = holder;
        holder.callButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.showCallPermissionDialog(activity, finalHolder.mobileView.getText().toString());
            }
        });
        return view;
    }
}
