/*
 * Stand-in for the AutoScrollViewPager library, which no package registry serves. It holds only
 * what the app uses: a ViewPager that layouts can inflate. The app calls no auto-scroll member.
 */
package me.angeldevil.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
