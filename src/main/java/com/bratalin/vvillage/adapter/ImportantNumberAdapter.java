/*
 * Shows a list of OurDetails entries as rows, each carrying the entry's name on a rounded-border
 * background tinted by position. Row views are inflated once and then reused: a ViewHolder stored
 * in the view's tag keeps the looked-up children. getView resets every bound value on each call.
 * getItem gives back the entry's id rather than the entry, and getItemId is simply the position.
 */
package com.bratalin.vvillage.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.activity.ImportantNumberActivity;
import com.bratalin.vvillage.model.OurDetails;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.ArrayList;

public class ImportantNumberAdapter extends BaseAdapter {

    Context context;
    ArrayList<OurDetails> items;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from the activity context, and the list is kept by reference, so
     * getCount and getView read whatever it holds at call time.
     */
    public ImportantNumberAdapter(ImportantNumberActivity context, ArrayList<OurDetails> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the entry's id, not the OurDetails object, so code that casts the result of
        // getItem must expect whatever getId returns.
        return items.get(i).getId();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder mViewHolder;
        // A null view means there is no recycled row to reuse; only then is the layout inflated
        // and its children looked up. The holder is stored in the tag so later recycled rows skip
        // findViewById.
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.row_studycat, null);
            mViewHolder.container = (LinearLayout) view
                    .findViewById(R.id.llytMemberList);
            mViewHolder.titleView = (TextView) view.findViewById(R.id.tv_cat);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        Drawable drawable;
        PorterDuffColorFilter colorFilter;

        // Evenness is tested first, so position 6 is purple even though it is a multiple of 3. Odd
        // multiples of 3 (3, 9, 15) get pink, and every other odd position (1, 5, 7, 11) gets
        // orange.
        if( i % 2 == 0){
            drawable = context.getResources().getDrawable(R.drawable.rounded_simple_border);
            colorFilter = new PorterDuffColorFilter(context.getResources().getColor(R.color.purple), PorterDuff.Mode.SRC) ;
        } else if(i % 3 == 0){
            drawable = context.getResources().getDrawable(R.drawable.rounded_simple_border);
            colorFilter = new PorterDuffColorFilter(context.getResources().getColor(R.color.pink), PorterDuff.Mode.SRC);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.rounded_simple_border);
            colorFilter = new PorterDuffColorFilter(context.getResources().getColor(R.color.orange), PorterDuff.Mode.SRC);
        }

        // The tint is applied to the drawable fetched for this row before it becomes the title's
        // background.
        drawable.setColorFilter(colorFilter);

        // Text, background and typeface are all set on every call, because a recycled row still
        // shows its previous position's values until they are overwritten.
        mViewHolder.titleView.setText(items.get(i).getName());
        mViewHolder.titleView.setBackgroundDrawable(drawable);
        mViewHolder.titleView.setTypeface(VillageDataUtils.getFontTypeface());
        return view;
    }

    public class ViewHolder {
        TextView titleView;
        LinearLayout container;
    }
}
