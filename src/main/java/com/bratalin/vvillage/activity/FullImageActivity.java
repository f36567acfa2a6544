/*
 * Shows a full-screen pager over the gallery items held in GallaryActivity's static list, opening
 * at the index given by the "position" extra. It reads that shared list directly rather than
 * taking records from the intent, so GallaryActivity must have filled galleryItems first. The
 * title text follows the selected page's name and falls back to the Gallary string when the name
 * is null. The default action bar is hidden because the layout supplies its own title and back
 * button.
 */
package com.bratalin.vvillage.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.FullPhotoPagerAdapter;
import com.bratalin.vvillage.utils.VillageDataUtils;

import me.angeldevil.autoscrollviewpager.AutoScrollViewPager;

public class FullImageActivity extends AppCompatActivity {

    private AutoScrollViewPager pager;
    private FullPhotoPagerAdapter pagerAdapter;
    private TextView titleTV;
    private ImageButton backBTN;
    int position;
    String imageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        // Defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);

        // If the static list is null, the NullPointerException is caught here and the title is
        // left empty instead of the screen crashing.
        try {
            imageName = GallaryActivity.galleryItems.get(position).getName();
        } catch (NullPointerException e) {
            e.printStackTrace();
            imageName = "";
        }

        getSupportActionBar().hide();

        initViews();
    }

    private void initViews() {

        titleTV = (TextView) findViewById(R.id.tvTitle);
        backBTN = (ImageButton) findViewById(R.id.ibtnBack);
        pager = (AutoScrollViewPager) findViewById(R.id.autoScrollViewPager);

        titleTV.setTypeface(VillageDataUtils.getFontTypeface());

        // The adapter gets the same static list, so page indexes line up with the grid positions
        // that GallaryActivity sent.
        pagerAdapter = new FullPhotoPagerAdapter(this, GallaryActivity.galleryItems);
        String[] urls = getResources().getStringArray(R.array.GallaryList);

        // Each time the selected page changes, the title is worked out again from that item's
        // name, using the same null fallback as the initial setup.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                try {
                    imageName = GallaryActivity.galleryItems.get(position).getName();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    imageName = "";
                }

                // A null name shows the Gallary string; any other value, including the one set in
                // the catch, is shown as it is.
                if (imageName == null)
                    titleTV.setText(getString(R.string.Gallary));
                else
                    titleTV.setText(imageName);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // Initial title for the starting page, taken from the name read in onCreate.
        if (imageName == null)
            titleTV.setText(getString(R.string.Gallary));
        else
            titleTV.setText(imageName);

        pager.setAdapter(pagerAdapter);
        // setAdapter has to come first so the pager has pages to move to; then it jumps to the
        // tapped item.
        pager.setCurrentItem(position);

        backBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes this screen and returns to the activity that launched it.
                finish();
            }
        });

    }
}
