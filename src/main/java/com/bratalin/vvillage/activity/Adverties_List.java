/*
 * Shows every advertisement stored in the local Room database as a scrolling list, under a custom
 * action bar whose back area acts like the system back key. onCreate sets the layout, fetches the
 * database singleton and builds the action bar. It then clears the shared
 * VillageDataUtils.loadRequired flag, queries the advertisement table on the calling thread and
 * hands the result to AdvertisementListAdapter.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.AdvertisementListAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class Adverties_List extends AppCompatActivity {

    LinearLayout backLayout;
    public List<Advertisement> adsList;
    ListView listView;
    private TextView titleText;
    private RoomDatabaseHelper database;

    /**
     * Inflates custome_actionbar, switches the support action bar into custom-view mode and
     * installs the inflated view; titleText and backLayout are only set once this has run.
     */
    private void setupActionBar(String title) {
        View mActionBarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // OR-ing keeps whatever display options were already on and only adds the custom-view
        // flag.
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
        titleText = (TextView) mActionBarView.findViewById(R.id.tvTitle);
        backLayout = (LinearLayout) mActionBarView.findViewById(R.id.back);
        titleText.setText(title);
        titleText.setTypeface(VillageDataUtils.getFontTypeface());
        ActionBar.LayoutParams layp = new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adverties__list);
        database = RoomDatabaseHelper.getInstance(this);
        setupActionBar(getString(R.string.advertising));
        // Advertiesment sets this flag to true, and its slider timer only advances pages while it
        // is true, so clearing it here stops that auto-sliding.
        VillageDataUtils.loadRequired = false;
        listView = findViewById(R.id.adverties_list);
        adsList = database.advertiseDao().getAdvertises();
        AdvertisementListAdapter adapter = new AdvertisementListAdapter(this, adsList);
        listView.setAdapter(adapter);
    }
}
