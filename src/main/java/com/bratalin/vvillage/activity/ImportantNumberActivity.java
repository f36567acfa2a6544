/*
 * Shows every important-number record from Room, sorted by name, using the same list layout as the
 * family detail screen. initViews must run before loadMembers, because it sets up the database
 * helper and the ListView that loadMembers fills. The layout's side index and its scroller are
 * hidden here. The letter index methods follow the same scheme as ParivarDetail: a map from each
 * first letter to its first list position, one clickable letter view per key, and a click that
 * smooth-scrolls the list to that position.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.MemberAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.ImportantNumber;
import com.bratalin.vvillage.model.ParivarMember;
import com.bratalin.vvillage.utils.SortComparators;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ImportantNumberActivity extends AppCompatActivity implements View.OnClickListener {

    private RoomDatabaseHelper dbHelper;
    private ListView memberList;
    private List<ImportantNumber> members = new ArrayList<>();
    LinearLayout sideIndex;
    ScrollView scroller;
    /**
     * Keys are first letters and values are the list position of the first entry with that letter;
     * a LinkedHashMap keeps the letters in first-seen order, which is alphabetical when the list
     * is sorted by name.
     */
    Map<String, Integer> indexMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parivar_detail);
        initViews();
        loadMembers();

        setupActionBar(getString(R.string.ImportantNumber));
    }

    private void setupActionBar(String title) {
        View actionbarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar mActionBar = getSupportActionBar();

        mActionBar.setDisplayOptions(mActionBar.getDisplayOptions()
                | ActionBar.DISPLAY_SHOW_CUSTOM);

        TextView titleView = actionbarView.findViewById(R.id.tvTitle);
        LinearLayout backButton = actionbarView.findViewById(R.id.back);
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


    // Maps each first letter to the position of its first entry in the list
    private void buildIndex(List<ParivarMember> members) {
        indexMap = new LinkedHashMap<>();

        // Example: the names Amit, Anil, Bina give {A=0, B=2}, because the null check keeps only
        // the first position for each letter; an empty name makes substring throw
        // StringIndexOutOfBoundsException.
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

        sideIndex = findViewById(R.id.side_index);
        scroller = findViewById(R.id.scroller);
        // Both the scroller and the side index are set to GONE, so only the list takes up the
        // screen.
        scroller.setVisibility(View.GONE);
        sideIndex.setVisibility(View.GONE);
    }

    private void loadMembers() {
        members = new ArrayList<>();
        members = dbHelper.importantNumberDao().getAll();
        // Sorts in place before the adapter is built, so the adapter shows the sorted order.
        Collections.sort(members, SortComparators.nameComparator);

        MemberAdapter memberAdapter = new MemberAdapter(this, members);
        memberList.setAdapter(memberAdapter);
    }

    private void addSideIndexItems() {

        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.side_index);

        // Walks the keys in map order and adds one letter view per key, from top to bottom.
        ArrayList<String> indexList = new ArrayList<String>(indexMap.keySet());
        for (String currentIndex : indexList) {
            // Inflated with a null parent, so the layout_ attributes on the item's root are
            // ignored and addView gives it the side index's default layout params.
            TextView textView = (TextView) getLayoutInflater().inflate(
                    R.layout.side_index_item, null);
            textView.setText(currentIndex);

            Log.d("indexxx", textView.getText().toString() + "");
            // These padding values are raw pixels, not dp.
            textView.setPadding(8, 10, 8, 6);
            textView.setTextColor(getResources().getColor(android.R.color.white));
            // This activity handles each letter click; the letter text in the view is the key that
            // onClick looks up.
            textView.setOnClickListener(this);

            sideIndex.addView(textView);
        }
    }

    @Override
    public void onClick(View view) {

        TextView selectedIndex = (TextView) view;

        // If the target row is below the last visible row, the list scrolls to five rows past it
        // so the target lands further up the screen instead of at the bottom edge; otherwise it
        // scrolls to the target directly. For example, last visible 10 and target 20 scrolls to
        // 25.
        if (memberList.getLastVisiblePosition() < indexMap.get(selectedIndex.getText())) {
            memberList.smoothScrollToPosition(indexMap.get(selectedIndex.getText()) + 5);
        } else {
            memberList.smoothScrollToPosition(indexMap.get(selectedIndex.getText()));
        }
        Log.e("IndexSelect", ":---" + indexMap.get(selectedIndex.getText()));

    }
}
