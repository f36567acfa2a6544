/*
 * Shows the detail rows of one study category, chosen by the study_id extra that StudyActivity
 * sends. initViews loads the rows through getByCId with that id and attaches a StudyDetailsAdapter
 * to the list in the activity_committe_member layout. The action bar is then titled with the
 * study_name extra.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.StudyDetailsAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.StudyDetails;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyDetailsActivity extends AppCompatActivity {
    LinearLayout backLayout;
    String studyTitle;
    private TextView titleView;
    private ListView membersList;
    private RoomDatabaseHelper database;
    private List<StudyDetails> members = new ArrayList();
    /**
     * Starts empty but is overwritten from the intent in initViews; a missing study_id extra makes
     * it null.
     */
    private String studyId = "";

    private void setupActionBar(String title) {
        View mActionBarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
        this.backLayout = (LinearLayout) mActionBarView.findViewById(R.id.back);
        this.titleView = (TextView) mActionBarView.findViewById(R.id.tvTitle);
        this.titleView.setText(title);
        this.titleView.setTypeface(VillageDataUtils.getFontTypeface());
        this.backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StudyDetailsActivity.this.onBackPressed();
            }
        });
        mActionBarView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        actionBar.setCustomView(mActionBarView);
        setTitle(title);
    }

    private void initViews() {
        this.studyId = getIntent().getStringExtra("study_id");
        this.database = RoomDatabaseHelper.getInstance(this);
        this.membersList = (ListView) findViewById(R.id.lvCommitteMember);
        this.members = new ArrayList();
        // The query runs synchronously here, so the list is complete before the adapter is
        // attached.
        this.members = this.database.studyDetailsDao().getByCId(this.studyId);
        StudyDetailsAdapter adapter = new StudyDetailsAdapter(this, this.members);
        this.membersList.setAdapter(adapter);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committe_member);
        // initViews needs the layout set above for findViewById, and it runs before the action bar
        // is titled.
        initViews();
        setupActionBar(getIntent().getStringExtra("study_name"));
    }
}
