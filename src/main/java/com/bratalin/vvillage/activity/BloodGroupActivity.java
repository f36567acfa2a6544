/*
 * Shows the blood group names from a string array resource in a grid and opens BlodGroupDetail for
 * the tapped group. onCreate sets the content view first, because setupGrid looks up the grid by
 * id in that layout. It then fills the grid and builds the custom action bar. The detail screen
 * gets the same "id" extra for every cell and a "name" extra read from the tapped cell, so groups
 * are told apart only by their shown label.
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
import com.bratalin.vvillage.adapter.BloodGroupAdapter;
import com.bratalin.vvillage.utils.VillageDataUtils;

public class BloodGroupActivity extends AppCompatActivity {
    LinearLayout backButton;
    String[] bloodGroups;
    private TextView titleView;
    private GridView gridView;

    /**
     * Sets up custome action bar
     */
    private void setupActionBar(String actionBarTitle) {

        // Inflating with a null parent gives the view no layout params, which is why
        // ActionBar.LayoutParams are set on it before it is installed.
        View customView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // OR-ing in DISPLAY_SHOW_CUSTOM keeps the current display options and only adds the flag
        // that makes the view passed to setCustomView visible.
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
     * Setup blood group listview
     */
    private void setupGrid() {
        bloodGroups = getResources().getStringArray(R.array.BloodGroupList);

        gridView = (GridView) findViewById(R.id.lvParivar);
        BloodGroupAdapter adapter = new BloodGroupAdapter(getApplicationContext(), bloodGroups);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The name is taken from the text the adapter put into the clicked cell's tvName,
                // not from bloodGroups[position].
                String name = ((TextView) view.findViewById(R.id.tvName)).getText().toString();
                Intent intent = new Intent(getApplicationContext(), BlodGroupDetail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // "id" carries the BloodGroup string resource for every cell, so only "name"
                // differs between taps.
                intent.putExtra("id", getString(R.string.BloodGroup));
                intent.putExtra("name", name);
                startActivity(intent);


            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blod_list);

        setupGrid();

        setupActionBar(getString(R.string.Blood));
    }

}
