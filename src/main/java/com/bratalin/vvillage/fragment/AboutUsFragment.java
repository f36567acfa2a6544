/*
 * Shows the developer contact screen. onCreateView gets the database before initViews, because
 * initViews reads the developer record from it to fill the logo, phone, website and email. When no
 * record exists, the three action buttons are hidden. Button taps go through onClick to a
 * call-permission dialog, a WhatsApp chat (or its store page when WhatsApp is missing), or an
 * email chooser. Each of these reads the number or address from the text views filled earlier.
 * Long-pressing the email text copies it through the static clipboard fields.
 */
package com.bratalin.vvillage.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.JijudaGamApplication;
import com.bratalin.vvillage.R;
import com.bratalin.vvillage.database.RoomDatabaseHelper;
import com.bratalin.vvillage.utils.VillageDataUtils;

public class AboutUsFragment extends Fragment implements View.OnClickListener {
    private JijudaGamApplication application;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    private RoomDatabaseHelper databaseHelper;
    ImageView logoImage;
    private TextView websiteText,emailText,mobileText;
    private ImageButton mobileCallButton,whatsappButton,emailButton;
    /**
     * Static, so these are shared by all instances. initViews sets the manager and the long-click
     * listener writes the clip.
     */
    public static ClipboardManager clipboardManager;
    public static ClipData clipData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_aboutus, container, false);
        // Must be assigned before initViews runs, since initViews queries the developer DAO
        // through it.
        databaseHelper =RoomDatabaseHelper.getInstance(getActivity());
        imageLoader =ImageLoader.getInstance();
        application=(JijudaGamApplication)getActivity().getApplicationContext();
        displayOptions=application.getDisplayOptions(R.drawable.back_img);
        initViews(view);
        return view;
    }

    private void initViews(View view){
        clipboardManager= (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        logoImage=view.findViewById(R.id.logoimage);
        websiteText=view.findViewById(R.id.tv_website);
        emailText=view.findViewById(R.id.tv_email);
        mobileText=view.findViewById(R.id.tvMobileNo);
        mobileCallButton=view.findViewById(R.id.ibtnMobileCall);
        whatsappButton=view.findViewById(R.id.ibtnWhatsappCall);
        emailButton=view.findViewById(R.id.ibtnEmail);
        // The record is fetched again through getDevelopBy for each field below rather than kept
        // in a local variable.
        if (databaseHelper.developByDao().getDevelopBy() !=null){
            // The stored logo is a path relative to AppConfig.baseUrl, so the two are joined
            // before loading.
            String imageUrl= AppConfig.baseUrl+ databaseHelper.developByDao().getDevelopBy().getLogo();
            imageLoader.displayImage(imageUrl,logoImage,displayOptions);
            mobileText.setText(databaseHelper.developByDao().getDevelopBy().getNumber());
            websiteText.setText(databaseHelper.developByDao().getDevelopBy().getWebsite());
            emailText.setText(databaseHelper.developByDao().getDevelopBy().getEmail());
        }
        else {
            // Without a record the text views keep their layout text, so the buttons that act on
            // them are hidden. Their listeners are still attached below.
            mobileCallButton.setVisibility(View.GONE);
            whatsappButton.setVisibility(View.GONE);
            emailButton.setVisibility(View.GONE);
        }
        mobileCallButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        // Copies the shown email as plain text. Returning false leaves the long click unconsumed.
        emailText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                try {
                    clipData=ClipData.newPlainText("text",emailText.getText().toString()) ;
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(application,"Copy to Clipbord",Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    /**
     * The address comes from the email text view and the body is fixed. The message/rfc822 type
     * aims the chooser at email apps.
     */
    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailText.getText().toString()});
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello,\nI want to develop an application.\nMy contact number is : - \n");
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    /**
     * Package lookup works as the install test: NameNotFoundException means the package is not
     * installed.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getContext().getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    private void openWhatsApp(){
        Intent i;
        if (isPackageInstalled("com.whatsapp")) {
            // Opens a chat with the shown number, using the +91 country code
            String number=mobileText.getText().toString().replace("+91","")
                    .replace("-","");
            i = new Intent(Intent.ACTION_MAIN);
            // Starts WhatsApp's Conversation activity directly by component name, and the jid
            // extra picks the chat.
            i.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            i.putExtra("jid",
                    PhoneNumberUtils.stripSeparators("91"+number.trim())
                            + "@s.whatsapp.net");

        }else{
            // When WhatsApp is missing, a toast is shown and the market URI opens its store
            // listing instead.
            String uri="market://details?id=com.whatsapp";
            Toast.makeText(getContext(), "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            i=new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity with the stored fields. The call button passes the shown
        // number to the permission dialog helper.
        if (v==mobileCallButton){
            VillageDataUtils.showCallPermissionDialog(getActivity(),mobileText.getText().toString());
        }else if (v==whatsappButton){
                openWhatsApp();
        }else if (v==emailButton){
            sendEmail();
        }
    }
}
