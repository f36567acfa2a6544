/*
 * Lists OurDetails records in a ListView, read from the Room database by a status string that
 * comes in the launching intent. onCreate reads the "status" extra before calling loadMembers,
 * because loadMembers queries with it. The "title" extra decides whether anything is loaded: only
 * the Subsidies and PurposeOrganization titles run the query, and any other title leaves the list
 * empty. After loadMembers, onCreate sets the action bar again from the raw title extra, so the
 * header ends up showing that text.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.SubsidyAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.OurDetails;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubsidiesActivity extends AppCompatActivity implements View.OnClickListener {
    public static String KEY_ID = "Kye_id";
    public static String KEY_HEADING = "Key_heading";
    public static String KEY_NAME = "Key_name";
    public static String KEY_MOB_NO = "Key_mob_no";
    LinearLayout backButton;
    /**
     * Maps an index label to a list position; onClick looks up the tapped label's text here to
     * pick the row to jump to.
     */
    Map<String, Integer> indexMap;
    String status;
    private TextView titleView;
    private ListView memberList;
    private RoomDatabaseHelper database;
    private List<OurDetails> members = new ArrayList<OurDetails>();
    /**
     * Filled from the intent's "title" extra by loadMembers and compared with the two string
     * resources to choose what to load.
     */
    private String title = "";

    /**
     * Sets up custom action bar
     */
    private void setupActionBar(String actionBarTitle) {
        View customView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        backButton = (LinearLayout) customView.findViewById(R.id.back);
        titleView = (TextView) customView.findViewById(R.id.tvTitle);
        titleView.setText(actionBarTitle);
        titleView.setTypeface(VillageDataUtils.getFontTypeface());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        customView.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        actionBar.setCustomView(customView);
        setTitle(actionBarTitle);
    }

    /**
     * Load members from database
     */
    private void loadMembers() {
        title = getIntent().getStringExtra("title");
        database = RoomDatabaseHelper.getInstance(this);
        memberList = (ListView) findViewById(R.id.lvCommitteMember);
        // A fresh empty list, so a title that matches neither branch shows an empty adapter
        // instead of old rows.
        members = new ArrayList<>();
        // Both recognised titles run the same getByStatus query; only the action bar text differs
        // between them.
        if (title.equals(getString(R.string.Subsidies))) {
            setupActionBar(getString(R.string.Subsidies));
            members = database.ourDetailsDao().getByStatus(status);
        } else if (title.equals(getString(R.string.PurposeOrganization))) {
            setupActionBar(getString(R.string.PurposeOrganization));
            members = database.ourDetailsDao().getByStatus(status);
        }
        SubsidyAdapter adapter = new SubsidyAdapter(this, members);
        memberList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        TextView selectedIndex = (TextView) view;
        // setSelection jumps to the position at once, with no scroll animation, using the tapped
        // TextView's text as the map key.
        memberList.setSelection(indexMap.get(selectedIndex.getText()));
        Log.e("IndexSelect", ":---" + String.valueOf(indexMap.get(selectedIndex.getText())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committe_member);

        // Must be read before loadMembers, which passes this value to getByStatus.
        status = getIntent().getStringExtra("status");
        loadMembers();
        setupActionBar(getIntent().getStringExtra("title"));
    }
}
