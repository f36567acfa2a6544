/*
 * Shows one family contact's details from Intent extras and that family's members from the Room
 * database. onCreate sets the layout, then initViews fills each text view from its extra and hides
 * any row, or group of rows, whose values are all empty. initViews then starts loadMembers, which
 * queries members by the KEY_ID extra off the UI thread and attaches the adapter when done. The
 * click handler reads numbers back from the text views that initViews filled, so the call and
 * message buttons act on what the screen shows. setupActionBar runs last, titled with the KEY_NAME
 * extra.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.MemberDetailsAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.MemberDetail;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ParivarMemberDetail extends AppCompatActivity implements View.OnClickListener {
    LinearLayout backLayout;
    MemberDetailsAdapter memberAdapter;
    LinearLayout addressLayout;
    LinearLayout businessTypeLayout;
    LinearLayout businessAddressLayout;
    LinearLayout businessLayout;
    LinearLayout vatanLayout;
    ImageView mapLocationView;
    private TextView titleView;
    /**
     * Starts empty; loadMembers replaces it with the query result, and onPostExecute tests its
     * size to decide whether to hide the home label.
     */
    private List<MemberDetail> members = new ArrayList();
    private TextView nameView;
    private TextView bloodGroupView;
    private TextView studyView;
    private TextView studyAltView;
    private TextView birthDateView;
    private TextView homeAddressView;
    private TextView homeLabelView;
    private TextView vatanFatherNameView;
    private TextView businessTypeView;
    private TextView businessAddressView;
    private TextView officeNoView;
    private TextView vatanNoView;
    private TextView homeNoView;
    private TextView spareView;
    private TextView whatsApp1View;
    private TextView whatsApp2View;
    private ExpandableHeightListView membersList;
    private LinearLayout memberDetailLayout;
    private LinearLayout homeCallLayout;
    private LinearLayout officeNoLayout;
    private LinearLayout vatanNoLayout;
    private LinearLayout whatsApp1Layout;
    private LinearLayout whatsApp2Layout;
    private ScrollView scrollView;
    private ImageButton officeCallButton;
    private ImageButton homeCallButton;
    private ImageButton spareButton;
    private ImageButton whatsApp1Button;
    private ImageButton whatsApp2Button;
    private ImageButton vatanCallButton;
    private ImageButton whatsCall1Button;
    private ImageButton whatsCall2Button;
    /**
     * Set at the start of initViews, before loadMembers reads it inside its background task.
     */
    private RoomDatabaseHelper databaseHelper;

    // Sets the list's height to the sum of its rows' heights plus dividers.
    public static void setListHeightToContent(ListView listView) {
        // With no adapter the method returns without touching the list's height.
        ListAdapter listAdap = listView.getAdapter();
        if (listAdap != null) {
            int totalHeight = 0;
            // UNSPECIFIED mode: the list's width is passed along but not
            // enforced on the rows.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < listAdap.getCount(); i++) {
                View listItem = listAdap.getView(i, null, listView);
                // An UNSPECIFIED height spec lets each row report its natural height.
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Rows plus the dividers between them: three rows of 100 px with a 2 px divider give
            // 300 + 2 × 2 = 304 px.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdap.getCount() - 1));
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    /**
     * Inflates custome_actionbar and installs it as the support action bar's custom view, titled
     * with the given text in the shared font. DISPLAY_SHOW_CUSTOM is OR-ed into the current
     * display options so the flags already set stay set, and the back area calls onBackPressed.
     * getSupportActionBar must return a bar here, so the activity's theme has to provide one.
     */
    private void setupActionBar(String title) {
        View mActionBarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
        this.titleView = (TextView) mActionBarView.findViewById(R.id.tvTitle);
        this.backLayout = (LinearLayout) mActionBarView.findViewById(R.id.back);
        this.titleView.setText(title);
        this.titleView.setTypeface(VillageDataUtils.getFontTypeface());
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ParivarMemberDetail.this.onBackPressed();
            }
        });
        // The custom view fills the bar's width, wraps its height and sits right-aligned and
        // vertically centred.
        mActionBarView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        actionBar.setCustomView(mActionBarView);
        setTitle(title);
    }

    private void initViews() {
        // Fetched first because loadMembers, called later in this method, queries through it.
        this.databaseHelper = RoomDatabaseHelper.getInstance(this);
        this.membersList = (ExpandableHeightListView) findViewById(R.id.lvMember);
        this.scrollView = (ScrollView) findViewById(R.id.scrollviewMember);
        this.memberDetailLayout = (LinearLayout) findViewById(R.id.lllytMemberDetail);
        this.homeCallLayout = (LinearLayout) findViewById(R.id.llytHomeCall);
        this.officeNoLayout = (LinearLayout) findViewById(R.id.llytOfficeNo);
        this.vatanNoLayout = (LinearLayout) findViewById(R.id.llytVatanNo);
        this.addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        this.businessTypeLayout = (LinearLayout) findViewById(R.id.ll_bussines_type);
        this.businessAddressLayout = (LinearLayout) findViewById(R.id.ll_bussines_address);
        this.businessLayout = (LinearLayout) findViewById(R.id.ll_bussiness);
        this.vatanLayout = (LinearLayout) findViewById(R.id.ll_vatan);
        this.whatsApp1Layout = (LinearLayout) findViewById(R.id.llytWhatsAppNo1);
        this.whatsApp2Layout = (LinearLayout) findViewById(R.id.llytWhatsAppNo2);
        this.birthDateView = (TextView) findViewById(R.id.tvBod);
        this.studyView = (TextView) findViewById(R.id.tvStudy);
        this.studyAltView = (TextView) findViewById(R.id.tvStudy);
        this.bloodGroupView = (TextView) findViewById(R.id.tvBloodGroup);
        this.nameView = (TextView) findViewById(R.id.tv_name);
        this.homeLabelView = (TextView) findViewById(R.id.home_labal);
        this.homeAddressView = (TextView) findViewById(R.id.tvhomeAddress);
        this.vatanFatherNameView = (TextView) findViewById(R.id.tvVatanVadilName);
        this.businessTypeView = (TextView) findViewById(R.id.tvBusinessType);
        this.businessAddressView = (TextView) findViewById(R.id.bussiness_add);
        this.vatanNoView = (TextView) findViewById(R.id.tvVatanNo);
        this.officeNoView = (TextView) findViewById(R.id.tvOfficeNo);
        this.homeNoView = (TextView) findViewById(R.id.tvHomeNo);
        this.whatsApp1View = (TextView) findViewById(R.id.tvWhatsAppNo1);
        this.whatsApp2View = (TextView) findViewById(R.id.tvWhatsAppNo2);
        this.officeCallButton = (ImageButton) findViewById(R.id.ibtnOfficeCall);
        this.homeCallButton = (ImageButton) findViewById(R.id.ibtnHomeCall);
        this.vatanCallButton = (ImageButton) findViewById(R.id.ibtnVatanCall);
        this.whatsApp1Button = (ImageButton) findViewById(R.id.ibtnWhatsAppNo1);
        this.whatsApp2Button = (ImageButton) findViewById(R.id.ibtnWhatsAppNo2);
        this.whatsCall1Button = (ImageButton) findViewById(R.id.whatsCall1);
        this.whatsCall2Button = (ImageButton) findViewById(R.id.whatsCall2);
        this.mapLocationView = (ImageView) findViewById(R.id.map_location);
        // Applies the shared font to the detail layout before any rows are filled or hidden.
        VillageDataUtils.applyFontToViews(this.memberDetailLayout);
        // Name and vatan father name are set straight from the extras; a missing extra gives null,
        // which the TextView shows as empty.
        this.nameView.setText(getIntent().getStringExtra(VillageDataUtils.KEY_NAME));
        this.vatanFatherNameView.setText(getIntent().getStringExtra(VillageDataUtils.KEY_VATAN_VADIL_NAME));
        // These rows are always hidden on this screen.
        this.birthDateView.setVisibility(View.GONE);
        this.studyView.setVisibility(View.GONE);
        this.studyAltView.setVisibility(View.GONE);
        this.bloodGroupView.setVisibility(View.GONE);
        String homeMobileNo = "";
        try {
            // getStringExtra returns null for a missing extra, so toString throws and the catch
            // keeps the value empty. Every optional field below follows the same pattern, and an
            // empty value hides its row.
            homeMobileNo = getIntent().getStringExtra(VillageDataUtils.KEY_MOBILE_HOME).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or empty home number hides the whole home call row.
        if (homeMobileNo.isEmpty()) {
            this.homeCallLayout.setVisibility(View.GONE);
        } else {
            this.homeNoView.setText(homeMobileNo);
        }
        String businessType = "";
        try {
            businessType = getIntent().getStringExtra(VillageDataUtils.KEY_BUSINESS_TYPE).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessType.isEmpty()) {
            this.businessTypeView.setVisibility(View.GONE);
        } else {
            this.businessTypeView.setText(businessType);
        }
        String officeMobileNo = "";
        try {
            officeMobileNo = getIntent().getStringExtra(VillageDataUtils.KEY_MOBILE_OFFICE).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (officeMobileNo.isEmpty()) {
            this.officeNoLayout.setVisibility(View.GONE);
        } else {
            this.officeNoView.setText(officeMobileNo);
        }
        // The business type group hides only when both the type and the office number are empty.
        // For example, a type with no office number keeps the group, showing the type but not the
        // number row.
        if (businessType.isEmpty() && officeMobileNo.isEmpty()) {
            this.businessTypeLayout.setVisibility(View.GONE);
        }
        String vatanNumber = null;
        try {
            // Reset to empty before the lookup, so a missing extra leaves an empty string rather
            // than null for the isEmpty check below.
            vatanNumber = "";
            vatanNumber = getIntent().getStringExtra(VillageDataUtils.KEY_VATAN_NUMBER).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vatanNumber.isEmpty()) {
            this.vatanNoLayout.setVisibility(View.GONE);
        } else {
            this.vatanNoView.setText(vatanNumber);
        }
        String whatsAppNumber1 = "";
        try {
            whatsAppNumber1 = getIntent().getStringExtra(VillageDataUtils.KEY_WHATSAPP_NUMBER1).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (whatsAppNumber1.isEmpty()) {
            this.whatsApp1Layout.setVisibility(View.GONE);
        } else {
            this.whatsApp1View.setText(whatsAppNumber1);
        }
        String whatsAppNumber2 = "";
        try {
            whatsAppNumber2 = getIntent().getStringExtra(VillageDataUtils.KEY_WHATSAPP_NUMBER2).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (whatsAppNumber2.isEmpty()) {
            this.whatsApp2Layout.setVisibility(View.GONE);
        } else {
            this.whatsApp2View.setText(whatsAppNumber2);
        }
        String homeAddress = "";
        try {
            homeAddress = getIntent().getStringExtra(VillageDataUtils.KEY_HOME_ADDRESS).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (homeAddress.isEmpty()) {
            this.addressLayout.setVisibility(View.GONE);
        } else {
            this.homeAddressView.setText(homeAddress);
        }
        this.mapLocationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Builds a geo query from whatever the address view shows at tap time, encoded for
                // a URI. An address of "12 Main Road" becomes geo:0,0?q=12%20Main%20Road, which a
                // maps app can treat as a search.
                String geoUri = String.format(Locale.ENGLISH, "geo:0,0?q=%s", Uri.encode(ParivarMemberDetail.this.homeAddressView.getText().toString()));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                ParivarMemberDetail.this.startActivity(mapIntent);
            }
        });
        String businessAddress = "";
        try {
            businessAddress = getIntent().getStringExtra(VillageDataUtils.KEY_BUSINESS_ADDRESS).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (businessAddress.isEmpty()) {
            this.businessAddressLayout.setVisibility(View.GONE);
        } else {
            this.businessAddressView.setText(businessAddress);
        }
        // Reads the visibility set above, so it must follow the business type, office number and
        // business address checks. The whole business section hides only when both of its sub-rows
        // are hidden.
        if (this.businessTypeLayout.getVisibility() == View.GONE && this.businessAddressLayout.getVisibility() == View.GONE) {
            this.businessLayout.setVisibility(View.GONE);
        }
        String vatanVadilName = "";
        try {
            vatanVadilName = getIntent().getStringExtra(VillageDataUtils.KEY_VATAN_VADIL_NAME).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-reads the same extra that set this view's text earlier; an empty or missing value
        // hides the view instead.
        if (vatanVadilName.isEmpty()) {
            this.vatanFatherNameView.setVisibility(View.GONE);
        } else {
            this.vatanFatherNameView.setText(vatanVadilName);
        }
        // As with the business section, the vatan section hides only when both its name view and
        // number row are hidden, so this check must follow both.
        if (this.vatanFatherNameView.getVisibility() == View.GONE && this.vatanNoLayout.getVisibility() == View.GONE) {
            this.vatanLayout.setVisibility(View.GONE);
        }
        // Starts the background load and returns at once, so the list stays empty until the task's
        // onPostExecute sets the adapter.
        loadMembers();
        // Expanded mode lets the list grow to the height of all its rows inside the ScrollView
        // rather than scrolling on its own.
        this.membersList.setExpanded(true);
        this.membersList.getAdapter();
        // Posting with a 2 ms delay lets the scroll to the top run after layout,
        // not during this method.
        this.scrollView.postDelayed(new Runnable() {
            public void run() {
                ParivarMemberDetail.this.scrollView.fullScroll(View.FOCUS_UP);
            }
        }, 2);
        // Applied again after all the text and visibility changes above.
        VillageDataUtils.applyFontToViews(this.memberDetailLayout);
        // All seven buttons share the single onClick below, which tells them apart by identity.
        this.vatanCallButton.setOnClickListener(this);
        this.officeCallButton.setOnClickListener(this);
        this.homeCallButton.setOnClickListener(this);
        this.whatsApp1Button.setOnClickListener(this);
        this.whatsApp2Button.setOnClickListener(this);
        this.whatsCall1Button.setOnClickListener(this);
        this.whatsCall2Button.setOnClickListener(this);
    }

    // Loads the family members from the database off the UI thread.
    private void loadMembers() {
        // Local task class; it stores its query result and adapter on the activity's fields, and
        // onPostExecute reads them from there.
        class LoadMembersTask extends AsyncTask<Void, Void, List<MemberDetail>> {
            private LoadMembersTask() {
            }

            protected List<MemberDetail> doInBackground(Void... params) {
                // Looks up members by the KEY_ID extra. The adapter is built here too, so
                // onPostExecute only has to attach it on the UI thread.
                ParivarMemberDetail.this.members = ParivarMemberDetail.this.databaseHelper.memberDetailDao().getMembersByContactId(ParivarMemberDetail.this.getIntent().getStringExtra(VillageDataUtils.KEY_ID));
                ParivarMemberDetail.this.memberAdapter = new MemberDetailsAdapter(ParivarMemberDetail.this, ParivarMemberDetail.this.members);
                return ParivarMemberDetail.this.members;
            }

            protected void onPostExecute(List<MemberDetail> groups) {
                super.onPostExecute(groups);
                ParivarMemberDetail.this.membersList.setAdapter(ParivarMemberDetail.this.memberAdapter);
                // With no members the home label is hidden; with one or more it stays visible.
                if (ParivarMemberDetail.this.members.size() == 0) {
                    ParivarMemberDetail.this.homeLabelView.setVisibility(View.GONE);
                }
            }
        }
        new LoadMembersTask().execute(new Void[0]);
    }

    /**
     * Call buttons pass the number shown in their matching text view to showCallPermissionDialog.
     * The two message buttons instead open a chooser for an ACTION_SENDTO smsto intent to that
     * number, limited to one app package. A view matching no button does nothing.
     */
    public void onClick(View v) {
        Intent waIntent1;
        Intent waIntent2;
        if (v == this.officeCallButton) {
            VillageDataUtils.showCallPermissionDialog(this, this.officeNoView.getText().toString());
        } else if (v == this.homeCallButton) {
            VillageDataUtils.showCallPermissionDialog(this, this.homeNoView.getText().toString());
        } else if (v == this.whatsCall1Button) {
            VillageDataUtils.showCallPermissionDialog(this, this.whatsApp1View.getText().toString());
        } else if (v == this.whatsCall2Button) {
            VillageDataUtils.showCallPermissionDialog(this, this.whatsApp2View.getText().toString());
        } else if (v == this.whatsApp1Button) {
            // For a shown number 12345 the URI is smsto:12345, and the chooser gets an empty
            // title.
            waIntent1 = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + this.whatsApp1View.getText().toString()));
            waIntent1.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(waIntent1, ""));
        } else if (v == this.whatsApp2Button) {
            waIntent2 = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + this.whatsApp2View.getText().toString()));
            waIntent2.setPackage("com.whatsapp");
            startActivity(Intent.createChooser(waIntent2, ""));
        } else if (v == this.vatanCallButton) {
            VillageDataUtils.showCallPermissionDialog(this, this.vatanNoView.getText().toString());
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there searches it.
        setContentView(R.layout.activity_parivar_member_detail);
        initViews();
        // The action bar is set up after initViews, from the same KEY_NAME extra as the name view.
        setupActionBar(getIntent().getStringExtra(VillageDataUtils.KEY_NAME));
    }
}
