/*
 * Sizes a ListView to the full height of its rows, so all of them can appear without the list
 * scrolling itself. It measures each adapter row in turn, sums the heights, adds extra space and
 * divider heights, and writes the result into the list's layout params.
 */
package com.bratalin.vvillage.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    static int measuredHeight;

    public static void setListViewHeight(ListView listView) {
        final ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        // UNSPECIFIED mode lets each row take whatever size it wants. The list width is passed but
        // not enforced, and it is 0 if the list has not been laid out yet.
        final int spec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                View.MeasureSpec.UNSPECIFIED);

        int totalHeight = 0;
        View item = null;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()returns the number of items in the list
            // Passing the previous row as convertView lets an adapter that recycles views measure
            // every row with one view.
            item = listAdapter.getView(i, item, listView);
            if (i == 0) {
                item.setLayoutParams(new ViewGroup.LayoutParams(
                        spec, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(spec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }

        Log.e("total H", "H:-" + totalHeight);
        final ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Adds half the summed height again, plus one divider between each pair of rows. For
        // example, three 100 px rows with 2 px dividers give 300 + 150 + 2 * 2 = 454 px.
        layoutParams.height = totalHeight
                + (totalHeight / 2)
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        listView.setLayoutParams(layoutParams);
        // Requests a new layout pass so the changed height takes effect.
        listView.requestLayout();
    }
}
