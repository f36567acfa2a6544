/*
 * Lists study categories read from the Room database and opens a detail screen for the one tapped.
 * onCreate queries all categories, hands the list to StudyCategoryAdapter and keeps the same list
 * in studies, so a tap's position indexes the row the adapter showed. A tap starts
 * StudyDetailsActivity with the category's name and id under the keys study_name and study_id,
 * which that activity reads for its title and its query.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.StudyCategoryAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.StudyCategory;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyActivity extends AppCompatActivity {
    ListView studyList;
    private TextView titleView;
    private TextView subtitleView;
    private TextView countView;
    private LinearLayout studiesLayout;
    private TextView titleView2;
    private RoomDatabaseHelper database;
    /**
     * Replaced by the DAO result in onCreate; the click listener reads it by position.
     */
    private List<StudyCategory> studies = new ArrayList();

    /**
     * Same custom action bar setup as the other screens, except that the title and back views are
     * kept in locals rather than fields.
     */
    private void setupActionBar(String title) {
        View mActionBarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
        TextView titleView = (TextView) mActionBarView.findViewById(R.id.tvTitle);
        LinearLayout backLayout = (LinearLayout) mActionBarView.findViewById(R.id.back);
        titleView.setText(title);
        titleView.setTypeface(VillageDataUtils.getFontTypeface());
        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StudyActivity.this.onBackPressed();
            }
        });
        mActionBarView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        actionBar.setCustomView(mActionBarView);
        setTitle(title);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        studyList = (ListView) findViewById(R.id.study_list);
        database = RoomDatabaseHelper.getInstance(this);
        // The query runs directly in onCreate on the calling thread, before the adapter is built.
        studies = database.studyCategoryDao().getAll();
        StudyCategoryAdapter studyAdapter = new StudyCategoryAdapter(this, studies);
        studyList.setAdapter(studyAdapter);
        studyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent studyDetailsIntent = new Intent(StudyActivity.this.getApplicationContext(), StudyDetailsActivity.class);
                studyDetailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                studyDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Both extras come from the tapped row, so the name and id always describe the
                // same category.
                studyDetailsIntent.putExtra("study_name", StudyActivity.this.studies.get(position).getName());
                studyDetailsIntent.putExtra("study_id", StudyActivity.this.studies.get(position).getId());
                StudyActivity.this.startActivity(studyDetailsIntent);
            }
        });
        // The title comes from a string resource rather than from an Intent extra.
        setupActionBar(getString(R.string.Study_));
    }
}
