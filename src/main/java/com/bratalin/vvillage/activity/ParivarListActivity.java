/*
 * Lists family names from Room in a grid and opens ParivarDetail for the family that is tapped.
 * The families field feeds the FamilyListAdapter and is also read by position in the click
 * listener, so grid positions match that list. initViews attaches the listener before families is
 * loaded; this works because the list is only read when a tap happens. The tapped family's id
 * comes from the list, and its display name is read back from the tapped cell's tvName text.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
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

public class ParivarListActivity extends AppCompatActivity {

    private TextView titleView;
    private GridView familyGrid;
    private RoomDatabaseHelper dbHelper;
    private List<FamilyName> families = new ArrayList<>();
    LinearLayout backButton;
    boolean active = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parivar_list);

        initViews();
        dbHelper = RoomDatabaseHelper.getInstance(this);
        // Replaces the empty starting list; the click listener reads this field at tap time, so it
        // sees this result and not the empty list.
        families = dbHelper.parivarNameDao().getParivarNames();

        FamilyListAdapter familyAdapter = new FamilyListAdapter(getApplicationContext(), families);
        familyGrid.setAdapter(familyAdapter);

        setupActionBar(getString(R.string.parivar));
    }

    private void setupActionBar(String title) {
        View actionbarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar mActionBar = getSupportActionBar();

        mActionBar.setDisplayOptions(mActionBar.getDisplayOptions()
                | ActionBar.DISPLAY_SHOW_CUSTOM);

        backButton = actionbarView.findViewById(R.id.back);
        titleView = actionbarView.findViewById(R.id.tvTitle);
        titleView.setText(title);

        titleView.setTypeface(VillageDataUtils.getFontTypeface());

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        actionbarView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        mActionBar.setCustomView(actionbarView);
        setTitle(title);
    }

    private void initViews() {
        familyGrid = (GridView) findViewById(R.id.lvParivar);
        familyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The name sent on is the text shown in the tapped cell, and the id comes from the
                // list at the same position.
                String familyName = ((TextView) v.findViewById(R.id.tvName)).getText().toString();
                String parivarId = families.get(position).getId();

                Intent intent = new Intent(getApplicationContext(), ParivarDetail.class);

                // With CLEAR_TOP, a ParivarDetail already running in this task is brought forward
                // and the activities above it are closed, instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // ParivarDetail reads these under the same "id" and "name" keys: the id selects
                // the members and the name builds the title.
                intent.putExtra("id", parivarId);
                intent.putExtra("name", familyName);
                startActivity(intent);
            }
        });
    }
}
