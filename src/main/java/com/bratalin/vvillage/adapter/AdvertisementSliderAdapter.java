/*
 * Builds the pages of an advertisement slider and opens a full-screen viewer when a page is
 * tapped. What each page shows depends on static fields read from Advertiesment. When its status
 * is "1", every page shows one image from imagePaths. Otherwise page 0 shows the business card
 * (logo, picture, name and info) and the later pages show their images. A tap on any page opens a
 * dialog whose own ViewPager, backed by AdvertisementPagerAdapter over the same path list, starts
 * at the tapped position, while the slider's ViewPager creates and removes pages through
 * instantiateItem and destroyItem.
 */
package com.bratalin.vvillage.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.Advertiesment;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class AdvertisementSliderAdapter extends PagerAdapter {

    /**
     * Relative image paths: each is appended to AppConfig.baseUrl to form a URL, and the list size
     * is the page count.
     */
    List <String> imagePaths;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Context context;
    private JijudaGamApplication app;
    /**
     * Holds the viewer dialog opened most recently; each tap replaces it, and a close tap
     * dismisses whichever dialog the field holds at that moment.
     */
    Dialog dialog;
    Bitmap bitmap;

    /**
     * The context's application object must be a JijudaGamApplication, or the cast below throws
     * ClassCastException; the display options are taken from it with the launcher icon resource as
     * the argument.
     */
    public AdvertisementSliderAdapter(Context context, List <String> imagePaths ){

        this.context = context;
        this.imagePaths = imagePaths;
        imageLoader = ImageLoader.getInstance();
        app = ((JijudaGamApplication)context.getApplicationContext());
        displayOptions = app.getDisplayOptions(R.mipmap.ic_launcher);

    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so comparing
        // identity is enough to match a view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the page only joins the ViewPager through the addView call
        // at the end of this method.
        final View convertView = inflater.inflate(R.layout.item_slider, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.imageView);
        ImageView addImageView = (ImageView) convertView.findViewById(R.id.add_imageView);
        ImageView logo = (ImageView) convertView.findViewById(R.id.logo);
        TextView businessName = (TextView) convertView.findViewById(R.id.tv_business_name);
        TextView description = (TextView) convertView.findViewById(R.id.tv_info);
        LinearLayout ll_AddImage = (LinearLayout) convertView.findViewById(R.id.ll_add_image);
        LinearLayout ll_SetImage = (LinearLayout) convertView.findViewById(R.id.ll_setimage);

        LinearLayout ll_MainLayout = (LinearLayout) convertView.findViewById(R.id.ll_MainLayout);
        VillageDataUtils.applyFontToViews(ll_MainLayout);

        // The status test comes before the position test, so with status "1" page 0 also shows
        // imagePaths.get(0). With any other status and three paths, page 0 shows the business card
        // and pages 1 and 2 show imagePaths.get(1) and imagePaths.get(2). The path at index 0 then
        // never appears as a slide, though the tap viewer still receives the whole list.
        if(Advertiesment.status.equals("1")){
            ll_SetImage.setVisibility(View.VISIBLE);
            ll_AddImage.setVisibility(View.GONE);
            imageLoader.displayImage(AppConfig.baseUrl+imagePaths.get(position),image,displayOptions);
        } else if (position==0){

            ll_SetImage.setVisibility(View.GONE);
            ll_AddImage.setVisibility(View.VISIBLE);

            // An empty or null string hides the logo. Assigning a null field throws nothing, so
            // null is checked beside isEmpty.
            String LogoImage = "";
            try{
                LogoImage = Advertiesment.logo;
            }catch (NullPointerException ne){

            }
            if(LogoImage == null || LogoImage.isEmpty()){
                logo.setVisibility(View.GONE);
            } else {
                logo.setVisibility(View.VISIBLE);
                imageLoader.displayImage(AppConfig.baseUrl+LogoImage,logo,displayOptions);
            }

            String myImage = "";
            try{
                myImage = Advertiesment.image;
            }catch (NullPointerException ne){

            }
            // A null advertisement image falls back to Advertiesment.defaultImage, so the picture
            // slot is hidden only when the chosen value is empty.
            if (myImage==null){
                myImage = Advertiesment.defaultImage;
            }
            if(myImage.isEmpty()){
            addImageView.setVisibility(View.GONE);
        } else {
            addImageView.setVisibility(View.VISIBLE);
            imageLoader.displayImage(AppConfig.baseUrl+myImage,addImageView,displayOptions);
        }
            String Business_name = "";
            try{
                Business_name = Advertiesment.businessName;
            }catch (NullPointerException ne){

            }
            if(Business_name == null || Business_name.isEmpty()){
            businessName.setVisibility(View.GONE);
        } else {
            businessName.setVisibility(View.VISIBLE);
            businessName.setText(Business_name);
            // A textColor that Color.parseColor rejects, such as a missing one, keeps the default.
            try {
                businessName.setTextColor(Color.parseColor(Advertiesment.textColor));
            } catch (RuntimeException e) {
            }
        }

            String Info = "";
            try{
                Info = Advertiesment.info;
            }catch(NullPointerException ne){

            }
            if (Info == null || Info.isEmpty()){
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(Info);
            // The info text takes the same textColor as the business name and keeps its default
            // color under the same failure rule.
            try {
                description.setTextColor(Color.parseColor(Advertiesment.textColor));
            } catch (RuntimeException e) {
            }
        }
        }
        else {
            // Pages after the first use the plain image layout, exactly as every page does when
            // the status is "1".
            ll_SetImage.setVisibility(View.VISIBLE);
            ll_AddImage.setVisibility(View.GONE);
            imageLoader.displayImage(AppConfig.baseUrl+imagePaths.get(position),image,displayOptions);
        }

        // The listener covers the whole page layout, so a tap anywhere on the slide opens the
        // viewer; the captured final position makes each page open the viewer at its own index.
        ll_MainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VillageDataUtils.loadRequired = false;

                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background together with the MATCH_PARENT size below lets
                // the dialog's own layout fill the screen instead of sitting in the default dialog
                // frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.adverties_view_dailog);
                // Touches outside the content do not dismiss the dialog; the close layout wired
                // below does.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                LinearLayout close = (LinearLayout)dialog.findViewById(R.id.close);

                ViewPager viewPager = (ViewPager)dialog.findViewById(R.id.pager);

                AdvertisementPagerAdapter adapter =new AdvertisementPagerAdapter(context, imagePaths);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(position);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ((ViewPager) container).addView(convertView, 0);
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
