/*
 * Loads every news record from Room into a grid through NewsAdapter and titles the screen with the
 * News string. The loaded list is also stored in the public static newsItems field, which is
 * replaced each time this activity is created. onCreate gets the database helper before initViews,
 * which queries it, and then installs the shared custom action bar whose back control calls
 * onBackPressed.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.NewsAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.NewsItem;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class NewsDataActivity extends AppCompatActivity {


    public static List<NewsItem> newsItems;
    private GridView newsGrid;
    private RoomDatabaseHelper dbHelper;
    private TextView titleView;
    LinearLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_data);

        // Needed before initViews, whose newsDao query uses this helper.
        dbHelper = RoomDatabaseHelper.getInstance(this);
        initViews();
        setupActionBar(getString(R.string.News));
    }

    private void setupActionBar(String title) {
        View actionbarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar mActionBar = getSupportActionBar();

        // Keeps the existing display options and adds the custom-view flag, so the inflated bar is
        // actually displayed.
        mActionBar.setDisplayOptions(mActionBar.getDisplayOptions()
                | ActionBar.DISPLAY_SHOW_CUSTOM);

        titleView = actionbarView.findViewById(R.id.tvTitle);
        backButton = actionbarView.findViewById(R.id.back);
        titleView.setText(title);

        titleView.setTypeface(VillageDataUtils.getFontTypeface());

        // The back control behaves exactly like the system back button.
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
        newsGrid = (GridView) findViewById(R.id.NewsDataList);
        // The query runs synchronously during onCreate, and the adapter gets the same list
        // instance that the static field holds.
        newsItems = dbHelper.newsDao().getAll();
        NewsAdapter adapter = new NewsAdapter(newsItems, this);
        newsGrid.setAdapter(adapter);
    }
}
