/*
 * Binds StudyDetails records to list rows showing the name in bold app font, the education, the
 * current business and a phone number with a call button. getView reuses row views through the
 * StudyDetailsHolder stored as each row's tag. Name, education and business are set directly,
 * while the phone text and call button are hidden when the mobile number is null or empty. The
 * call button passes the displayed number to VillageDataUtils.showCallPermissionDialog.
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
import com.bratalin.vvillage.model.StudyDetails;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class StudyDetailsAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater inflater;
    private List<StudyDetails> members = null;


    public StudyDetailsAdapter(Activity activity,
                               List<StudyDetails> members) {
        super();
        this.activity = activity;
        this.members = members;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * getItem returns this id string rather than the StudyDetails object.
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

    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final StudyDetailsHolder viewHolder;
        // First use of a row view: inflate it, look up its children once, store the holder as the
        // tag and apply the font.
        if (convertView == null) {
            viewHolder = new StudyDetailsHolder();

            convertView = inflater.inflate(R.layout.row_study_details, null);
            viewHolder.contactLayout = (LinearLayout) convertView.findViewById(R.id.llytContact);

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.studyText = (TextView) convertView.findViewById(R.id.tvStudy);
            viewHolder.currentText = (TextView) convertView.findViewById(R.id.tvCurrent);
            viewHolder.phoneText = (TextView) convertView.findViewById(R.id.tvPhoneNo);
            viewHolder.callButton = (ImageButton) convertView.findViewById(R.id.ibtnHomeCall);
            convertView.setTag(viewHolder);
            VillageDataUtils.applyFontToViews(viewHolder.contactLayout);
        } else {
            viewHolder = (StudyDetailsHolder) convertView.getTag();

        }
        // Setting all values in listview

        VillageDataUtils.applyFontToViews(viewHolder.contactLayout);
        // Set after applyFontToViews so the name keeps bold on top of the app font; setting it
        // before would let the font pass replace it.
        viewHolder.nameText.setTypeface(VillageDataUtils.getFontTypeface(), Typeface.BOLD);
        viewHolder.nameText.setText(members.get(position).getName());

        viewHolder.studyText.setText(members.get(position).getEducation());

        viewHolder.currentText.setText(members.get(position).getBusiness());

        // Reads the displayed number when clicked, so a recycled row dials its current member.
        viewHolder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.showCallPermissionDialog(activity, viewHolder.phoneText.getText().toString());

            }
        });

        // A null mobile number is treated like an empty one: both the phone text and the call
        // button are hidden.
        String mobile = "";
        try {
            mobile = members.get(position).getMobNo().toString();
        } catch (NullPointerException ignored) {

        }
        if (mobile.isEmpty()) {
            viewHolder.callButton.setVisibility(View.GONE);
            viewHolder.phoneText.setVisibility(View.GONE);

        } else {
            viewHolder.callButton.setVisibility(View.VISIBLE);
            viewHolder.phoneText.setVisibility(View.VISIBLE);
            viewHolder.phoneText.setText(mobile);
        }
        return convertView;
    }

    /**
     * Holds one row's looked-up child views and is stored as the row view's tag.
     */
    public class StudyDetailsHolder {
        LinearLayout contactLayout;
        TextView nameText, studyText, currentText, phoneText;
        ImageButton callButton;

    }
}
