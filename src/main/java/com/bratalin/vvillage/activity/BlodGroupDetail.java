/*
 * Lists the members who share one blood group, read from the local Room database. onCreate binds
 * the database and the ListView, reads the "id" and "name" extras and builds the custom action bar
 * titled with name. loadMembers then queries the members whose blood group matches that same name
 * and binds them through BloodGroupMemberAdapter. The class is also a click listener that scrolls
 * the list to a position looked up in indexMap by the clicked TextView's text.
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
import com.bratalin.vvillage.adapter.BloodGroupMemberAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.MemberDetail;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BlodGroupDetail extends AppCompatActivity implements View.OnClickListener {

    public static String keyId = "Kye_id";
    public static String keyBlood = "Key_blod";
    public static String keyName = "Key_name";
    public static String keyMobNo = "Key_mob_no";

    LinearLayout backLayout;

    Map<String, Integer> indexMap;

    private RoomDatabaseHelper database;
    private TextView titleText;
    private ListView memberList;
    private String id = "";
    private String name = "";
    private List<MemberDetail> members = new ArrayList<>();

    /**
     * Inflates custome_actionbar into the support action bar as a custom view; titleText and
     * backLayout exist only after this, so it must run before loadMembers.
     */
    private void setupActionBar(String title) {

        View mActionBarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);

        titleText = (TextView) mActionBarView.findViewById(R.id.tvTitle);
        backLayout = (LinearLayout) mActionBarView.findViewById(R.id.back);

        titleText.setText(title);
        titleText.setTypeface(VillageDataUtils.getFontTypeface());
        ActionBar.LayoutParams layp = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mActionBarView.setLayoutParams(layp);
        actionBar.setCustomView(mActionBarView);
        setTitle(title);
    }

    /**
     * The bloodGroup argument is the filter value; the query runs on the calling thread, and after
     * binding, the title is reset to that group name.
     */
    private void loadMembers(String blodgroupId, String bloodGroup) {
        members = new ArrayList<>();
        members = database.memberDetailDao().getMembersByBloodGroup(bloodGroup);
        BloodGroupMemberAdapter adapter = new BloodGroupMemberAdapter(this, members);
        memberList.setAdapter(adapter);
        titleText.setText(bloodGroup);


    }

    private void initViews() {
        database = RoomDatabaseHelper.getInstance(this);
        memberList = findViewById(R.id.lvMember);
    }

    /**
     * The clicked view must be a TextView whose text is a key in indexMap; the mapped value is the
     * list position to jump to.
     */
    @Override
    public void onClick(View v) {
        TextView tv = (TextView) v;
        memberList.setSelection(indexMap.get(tv.getText()));
        Log.e("IndexSelect", ":---" + indexMap.get(tv.getText()));
    }


    /**
     * Order matters: initViews supplies database and memberList, setupActionBar supplies
     * titleText, and loadMembers uses all three.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blodgroup_detail);
        initViews();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        setupActionBar(getIntent().getStringExtra("name"));
        loadMembers(id, name);
    }
}
