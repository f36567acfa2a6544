/*
 * Builds the pages of a ViewPager carousel from a list of Advertisement items, and loads remote
 * images through the shared ImageLoader using the application's display options. instantiateItem
 * inflates each page and picks one of two layouts by the item's status. Status "1" shows one full
 * image. Any other status shows a card of logo, image, business name and info text, and each part
 * is hidden when its value is null or empty. A touch listener counts move events in the
 * adapter-wide moveCount field and sets the static VillageDataUtils.loadRequired flag from that
 * count. A tap opens the Advertiesment activity with the item's fields as extras, and the inflated
 * View itself serves as the page key.
 */
package com.bratalin.vvillage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.Advertiesment;
import com.bratalin.vvillage.model.Advertisement;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;

    private JijudaGamApplication app;

    /**
     * Counts ACTION_MOVE events since the last up, cancel or other action. It lives on the adapter
     * rather than in one page's listener, so every page shares it.
     */
    private int moveCount = 0;

    private ImageLoader imageLoader;

    /**
     * Built once from the application with back_img as the drawable argument, then reused for
     * every image this adapter loads.
     */
    private DisplayImageOptions displayOptions;
    /**
     * Backing list, read by position on every bind and every click. getCount reports its size, so
     * its contents must stay in step with what the pager was told.
     */
    List<Advertisement> items;

    /**
     * The context's application context is cast to JijudaGamApplication here, so the adapter must
     * be created inside that application.
     */
    public ImagePagerAdapter(Context context, List<Advertisement> items) {
        this.context = context;
        this.items = items;
        imageLoader = ImageLoader.getInstance();
        app = (JijudaGamApplication) context.getApplicationContext();
        displayOptions = app.getDisplayOptions(R.drawable.back_img);
    }

    /**
     * Inflates one page and fills it from items.get(position). It then wires the touch and click
     * listeners, adds the page to the container at index 0 and returns the View, which
     * isViewFromObject later compares against.
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent; the page is attached to the container explicitly just before
        // it is returned.
        View itemView = inflater.inflate(R.layout.item_slider, null);

        LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_MainLayout);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        ImageView add_imageView = (ImageView) itemView.findViewById(R.id.add_imageView);
        ImageView logo_imageView = (ImageView) itemView.findViewById(R.id.logo);

        TextView tvBusinessName = (TextView) itemView.findViewById(R.id.tv_business_name);
        TextView tv_info = (TextView) itemView.findViewById(R.id.tv_info);

        LinearLayout llAddImage = (LinearLayout) itemView.findViewById(R.id.ll_add_image);
        final LinearLayout llsetImage = (LinearLayout) itemView.findViewById(R.id.ll_setimage);

        // Applies the app font to every view under the page's root layout before any text is set.
        VillageDataUtils.applyFontToViews(linearLayout);

        // Status "1" means a plain image banner: only ll_setimage is shown, and the image path is
        // appended to AppConfig.baseUrl. equals is called on the status, so a null status throws
        // here.
        if (items.get(position).getStatus().equals("1")) {
            llsetImage.setVisibility(View.VISIBLE);
            llAddImage.setVisibility(View.GONE);
            imageLoader.displayImage((AppConfig.baseUrl + items.get(position).getImage()), imageView,
                    displayOptions);
        } else {
            llsetImage.setVisibility(View.GONE);
            llAddImage.setVisibility(View.VISIBLE);
            // Each optional field starts as "" and stays "" when its getter returns null, because
            // the NullPointerException from toString is swallowed. Missing and empty values
            // therefore take the same path, and the matching view is hidden.
            String logo = "";
            try {
                logo = items.get(position).getLogo().toString();
            } catch (NullPointerException ignored) {

            }

            // A logo of "logo/a.png" loads AppConfig.baseUrl + "logo/a.png" into logo_imageView;
            // an empty logo hides that view.
            if (logo.isEmpty()) {
                logo_imageView.setVisibility(View.GONE);
            } else {
                logo_imageView.setVisibility(View.VISIBLE);
                imageLoader.displayImage((AppConfig.baseUrl + logo), logo_imageView,
                        displayOptions);
            }

            String image = "";
            try {
                image = items.get(position).getImage().toString();
            } catch (NullPointerException ignored) {

            }

            // The card image follows the same rule as the logo but goes into add_imageView, not
            // the full-page imageView.
            if (image.isEmpty()) {
                add_imageView.setVisibility(View.GONE);
            } else {
                add_imageView.setVisibility(View.VISIBLE);
                imageLoader.displayImage((AppConfig.baseUrl + image), add_imageView,
                        displayOptions);
            }

            String businessName = "";
            try {
                businessName = items.get(position).getBusinessName().toString();
            } catch (NullPointerException ignored) {

            }

            if (businessName.isEmpty()) {
                tvBusinessName.setVisibility(View.GONE);
            } else {
                tvBusinessName.setVisibility(View.VISIBLE);
                tvBusinessName.setText(businessName);
                // The colour is only read when the text it styles is non-empty; a null or
                // malformed one keeps the default.
                try {
                    tvBusinessName.setTextColor(Color.parseColor(items.get(position).getTextColor()));
                } catch (RuntimeException ignored) {
                }
            }
            String info = "";
            try {
                info = items.get(position).getInformationText().toString();
            } catch (NullPointerException ignored) {

            }

            // Info text works like the business name: it is hidden when empty, and the shared text
            // colour is applied only when it is shown.
            if (info.isEmpty()) {
                tv_info.setVisibility(View.GONE);
            } else {
                tv_info.setVisibility(View.VISIBLE);
                tv_info.setText(info);
                // A null or unparseable colour string makes parseColor throw, and the text keeps
                // its default colour.
                try {
                    tv_info.setTextColor(Color.parseColor(items.get(position).getTextColor()));
                } catch (RuntimeException ignored) {
                }
            }
        }
        // Captured as final so the click listener below can pass the status through as an extra.
        final String status = items.get(position).getStatus();
        // Tells a drag from a tap by counting moves. The first six ACTION_MOVE events return early
        // without touching loadRequired. The seventh raises moveCount to 7, which is more than 6,
        // so loadRequired becomes false. Up, cancel or any other action sets it back to true and
        // resets the count. Every path returns false, so the events still reach the click listener
        // and the pager.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String eve = "";
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    eve = "ACTION_MOVE";
                    moveCount++;
                    Log.e("TouchEvent", eve + moveCount);
                    if (moveCount > 6) {
                        VillageDataUtils.loadRequired = false;
                        eve = " = " + VillageDataUtils.loadRequired;
                    } else {
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    eve = "ACTION_CANCEL";
                    VillageDataUtils.loadRequired = true;
                    moveCount = 0;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    eve = "ACTION_UP";
                    VillageDataUtils.loadRequired = true;
                    moveCount = 0;
                } else {
                    eve = event.getAction() + "";
                    VillageDataUtils.loadRequired = true;
                    moveCount = 0;
                }
                Log.e("TouchEvent", eve);

                return false;
            }
        });

        // A tap clears loadRequired and then starts Advertiesment. Every field of the item, plus
        // the status captured above, goes into the intent under a string key that the activity
        // must read back by the same name.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.loadRequired = false;
                Intent intent = new Intent(context, Advertiesment.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", items.get(position).getId());
                intent.putExtra("business_name", items.get(position).getBusinessName());

                intent.putExtra("logo", items.get(position).getLogo());
                intent.putExtra("Address", items.get(position).getAddress());

                intent.putExtra("image", items.get(position).getImage());
                intent.putExtra("image2", items.get(position).getImage2());
                intent.putExtra("image3", items.get(position).getImage3());
                intent.putExtra("image4", items.get(position).getImage4());
                intent.putExtra("image5", items.get(position).getImage5());

                intent.putExtra("owner_name", items.get(position).getOwnerName());
                intent.putExtra("owner_name1", items.get(position).getOwnerName1());
                intent.putExtra("mob_no", items.get(position).getMobNo());
                intent.putExtra("mob_no1", items.get(position).getMobNo1());
                intent.putExtra("text_color", items.get(position).getTextColor());
                intent.putExtra("website_link", items.get(position).getWebsiteLink());
                intent.putExtra("info", items.get(position).getInformationText());
                intent.putExtra("map_address", items.get(position).getMapAddress());
                intent.putExtra("status", status);
                context.startActivity(intent);

            }

        });

        ((ViewPager) container).addView(itemView, 0);

        // The returned View is the object later handed to destroyItem and isViewFromObject.
        return itemView;
    }

    /**
     * Removes the exact View that instantiateItem returned; page views are not kept for reuse.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Because instantiateItem returns the page View itself, identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The page count follows the list directly, so an empty list gives a pager with no pages.
     */
    @Override
    public int getCount() {
        return items.size();
    }
}
