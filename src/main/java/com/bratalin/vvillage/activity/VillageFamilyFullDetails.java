/*
 * Shows the members of one family, picked by the "id" extra, as a ListView sorted with
 * SortComparators.titleComparator. The action bar reads the family name, a space and the parivar
 * string. onCreate must call initViews before loadMembers, because loadMembers uses the database
 * and list view that initViews assigns. A side letter index shares indexMap between its parts:
 * buildIndex fills it, addSideIndex turns its keys into tappable letters, and onClick scrolls the
 * list to the first row for the tapped letter, so buildIndex has to run before the other two.
 */
package com.bratalin.vvillage.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.VillageFamilyMemberAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.model.VillageFamily;
import com.bratalin.vvillage.utils.SortComparators;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VillageFamilyFullDetails extends AppCompatActivity implements View.OnClickListener {
    LinearLayout backButton;
    Map<String, Integer> indexMap;
    ScrollView scroller;
    private TextView titleView;
    private ListView memberList;
    private RoomDatabaseHelper database;
    private String familyId = "";
    private String familyName = "";
    private List<VillageFamily> members = new ArrayList<>();

    /**
     * Load parivar members
     */
    private void loadMembers(String id) {
        members = new ArrayList<>();
        members = database.villageFamilyDao().getByParivarId(id);
        // Sorted in place before the adapter is built, so rows appear in comparator order.
        Collections.sort(members, SortComparators.titleComparator);
        VillageFamilyMemberAdapter adapter = new VillageFamilyMemberAdapter(this, members);
        memberList.setAdapter(adapter);
    }

    /**
     * Setup actiobar
     */
    @SuppressLint("SetTextI18n")
    private void setupActionBar(String name, String actionBarTitle) {
        View customView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);

        titleView = (TextView) customView.findViewById(R.id.tvTitle);
        backButton = (LinearLayout) customView.findViewById(R.id.back);
        // Name and title are joined with a single space, and setTitle below uses the same text for
        // the window title.
        titleView.setText(name + " " + actionBarTitle);
        titleView.setTypeface(VillageDataUtils.getFontTypeface());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        customView.setLayoutParams(new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        actionBar.setCustomView(customView);
        setTitle(name + " " + actionBarTitle);
    }

    /**
     * Build Index
     */
    private void buildIndex(List<ParivarMember> parivars) {
        // A LinkedHashMap keeps the letters in first-seen order, so addSideIndex lays them out in
        // the order they appear in the list.
        indexMap = new LinkedHashMap<>();
        for (int i = 0; i < parivars.size(); i++) {
            String name = parivars.get(i).getName();
            // Needs a non-empty name, since substring(0, 1) throws on an empty string; the key is
            // the first character exactly as stored, so case is kept.
            String index = name.substring(0, 1);
            // Only the first position for each letter is kept: for names Amit, Anil, Bharat the
            // map becomes A→0 and B→2.
            if (indexMap.get(index) == null) {
                indexMap.put(index, i);
            }

        }
    }

    /**
     * Initializes views
     */
    private void initViews() {
        database = RoomDatabaseHelper.getInstance(this);
        memberList = (ListView) findViewById(R.id.lvMember);
        scroller = (ScrollView) findViewById(R.id.scroller);
        // The scroller is hidden as the screen is set up.
        scroller.setVisibility(View.GONE);

    }

    /**
     * Add side index letters
     */
    private void addSideIndex() {
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.side_index);
        TextView textView;
        // Copies the keys so they can be iterated in insertion order to build one TextView per
        // letter.
        List<String> indexList = new ArrayList<String>(indexMap.keySet());
        for (String index : indexList) {
            textView = (TextView) getLayoutInflater().inflate(R.layout.side_index_item, null);
            textView.setText(index);
            Log.d("indexxx", "" + textView.getText().toString());
            // setPadding takes raw pixels, so these gaps do not scale with screen density.
            textView.setPadding(8, 10, 8, 6);
            textView.setTextColor(getResources().getColor(android.R.color.white));
            textView.setOnClickListener(this);
            sideIndex.addView(textView);
        }
    }

    @Override
    public void onClick(View view) {
        TextView selectedIndex = (TextView) view;
        // smoothScrollToPosition stops once the row is visible, which when moving down leaves it
        // at the bottom edge. So the overshoot of 5 lifts it higher: with the last visible row at
        // 12 and the letter starting at 20, the list scrolls to 25. When the target is already
        // visible or above, it scrolls to 20 itself.
        if (memberList.getLastVisiblePosition() < indexMap.get(selectedIndex.getText())) {
            memberList.smoothScrollToPosition(indexMap.get(selectedIndex.getText()) + 5);
        } else {
            memberList.smoothScrollToPosition(indexMap.get(selectedIndex.getText()));
        }
        Log.e("IndexSelect", ":---" + String.valueOf(indexMap.get(selectedIndex.getText())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parivar_detail);

        // Both extras come from VillageFamilyActivity; "id" selects the members and "name" only
        // feeds the title.
        familyId = getIntent().getStringExtra("id");
        familyName = getIntent().getStringExtra("name");
        setupActionBar(familyName, getString(R.string.parivar));
        initViews();
        loadMembers(familyId);
    }
}
