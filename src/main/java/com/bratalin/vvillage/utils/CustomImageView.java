package com.bratalin.vvillage.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that layouts inflate for advert pages and full news images.
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor. Without it, this view cannot be
     * declared in XML.
     */
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
