/*
 * Turns a list of StudyCategory entries into rows that show each category name over a rounded
 * border tinted by position. getView reuses recycled rows through a ViewHolder kept in the view
 * tag, and it rebinds text, background and font every time. getItem returns the category's id
 * instead of the category, and getItemId returns the position itself.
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
import com.bratalin.vvillage.activity.StudyActivity;
import com.bratalin.vvillage.model.StudyCategory;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class StudyCategoryAdapter extends BaseAdapter {

    Context context;
    List<StudyCategory> categories;
    private LayoutInflater inflater;

    /**
     * Only the list reference is kept, so later changes to it show up the next time the view asks
     * for the count or a row.
     */
    public StudyCategoryAdapter(StudyActivity context, List<StudyCategory> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int i) {
        // Callers of getItem receive the id from getId, not the StudyCategory, so a click handler
        // looking up the category must go through the list.
        return categories.get(i).getId();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder mViewHolder;
        // Inflation and child lookup happen only for a fresh row. A recycled row brings its holder
        // back through getTag, which relies on the setTag done here.
        if (view == null) {
            mViewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.row_studycat, null);
            mViewHolder.memberList = (LinearLayout) view
                    .findViewById(R.id.llytMemberList);
            mViewHolder.label = (TextView) view.findViewById(R.id.tv_cat);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        Drawable drawable;
        PorterDuffColorFilter colorFilter;

        // Order matters: the even test runs before the multiple-of-3 test. So position 0 and
        // position 6 are purple, positions 3 and 9 are pink, and positions 1, 5 and 7 are orange.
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

        // The filter is set on this row's drawable, which is then installed as the label
        // background below.
        drawable.setColorFilter(colorFilter);

        // The name, background and font are reapplied on each bind, so nothing carries over from
        // the row's previous position.
        mViewHolder.label.setText(categories.get(i).getName());
        mViewHolder.label.setBackgroundDrawable(drawable);
        mViewHolder.label.setTypeface(VillageDataUtils.getFontTypeface());
        return view;
    }

    public class ViewHolder {
        TextView label;
        LinearLayout memberList;
        Drawable background;
    }
}
