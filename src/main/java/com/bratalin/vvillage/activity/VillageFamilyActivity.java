/*
 * Shows every family name from the Room database in a grid and opens VillageFamilyFullDetails for
 * the tapped family. onCreate attaches the click listener before the data is loaded. That works
 * because the listener reads the families field at click time, after onCreate has replaced it with
 * the DAO result. Each tap sends the family's id taken from that list and the name shown in the
 * cell as intent extras.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.FamilyListAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.FamilyName;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;

public class VillageFamilyActivity extends AppCompatActivity {
    LinearLayout backButton;
    private TextView titleView;
    private GridView gridView;
    private RoomDatabaseHelper database;
    /**
     * Replaced in onCreate by the DAO result; grid positions index straight into this list, so it
     * must be the same list the adapter shows.
     */
    private List<FamilyName> families = new ArrayList<FamilyName>();
    boolean isInitial = true;

    /**
     * Sets up custome action bar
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
     * Setup gridview
     */
    private void setupGrid() {
        gridView = (GridView) findViewById(R.id.lvParivar);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is read from the text rendered in the cell, while the id below comes
                // from the data list at the same position.
                String name = ((TextView) view.findViewById(R.id.tvName)).getText().toString();
                // position matches this list only because the adapter in onCreate is built from
                // the same families list, in the same order.
                String parivarId = families.get(position).getId();
                Intent intent = new Intent(getApplicationContext(), VillageFamilyFullDetails.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", parivarId);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_parivar_list);

        setupGrid();
        database = RoomDatabaseHelper.getInstance(this);
        families = database.parivarNameDao().getParivarNames();
        FamilyListAdapter adapter = new FamilyListAdapter(getApplicationContext(), families);
        // The adapter is set here, after setupGrid, because gridView is only assigned inside
        // setupGrid.
        gridView.setAdapter(adapter);

        setupActionBar(getString(R.string.parivar));
    }
}
