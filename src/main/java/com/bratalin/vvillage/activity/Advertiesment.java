/*
 * Displays one advertisement whose details arrive as Intent extras: logo, name, description, two
 * phone numbers with call and WhatsApp buttons, an address with a map button, owners, a website
 * and a ViewPager slider of up to five images. onCreate stores the raw extras in static fields and
 * prepares the image loader. initViews then binds the views, hides each row whose extra is missing
 * or empty, builds the slider list and the map URI, and wires the click handlers. A Timer running
 * AutoSlideTask advances the slider on the UI thread while VillageDataUtils.loadRequired is true,
 * and onDestroy cancels it. The values live in static fields, so every instance of this screen
 * shares them and they keep the last opened advertisement until overwritten.
 */
package com.bratalin.vvillage.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.adapter.AdvertisementSliderAdapter;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class Advertiesment extends AppCompatActivity {

    /**
     * Static fields hold the extras of the most recently created screen; image to image5 and
     * defaultImage must be filled in onCreate before initViews reads them.
     */
    public static String status = "";
    public static String id;
    public static String ownerName;
    public static String ownerName1;
    public static String businessName;
    public static String logo;
    public static String address;
    public static String mapAddress;
    public static String textColor;
    public static String info;
    public static String websiteLink;
    public static String mobNo;
    public static String mobNo1;
    public static String[] imageUrls;
    public static String image;
    public static String image2;
    public static String image3;
    public static String image4;
    public static String image5;
    public static String defaultImage;

    LinearLayout backLayout;
    Dialog dialog;
    List<String> imageList;
    ViewPager viewPager;
    TabLayout tabLayout;
    Timer timer;
    LinearLayout businessAddressLayout;
    TextView addressText;
    TextView businessWebLabel;
    String mapUri;
    private JijudaGamApplication app;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private TextView actionBarTitle;
    LinearLayout mainLayout;
    ImageView logoImage;
    TextView adsNameText;
    TextView descriptionText;
    TextView mobNoText;
    TextView mobNo2Text;
    TextView ownerText;
    TextView owner2Text;
    TextView websiteText;
    ImageView callButton;
    ImageView whatsappButton;
    ImageView callButton2;
    ImageView whatsappButton2;
    ImageView mapButton;
    ImageView placeholderImage;

    /**
     * Returns true when the package manager knows the given package name and false when the lookup
     * throws NameNotFoundException; the WhatsApp buttons use it to choose between opening a chat
     * and opening the store page.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Inflates custome_actionbar into the support action bar as a custom view; actionBarTitle and
     * backLayout are only valid after this has run.
     */
    private void setupActionBar(String title) {
        View mActionBarView = getLayoutInflater().inflate(R.layout.custome_actionbar, null);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBarTitle = (TextView) mActionBarView.findViewById(R.id.tvTitle);
        backLayout = (LinearLayout) mActionBarView.findViewById(R.id.back);
        actionBarTitle.setText(title);
        actionBarTitle.setTypeface(VillageDataUtils.getFontTypeface());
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

    /**
     * Reads imageLoader, imageOptions and the image fields, so it must run after onCreate has
     * filled them; the views are looked up first because every block below toggles their
     * visibility.
     */
    private void initViews() {
        viewPager = (ViewPager) this.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) this.findViewById(R.id.indicator);
        mainLayout = findViewById(R.id.ll_MainLayout);
        logoImage = findViewById(R.id.logo);
        whatsappButton = findViewById(R.id.whatsapp);
        whatsappButton2 = findViewById(R.id.whatsapp_2);
        callButton = findViewById(R.id.call);
        callButton2 = findViewById(R.id.call_2);
        mapButton = findViewById(R.id.map_location);
        adsNameText = (TextView) findViewById(R.id.tv_adsname);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        mobNoText = (TextView) findViewById(R.id.tv_mo_no);
        mobNo2Text = (TextView) findViewById(R.id.tv_mo_no_2);
        addressText = (TextView) findViewById(R.id.tv_address);
        ownerText = (TextView) findViewById(R.id.tv_owner);
        owner2Text = (TextView) findViewById(R.id.tv_owner_2);
        websiteText = (TextView) findViewById(R.id.tv_website);
        businessAddressLayout = findViewById(R.id.label_business_add);
        businessWebLabel = findViewById(R.id.label_business_web);
        VillageDataUtils.applyFontToViews(mainLayout);

        // Each extra follows the same pattern. A missing extra makes getStringExtra return null,
        // the toString call then throws NullPointerException, and the catch turns it into an empty
        // string, so the checks below only need isEmpty.
        try {
            logo = getIntent().getStringExtra("logo").toString();
        } catch (NullPointerException npe) {
            logo = "";
        }
        // An empty logo hides the image; otherwise the loader fetches AppConfig.baseUrl plus the
        // logo value, so the extra is a path relative to that base.
        if (logo.isEmpty()) {
            logoImage.setVisibility(View.GONE);
        } else {
            logoImage.setVisibility(View.VISIBLE);
            imageLoader.displayImage(AppConfig.baseUrl + logo, logoImage, imageOptions);
        }

        try {
            businessName = getIntent().getStringExtra("business_name").toString();
        } catch (NullPointerException npe) {
            businessName = "";
        }
        if (businessName.isEmpty()) {
            adsNameText.setVisibility(View.GONE);
        } else {
            adsNameText.setVisibility(View.VISIBLE);
            adsNameText.setText(businessName);
        }

        try {
            info = getIntent().getStringExtra("info").toString();
        } catch (NullPointerException npe) {
            info = "";
        }
        if (info.isEmpty()) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(info);
        }

        try {
            mobNo = getIntent().getStringExtra("mob_no").toString();
        } catch (NullPointerException npe) {
            mobNo = "";
        }
        // The first number controls three views together: with no number, the call button,
        // WhatsApp button and number text are all hidden, so their click handlers below can only
        // be reached when a number is shown.
        if (mobNo.isEmpty()) {
            callButton.setVisibility(View.GONE);
            whatsappButton.setVisibility(View.GONE);
            mobNoText.setVisibility(View.GONE);
        } else {
            callButton.setVisibility(View.VISIBLE);
            whatsappButton.setVisibility(View.VISIBLE);
            mobNoText.setVisibility(View.VISIBLE);
            mobNoText.setText(mobNo);
        }

        try {
            mobNo1 = getIntent().getStringExtra("mob_no1").toString();
        } catch (NullPointerException npe) {
            mobNo1 = "";
        }
        if (mobNo1.isEmpty()) {
            callButton2.setVisibility(View.GONE);
            whatsappButton2.setVisibility(View.GONE);
            mobNo2Text.setVisibility(View.GONE);
        } else {
            callButton2.setVisibility(View.VISIBLE);
            whatsappButton2.setVisibility(View.VISIBLE);
            mobNo2Text.setVisibility(View.VISIBLE);
            mobNo2Text.setText(mobNo1);
        }

        try {
            address = getIntent().getStringExtra("Address").toString();
        } catch (NullPointerException npe) {
            address = "";
        }
        if (address.isEmpty()) {
            businessAddressLayout.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
        } else {
            businessAddressLayout.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            addressText.setText(address);
        }

        try {
            mapAddress = getIntent().getStringExtra("map_address").toString();
            // Reached only when the extra is present, since a null throws on the line above before
            // anything is logged.
            Log.d("map_location", mapAddress);
        } catch (NullPointerException npe) {
            mapAddress = "";
        }

        // With no map_address, the URI is a geo query on the address text set above, for example
        // "geo:0,0?q=Main%20Road"; with one, it is a maps.google.com directions URL with the map
        // address as the destination. Uri.encode escapes spaces and reserved characters, and
        // Locale.ENGLISH keeps the formatting independent of the device locale.
        if (mapAddress.isEmpty()) {
            mapUri = String.format(Locale.ENGLISH, "geo:0,0?q=%s", Uri.encode(addressText.getText().toString()));
        } else {
            mapUri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%s", Uri.encode(mapAddress));
        }

        try {
            ownerName = getIntent().getStringExtra("owner_name").toString();
        } catch (NullPointerException npe) {
            ownerName = "";
        }
        if (ownerName.isEmpty()) {
            ownerText.setVisibility(View.GONE);
        } else {
            ownerText.setVisibility(View.VISIBLE);
            ownerText.setText(ownerName);
        }

        try {
            ownerName1 = getIntent().getStringExtra("owner_name1").toString();
        } catch (NullPointerException npe) {
            ownerName1 = "";
        }
        if (ownerName1.isEmpty()) {
            owner2Text.setVisibility(View.GONE);
        } else {
            owner2Text.setVisibility(View.VISIBLE);
            owner2Text.setText(ownerName1);
        }

        try {
            websiteLink = getIntent().getStringExtra("website_link").toString();
        } catch (NullPointerException npe) {
            websiteLink = "";
        }
        if (websiteLink.isEmpty()) {
            businessWebLabel.setVisibility(View.GONE);
            websiteText.setVisibility(View.GONE);
        } else {
            businessWebLabel.setVisibility(View.VISIBLE);
            websiteText.setVisibility(View.VISIBLE);
            // The website extra is parsed as HTML, so tags in it are rendered rather than shown as
            // text.
            websiteText.setText(Html.fromHtml(websiteLink));
        }

        // Builds the slider list from the five image extras in order, dropping null and empty
        // entries; for image="a.jpg", image2=null, image3="c.jpg", image4="" and image5=null the
        // list becomes [a.jpg, c.jpg].
        imageUrls = new String[]{image, image2, image3, image4, image5};
        ArrayList<String> imageUrlList = new ArrayList<String>(Arrays.asList(imageUrls));
        imageList = new ArrayList<>();
        for (int i = 0; i < imageUrlList.size(); i++) {
            String imageUrl;
            try {
                // toString on a null entry throws, and the catch maps that to "", so the entry is
                // skipped by the check below.
                imageUrl = imageUrlList.get(i).toString();
            } catch (NullPointerException e) {
                imageUrl = "";
            }
            if (!imageUrl.equals("")) {
                imageList.add(imageUrlList.get(i));
            }
        }
        // When no image survives, defaultImage is added, so the adapter is never given an empty
        // list and the slider always has at least one page.
        if (imageList.size() == 0) {
            imageList.add(defaultImage);
        }
        AdvertisementSliderAdapter adapter = new AdvertisementSliderAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        timer = new Timer();
        // The first move is at 4 s, then one every 6 s; onDestroy cancels the timer.
        timer.scheduleAtFixedRate(new AutoSlideTask(), 4000, 6000);
        // Passing true makes the tab indicator refresh itself when the pager's adapter content
        // changes, giving one tab per slider page.
        tabLayout.setupWithViewPager(viewPager, true);

        // Reads the number from the text view rather than from the mobNo field, so it dials
        // exactly what is displayed.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.showCallPermissionDialog(Advertiesment.this, mobNoText.getText().toString());
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatsAppIntent;
                if (isPackageInstalled("com.whatsapp")) {
                    String phoneNo = mobNoText.getText().toString().replace("+91", "").replace("-", "");
                    whatsAppIntent = new Intent(Intent.ACTION_MAIN);
                    whatsAppIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    whatsAppIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("91" + phoneNo.trim()) + "@s.whatsapp.net");//phone number without "+" prefix
                } else {
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    whatsAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(Advertiesment.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
                // Both branches assign whatsAppIntent, so this always starts one of the two
                // intents.
                startActivity(whatsAppIntent);
            }
        });
        callButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.showCallPermissionDialog(Advertiesment.this, mobNo2Text.getText().toString());
            }
        });
        // Same flow as the first WhatsApp button, using the second number's text.
        whatsappButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whatsAppIntent;
                if (isPackageInstalled("com.whatsapp")) {
                    String phoneNo = mobNo2Text.getText().toString().replace("+91", "").replace("-", "");
                    whatsAppIntent = new Intent(Intent.ACTION_MAIN);
                    whatsAppIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    whatsAppIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("91" + phoneNo.trim()) + "@s.whatsapp.net");//phone number without "+" prefix
                } else {
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    whatsAppIntent = new Intent(Intent.ACTION_VIEW, uri);
                    Toast.makeText(Advertiesment.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
                startActivity(whatsAppIntent);
            }
        });
        // Opens mapUri, which initViews computed once, with whichever app handles geo: or http:
        // view intents.
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent geoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUri));
                startActivity(geoIntent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertiesment);
        setupActionBar(getString(R.string.advertising));
        // Set to true so AutoSlideTask advances pages; Adverties_List sets it back to false.
        VillageDataUtils.loadRequired = true;
        imageLoader = ImageLoader.getInstance();
        app = (JijudaGamApplication) getApplicationContext();
        imageOptions = app.getDisplayOptions(R.mipmap.ic_launcher);
        status = getIntent().getStringExtra("status");
        id = getIntent().getStringExtra("id");
        defaultImage = String.valueOf(this.getResources().getDrawable(R.drawable.rounded_border_image));
        image = getIntent().getStringExtra("image");
        image2 = getIntent().getStringExtra("image2");
        image3 = getIntent().getStringExtra("image3");
        image4 = getIntent().getStringExtra("image4");
        image5 = getIntent().getStringExtra("image5");
        textColor = getIntent().getStringExtra("text_color");
        // Must come last: initViews reads imageLoader, imageOptions, defaultImage and the image
        // extras set above.
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer's thread so AutoSlideTask no longer posts page changes to a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Runs on the Timer's background thread and only posts page changes through runOnUiThread,
     * because the ViewPager must be changed on the UI thread.
     */
    private class AutoSlideTask extends TimerTask {

        @Override
        public void run() {
            if (VillageDataUtils.loadRequired && Advertiesment.this != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Steps forward and wraps around: with three images the pages go 0, 1, 2
                        // and then from 2 back to 0; with a single image it stays on 0.
                        if (viewPager.getCurrentItem() < imageList.size() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        } else {
                            viewPager.setCurrentItem(0);
                        }
                    }
                });
            }
        }
    }
}
