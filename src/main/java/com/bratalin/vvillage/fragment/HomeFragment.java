/*
 * Home screen with an auto-advancing advertisement slider and a grid of menu tiles that each open
 * an activity. onCreateView loads advertisements from Room and gives them to the pager adapter. It
 * then links the tab indicator and starts a Timer whose task moves the pager forward on the UI
 * thread. onDestroyView cancels that timer. The static flag VillageDataUtils.loadRequired gates
 * each slide, and onResume sets it to true. When no advertisements are stored, an internet check
 * is started.
 */
package com.bratalin.vvillage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.Adverties_List;
import com.bratalin.vvillage.activity.GallaryActivity;
import com.bratalin.vvillage.activity.ImportantNumberActivity;
import com.bratalin.vvillage.activity.NewsDataActivity;
import com.bratalin.vvillage.activity.ParivarListActivity;
import com.bratalin.vvillage.activity.StudyActivity;
import com.bratalin.vvillage.activity.VillageFamilyActivity;
import com.bratalin.vvillage.adapter.ImagePagerAdapter;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment implements View.OnClickListener {

    View rootView;
    ViewPager viewPager;
    TabLayout tabLayout;
    List<Advertisement> sliderItems;
    private RoomDatabaseHelper databaseHelper;
    Timer timer;
    private LinearLayout mainMenuLayout,newsLayout,galleryLayout,contactLayout,villageFamilyLayout,studyLayout,advertisingLayout,importantNumberLayout;
    int currentPage = 0;
    boolean autoSlideEnabled = true;

    /**
     * Finds the menu tiles, registers this fragment as their click listener and applies the font
     * to the menu layout. Calling it again re-finds the same views and re-registers the same
     * listener.
     */
    private void initViews(View view){
        mainMenuLayout=view.findViewById(R.id.llytMainMenu);
        galleryLayout=view.findViewById(R.id.llytGallary);

        contactLayout=view.findViewById(R.id.llytContact);
        newsLayout=view.findViewById(R.id.llytNews);
        villageFamilyLayout=view.findViewById(R.id.llytVillageFamily);
        studyLayout=view.findViewById(R.id.llytStudy);

        // The ids do not match the field names: the llytImportantInfo tile opens Adverties_List
        // and llytTrustInfo opens ImportantNumberActivity in onClick.
        advertisingLayout=view.findViewById(R.id.llytImportantInfo);
        importantNumberLayout=view.findViewById(R.id.llytTrustInfo);

        contactLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        villageFamilyLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        importantNumberLayout.setOnClickListener(this);
        advertisingLayout.setOnClickListener(this);
        studyLayout.setOnClickListener(this);
        VillageDataUtils.applyFontToViews(mainMenuLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and shared outside this fragment. Setting it here turns sliding back
        // on each time the fragment resumes.
        VillageDataUtils.loadRequired=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initViews(rootView);
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.indicator);
        databaseHelper = RoomDatabaseHelper.getInstance(getActivity());
        sliderItems=databaseHelper.advertiseDao().getAdvertises();
        Log.d("home","home");
        // An empty table starts a connectivity check, and the adapter is still given the empty
        // list.
        if (sliderItems.size()==0) VillageDataUtils.checkInternetConnection(getActivity(),true);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), sliderItems);
        viewPager.setAdapter(adapter);
        // Each created view gets its own Timer thread running AutoSlideTask.
        timer = new Timer();
        // Slides to the next image every 3 seconds, starting after 4 seconds.
        timer.scheduleAtFixedRate(new AutoSlideTask(), 4000, 3000);
        tabLayout.setupWithViewPager(viewPager, true);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The timer belongs to this view; the next onCreateView starts a new one.
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Runs on the Timer thread, so the pager change is posted to the UI thread. The getActivity
     * null check skips ticks once the fragment is detached.
     */
    private class AutoSlideTask extends TimerTask {
        @Override
        public void run() {
            // Update ViewPager on UI thread
            if (VillageDataUtils.loadRequired && getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // Wraps around: with 3 ads the pages go 0, 1, 2, 0. With an empty list, size-1
                    // is -1 and 0 < -1 is false, so it sets item 0.
                    if (viewPager.getCurrentItem() < sliderItems.size() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        viewPager.setCurrentItem(0);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (v==contactLayout){
            intent=new Intent(getActivity(), ParivarListActivity.class);
        }else if (v==newsLayout){
            intent=new Intent(getActivity(), NewsDataActivity.class);
        }else if (v==villageFamilyLayout){
            intent=new Intent(getActivity(), VillageFamilyActivity.class);
        }else if (v==importantNumberLayout){
            intent=new Intent(getActivity(), ImportantNumberActivity.class);
        }else if (v==advertisingLayout){
            intent=new Intent(getActivity(), Adverties_List.class);
        }else if (v==studyLayout){
            intent=new Intent(getActivity(), StudyActivity.class);
        }else if (v==galleryLayout){
            intent=new Intent(getActivity(), GallaryActivity.class);
        }else {
            return;
        }
        // With CLEAR_TOP, if the target activity already exists in the task, the activities above
        // it are cleared instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
