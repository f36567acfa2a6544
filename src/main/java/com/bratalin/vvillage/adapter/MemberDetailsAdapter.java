/*
 * Binds a list of MemberDetail records to ListView rows, reusing row views through the
 * MemberDetailsHolder stored as each row's tag. getView reads each field defensively and hides the
 * sub-layout of any field that fails or is empty. When every field row and the phone are hidden,
 * it also hides the whole contact block. Birth dates arrive wrapped as "/Date(...)/" and are
 * formatted through VillageDataUtils. When a birth date is present, the age is recomputed from
 * today's date and the birth text using this class's string-to-DateTime helpers, and
 * VillageDataUtils.calculateAgeYears leaves its result in the static ageYears. The dateText and
 * date fields are scratch state, rewritten on each such bind.
 */
package com.bratalin.vvillage.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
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

import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

public class MemberDetailsAdapter extends BaseAdapter {
    Activity activity;
    LayoutInflater inflater;
    private List<MemberDetail> members = null;
    /**
     * Today's date as "day-month-year ", written by setDateText and read back by parseDate during
     * age calculation.
     */
    String dateText = null;
    int dayOfMonth;

    public MemberDetailsAdapter(Activity activity,
                                List<MemberDetail> members) {
        super();
        this.activity = activity;
        this.members = members;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Turns a "day-month-year" string into a DateTime. It splits on '-' and reads part 0 as the
     * day, part 1 as the month and part 2 as the year, trimming each so the trailing space in
     * dateText is ignored. The time of day comes from the same LocalDate. A non-numeric part
     * throws NumberFormatException, an out-of-range day or month makes LocalDate throw
     * IllegalFieldValueException, and fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    private DateTime parseDate(String date) {

        String[] parts = splitDate(date);
        int year = Integer.parseInt(parts[2].trim());
        int day = Integer.parseInt(parts[0].trim());
        int month = Integer.parseInt(parts[1].trim());

        LocalDate localDate = new LocalDate(year, month, day);
        return localDate.toDateTime(LocalTime.fromDateFields(localDate.toDate()));
    }

    @SuppressLint("SetTextI18n")
    private void setDateText(int year, int month, int dayOfWeek, int day) {
        dateText = String.valueOf(day) + "-" + month + "-" + year + " ";
    }

    /**
     * Splits on every '-', so a string with any other separator yields a single part and parseDate
     * fails on index 2.
     */
    private String[] splitDate(String date) {
        return date.split("-");
    }

    /**
     * getItem exposes this id string rather than the MemberDetail object.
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

    /**
     * The row id is simply the position, not the member id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills one row for members.get(position), reusing convertView when the list supplies one.
     * Each field sets both its text and the visibility of its layout, so a recycled row never
     * keeps a previous member's visibility state.
     */
    @Override
    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MemberDetailsHolder viewHolder;
        // First use of a row view: inflate it, look up each child once and store the holder as the
        // tag, so recycled rows skip findViewById.
        if (convertView == null) {
            viewHolder = new MemberDetailsHolder();

            convertView = inflater.inflate(R.layout.row_member_details, null);
            viewHolder.contactLayout = (LinearLayout) convertView.findViewById(R.id.llytContact);
            viewHolder.relationLayout = (LinearLayout) convertView.findViewById(R.id.ll_name);
            viewHolder.memberNameLayout = (LinearLayout) convertView.findViewById(R.id.ll_membername);
            viewHolder.birthLayout = (LinearLayout) convertView.findViewById(R.id.ll_birth);
            viewHolder.studyLayout = (LinearLayout) convertView.findViewById(R.id.ll_study);
            viewHolder.ageLayout = (LinearLayout) convertView.findViewById(R.id.ll_age);
            viewHolder.bloodGroupLayout = (LinearLayout) convertView.findViewById(R.id.ll_blodgroup);
            viewHolder.businessLayout = (LinearLayout) convertView.findViewById(R.id.ll_business);

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.ageText = (TextView) convertView.findViewById(R.id.tvAge);
            viewHolder.birthText = (TextView) convertView.findViewById(R.id.tvBod);
            viewHolder.studyText = (TextView) convertView.findViewById(R.id.tvStudy);
            viewHolder.bloodGroupText = (TextView) convertView.findViewById(R.id.tvBloodGroup);
            viewHolder.businessText = (TextView) convertView.findViewById(R.id.tvBusiness);
            viewHolder.relationText = (TextView) convertView.findViewById(R.id.tvRelation);
            viewHolder.phoneText = (TextView) convertView.findViewById(R.id.tvPhoneNo);
            viewHolder.callButton = (ImageButton) convertView.findViewById(R.id.ibtnHomeCall);
            convertView.setTag(viewHolder);
            VillageDataUtils.applyFontToViews(viewHolder.contactLayout);
        } else {
            viewHolder = (MemberDetailsHolder) convertView.getTag();

        }
        // Setting all values in listview
        VillageDataUtils.applyFontToViews(viewHolder.contactLayout);

        String memberName = "";
        try {
            // The catch takes any exception, so a null member name or null name leaves memberName
            // empty and hides the name row.
            memberName = members.get(position).getName().toString();
        } catch (Exception ignored) {

        }

        if (memberName.isEmpty()) {
            viewHolder.memberNameLayout.setVisibility(View.GONE);
        } else {
            viewHolder.memberNameLayout.setVisibility(View.VISIBLE);
            viewHolder.nameText.setText(memberName);
        }

        // Dials whatever the phone text shows when clicked, not a number captured at bind time.
        viewHolder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.showCallPermissionDialog(activity, viewHolder.phoneText.getText().toString());
            }
        });

        String mobile = "";
        try {
            mobile = members.get(position).getMobNo().toString();
        } catch (NullPointerException ignored) {
        }
        // An empty or missing mobile number hides both the call button and the number text.
        if (mobile.isEmpty()) {
            viewHolder.callButton.setVisibility(View.GONE);
            viewHolder.phoneText.setVisibility(View.GONE);

        } else {
            viewHolder.callButton.setVisibility(View.VISIBLE);
            viewHolder.phoneText.setVisibility(View.VISIBLE);
            viewHolder.phoneText.setText(mobile);
        }

        String relationName = "";
        try {
            relationName = members.get(position).getRelation().toString();
        } catch (Exception ignored) {

        }

        if (relationName.isEmpty()) {
            viewHolder.relationLayout.setVisibility(View.GONE);
        } else {
            viewHolder.relationLayout.setVisibility(View.VISIBLE);
            viewHolder.relationText.setText(relationName);
        }

        String birthDate = "";
        try {
            // The raw value is "/Date(" + timestamp + ")/". Stripping the wrapper leaves the
            // timestamp, which formatTimestamp renders as "dd-MM-yyyy". Any failure, including a
            // null birth date, leaves birthDate empty and hides the birth row.
            birthDate = VillageDataUtils.formatTimestamp(members.get(position).getBirthDate().replace("/Date(", "").replace(")/", ""), "dd-MM-yyyy");
        } catch (
                Exception ignored) {

        }
        if (birthDate.isEmpty()) {
            viewHolder.birthLayout.setVisibility(View.GONE);
        } else {
            viewHolder.birthLayout.setVisibility(View.VISIBLE);
            viewHolder.birthText.setText(birthDate);
        }


        String education = "";
        try {
            education = members.get(position).getEducation().toString();
        } catch (Exception ignored) {

        }

        if (education.isEmpty()) {
            viewHolder.studyLayout.setVisibility(View.GONE);
        } else {
            viewHolder.studyLayout.setVisibility(View.VISIBLE);
            viewHolder.studyText.setText(education);
        }

        String age = "";
        try {
            age = members.get(position).getAge().toString();
        } catch (Exception ignored) {

        }

        if (age.isEmpty()) {
            viewHolder.ageLayout.setVisibility(View.GONE);
        } else {
            // An age of "0" hides the age row, yet the age text below is still set.
            if (age.equals("0")) {
                viewHolder.ageLayout.setVisibility(View.GONE);
            } else {
                viewHolder.ageLayout.setVisibility(View.VISIBLE);
            }

            // With a birth date, the stored age is ignored and the shown age is computed from
            // today. Calendar.MONTH is zero-based, hence month + 1 when building dateText.
            // Failures are only printed.
            if (!birthDate.isEmpty()) {
                try {
                    final Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    month = calendar.get(Calendar.MONTH);
                    dayOfMonth = calendar.get(Calendar.DATE);

                    // today's date as "d-M-yyyy "
                    setDateText(year, month + 1, dayOfWeek, dayOfMonth);

                    // The birth text holds the "dd-MM-yyyy" string set above, which matches
                    // parseDate's day-month-year order; leading zeros parse as ordinary integers.
                    // The result comes from the static VillageDataUtils.ageYears, not from a
                    // return value.
                    VillageDataUtils.calculateAgeYears(parseDate(dateText), parseDate(viewHolder.birthText.getText().toString()));
                    
                    viewHolder.ageText.setText(String.valueOf(VillageDataUtils.ageYears));
                    Log.d("agesss", VillageDataUtils.ageYears + "");
                } catch (IllegalFieldValueException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Without a birth date, the stored age string is shown as it is.
                viewHolder.ageText.setText(age);
                Log.d("agesss", viewHolder.ageText.getText().toString() + "");
            }

        }

        String bloodGroup = "";
        try {
            bloodGroup = members.get(position).getBloodGroup().toString();
        } catch (Exception ignored) {

        }

        if (bloodGroup.isEmpty()) {
            viewHolder.bloodGroupLayout.setVisibility(View.GONE);
        } else {
            viewHolder.bloodGroupLayout.setVisibility(View.VISIBLE);
            viewHolder.bloodGroupText.setText(bloodGroup);
        }

        String business = "";
        try {
            business = members.get(position).getBusiness().toString();
        } catch (Exception ignored) {

        }

        if (business.isEmpty()) {
            viewHolder.businessLayout.setVisibility(View.GONE);
        } else {
            viewHolder.businessLayout.setVisibility(View.VISIBLE);
            viewHolder.businessText.setText(business);
        }

        // Hides the whole contact block when every field row and the phone text are hidden, so a
        // member with no data takes no space in the list. The call button is hidden together with
        // the phone text.
        if (viewHolder.memberNameLayout.getVisibility() == View.GONE &&
                viewHolder.relationLayout.getVisibility() == View.GONE &&
                viewHolder.birthLayout.getVisibility() == View.GONE &&
                viewHolder.studyLayout.getVisibility() == View.GONE &&
                viewHolder.ageLayout.getVisibility() == View.GONE &&
                viewHolder.bloodGroupLayout.getVisibility() == View.GONE &&
                viewHolder.businessLayout.getVisibility() == View.GONE &&
                viewHolder.phoneText.getVisibility() == View.GONE) {
            viewHolder.contactLayout.setVisibility(View.GONE);

        } else {
            viewHolder.contactLayout.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    /**
     * Scratch fields filled from Calendar during age calculation. They persist between rows but
     * are overwritten before each use.
     */
    int year;
    int month;
    int dayOfWeek;

    /**
     * Holds one row's looked-up child views and is stored as the row view's tag.
     */
    public class MemberDetailsHolder {
        LinearLayout contactLayout, relationLayout, birthLayout, studyLayout, memberNameLayout, ageLayout, bloodGroupLayout, businessLayout;
        TextView ageText, bloodGroupText, nameText, birthText, spareText, studyText, businessText, relationText, phoneText;
        ImageButton callButton;
    }
}
