/*
 * Shows the members of one family, chosen by the "id" extra, as a list sorted with the label
 * comparator and a clickable first-letter index beside it. onCreate must call initViews before
 * loadMembers, because loadMembers uses the database helper and ListView that initViews assigns.
 * loadMembers sorts the list, buildIndex records the first list position for each initial, and
 * addSideIndexItems adds one letter view per initial. Clicking a letter smooth-scrolls the list to
 * its position. The action bar title joins the family name from the "name" extra with the parivar
 * string.
 */
package com.bratalin.vvillage.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.MemberListAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.utils.SortComparators;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParivarDetail extends AppCompatActivity implements View.OnClickListener {

    private TextView titleView;
    private RoomDatabaseHelper dbHelper;
    private String familyId = "";
    private String familyName = "";
    private ListView memberList;
    LinearLayout backButton;
    private List<ParivarMember> members = new ArrayList<>();
    /**
     * Holds the first letter of a name mapped to the position of the first member with that
     * letter; it is filled by buildIndex and read by addSideIndexItems and onClick.
     */
    Map<String, Integer> indexMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parivar_detail);
        familyId = getIntent().getStringExtra("id");
        familyName = getIntent().getStringExtra("name");

        setupActionBar(familyName, getString(R.string.parivar));
        initViews();
        // Must follow initViews; before that, dbHelper and memberList are still null.
        loadMembers(familyId);
    }

    private void loadMembers(String familyId) {

        members = new ArrayList<>();
        members = dbHelper.parivarMemberDao().findByCategoryId(familyId);
        // Sorting has to come before buildIndex, because the index stores positions in this sorted
        // list, and the adapter shows the list in the same order.
        Collections.sort(members, SortComparators.labelComparator);

        buildIndex(members);
        addSideIndexItems();

        MemberListAdapter memberAdapter = new MemberListAdapter(this, members);
        memberList.setAdapter(memberAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void setupActionBar(String title, String parivar) {
        View actionbarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar mActionBar = getSupportActionBar();

        mActionBar.setDisplayOptions(mActionBar.getDisplayOptions()
                | ActionBar.DISPLAY_SHOW_CUSTOM);

        titleView = actionbarView.findViewById(R.id.tvTitle);
        backButton = actionbarView.findViewById(R.id.back);
        // The title is the family name, a space, then the parivar string; if the "name" extra is
        // missing, string concatenation shows the word "null".
        titleView.setText(title + " " + parivar);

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
        setTitle(title + " " + parivar);
    }

    // Maps each first letter to the position of its first entry in the list
    private void buildIndex(List<ParivarMember> members) {
        // A LinkedHashMap keeps the letters in the order they are first met, and that order sets
        // the top-to-bottom order of the side index.
        indexMap = new LinkedHashMap<>();

        // Example: sorted names Amit, Anil, Bina give {A=0, B=2}; only the first position for each
        // letter is kept, and an empty name makes substring throw.
        for (int i = 0; i < members.size(); i++) {
            String name = members.get(i).getName();
            String firstChar = name.substring(0, 1);

            if (indexMap.get(firstChar) == null)
                indexMap.put(firstChar, i);
        }
    }

    private void initViews() {
        dbHelper = RoomDatabaseHelper.getInstance(this);
        memberList = (ListView) findViewById(R.id.lvMember);
    }

    private void addSideIndexItems() {

        // Each key becomes one inflated TextView appended to the layout's side index, in map
        // order.
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.side_index);

        ArrayList<String> indexList = new ArrayList<String>(indexMap.keySet());
        for (String currentIndex : indexList) {
            // Inflated with a null parent, so the root's layout_ attributes are dropped and
            // addView applies the side index's default layout params.
            TextView textView = (TextView) getLayoutInflater().inflate(
                    R.layout.side_index_item, null);
            textView.setText(currentIndex);

            Log.d("indexxx", textView.getText().toString() + "");
            // Padding is given in raw pixels, not dp.
            textView.setPadding(8, 10, 8, 6);
            textView.setTextColor(getResources().getColor(android.R.color.white));
            // The view's text is the map key that onClick looks up when the letter is tapped.
            textView.setOnClickListener(this);

            sideIndex.addView(textView);
        }
    }

    @Override
    public void onClick(View view) {

        TextView selectedIndex = (TextView) view;

        // When the target row is below the last visible row, the list scrolls to five rows past it
        // so the target sits higher on screen; otherwise it scrolls straight to the target. For
        // example, last visible 10 and target 20 scrolls to 25.
        if (memberList.getLastVisiblePosition() < indexMap.get(selectedIndex.getText())) {
            memberList.smoothScrollToPosition(indexMap.get(selectedIndex.getText()) + 5);
        } else {
            memberList.smoothScrollToPosition(indexMap.get(selectedIndex.getText()));
        }
        Log.e("IndexSelect", ":---" + indexMap.get(selectedIndex.getText()));

    }
}
