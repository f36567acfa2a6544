/*
 * Loads every gallery record from the Room database into a grid and opens FullImageActivity on the
 * tapped item. The loaded list is stored in the public static galleryItems field, and
 * FullImageActivity reads it by index, so the grid position passed in the intent only has meaning
 * against that same list. onCreate gets the database helper before initViews because initViews
 * queries it. It then installs the shared custom action bar, titled with the Gallary string.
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
import com.bratalin.vvillage.adapter.GalleryAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.GalleryItem;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class GallaryActivity extends AppCompatActivity {

    private GridView gridView;
    /**
     * Shared with FullImageActivity and reassigned each time this activity is created, so it holds
     * the list loaded most recently.
     */
    public static List<GalleryItem> galleryItems;
    private RoomDatabaseHelper dbHelper;
    private TextView titleView;
    LinearLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // Must come before initViews, which calls galleryDao on this helper.
        dbHelper = RoomDatabaseHelper.getInstance(this);
        initViews();
        setupActionBar(getString(R.string.Gallary));
    }

    /**
     * Same action bar setup as the other list screens: inflate the custom bar, enable
     * DISPLAY_SHOW_CUSTOM, set the title with the app font, make the back control call
     * onBackPressed, and fill the width.
     */
    private void setupActionBar(String title) {
        View actionbarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar mActionBar = getSupportActionBar();

        mActionBar.setDisplayOptions(mActionBar.getDisplayOptions()
                | ActionBar.DISPLAY_SHOW_CUSTOM);

        titleView = actionbarView.findViewById(R.id.tvTitle);
        backButton = actionbarView.findViewById(R.id.back);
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
        gridView = (GridView) findViewById(R.id.gallerygridview);
        // The adapter and the static field hold the same list instance, so a grid position indexes
        // directly into galleryItems.
        galleryItems = dbHelper.galleryDao().getAll();
        GalleryAdapter adapter = new GalleryAdapter(galleryItems, this);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), FullImageActivity.class);
                // With CLEAR_TOP, if FullImageActivity is already running in this task, the
                // activities above it are closed and that instance receives the intent instead of
                // a new one being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // FullImageActivity uses this index to choose its starting page in galleryItems.
                intent.putExtra("position", position);
                intent.putExtra("image", galleryItems.get(position).getImage());
                intent.putExtra("name", galleryItems.get(position).getName());
                startActivity(intent);
            }
        });
    }
}
