/*
 * Shows a list of member records filtered by a status string that comes from the launching intent.
 * onCreate reads the "status" extra first, because loadMembers passes that field to the Room DAO
 * query. It then builds a custom action bar whose title comes from the "title" extra. The fetched
 * list goes straight into a CommitteeMemberAdapter bound to the ListView, and the action bar's
 * back control calls onBackPressed.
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
import com.bratalin.vvillage.adapter.CommitteeMemberAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.OurDetails;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;

public class CommitteMemberActivity extends AppCompatActivity {

    private RoomDatabaseHelper dbHelper;
    private TextView titleView;
    private ListView memberList;
    private LinearLayout backButton;
    String status;
    public static String idKey = "Kye_id";
    public static String headingKey = "Key_heading";
    public static String nameKey = "Key_name";
    public static String mobNoKey = "Key_mob_no";
    private List<OurDetails> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_committe_member);
        // Must be read before loadMembers, which hands this field to getByStatus; if the extra is
        // absent the value is null and that null is what reaches the query.
        status = getIntent().getStringExtra("status");

        loadMembers();

        String title = getIntent().getStringExtra("title");
        setupActionBar(title);
    }


    /**
     * Inflates the shared custom action bar layout, switches on DISPLAY_SHOW_CUSTOM so it is
     * shown, applies the app font to the title text, and wires the back control to onBackPressed.
     */
    private void setupActionBar(String title) {
        View actionbarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar mActionBar = getSupportActionBar();

        // ORs the custom-view flag into the current options, so the other display options keep
        // their existing values.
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

        // The custom view fills the width, wraps its height, and is centred vertically and aligned
        // to the right.
        actionbarView.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        mActionBar.setCustomView(actionbarView);
        // Also sets the activity's own title, separately from the text shown in the custom view.
        setTitle(title);
    }

    private void loadMembers() {
        dbHelper = RoomDatabaseHelper.getInstance(this);
        memberList = (ListView) findViewById(R.id.lvCommitteMember);
        members = new ArrayList<>();

        // The empty list made just above is replaced by the DAO result; the query runs
        // synchronously inside onCreate, before the adapter is built.
        members = dbHelper.ourDetailsDao().getByStatus(status);

        CommitteeMemberAdapter memberAdapter = new CommitteeMemberAdapter(this, members);
        memberList.setAdapter(memberAdapter);
    }
}
