/*
 * Shows a numbered list of family surnames, each row tinted purple, pink or orange according to
 * its position, and maps a position back to that family's id. getView reuses recycled rows through
 * a FamilyHolder kept as the view tag, so only newly inflated rows pay for the findViewById
 * lookups. Every call resets the index, tint and surname, so a reused row shows nothing left over
 * from its previous position.
 */
package com.bratalin.vvillage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratalin.vvillage.R;
import com.bratalin.vvillage.model.FamilyName;
import com.bratalin.vvillage.utils.VillageDataUtils;

import java.util.List;

public class FamilyListAdapter extends BaseAdapter{

	private List<FamilyName> items = null;
	private Context context;
	/**
	 * A scratch field reassigned on every getView call; no value carries from one row to the next.
	 */
	Drawable background ;
	private LayoutInflater inflater;

	public FamilyListAdapter(Context context, List<FamilyName> items) {
		this.context=context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * getItem returns this id rather than the FamilyName object, so callers of getItem receive a
	 * String.
	 */
	public String getIdAt(int position){
		return items.get(position).getId();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getIdAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint({"InflateParams", "SetTextI18n"})
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		final FamilyHolder holder;

		if (convertView == null) {

			holder = new FamilyHolder();
			convertView = inflater.inflate(R.layout.row_parivar, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.llytMemberList);
			holder.index = (TextView) convertView.findViewById(R.id.index);
			holder.title = (TextView) convertView.findViewById(R.id.tvName);

			convertView.setTag(holder);
		}
		else {
			holder = (FamilyHolder) convertView.getTag();
		}

		// Numbering is one-based: position 0 shows "1.".
		holder.index.setText((i+1)+".");

		holder.title.setTypeface(VillageDataUtils.getFontTypeface());

		// The even test runs first, so the pink branch only catches odd multiples of three.
		// Positions 0 to 6 come out purple, orange, purple, pink, purple, orange, purple, and
		// position 9 is pink.
		if (i%2==0) {
			background = context.getResources().getDrawable(R.drawable.rounded_border_1);
			// With PorterDuff SRC mode, the filter color replaces the drawable's own color,
			// leaving a solid tint.
			background.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.purple), PorterDuff.Mode.SRC));
		} else if (i % 3 == 0) {
			background = context.getResources().getDrawable(R.drawable.rounded_border_1);
			background.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.pink), PorterDuff.Mode.SRC));
		} else {
			background = context.getResources().getDrawable(R.drawable.rounded_border_1);
			background.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.orange), PorterDuff.Mode.SRC));
		}

		holder.title.setTypeface(VillageDataUtils.getFontTypeface());

		// The background is set on every call, so a recycled row always gets the tint for its new
		// position.
		holder.container.setBackgroundDrawable(background);

		holder.title.setText(items.get(i).getSurname());

		return convertView;
	}

	public class FamilyHolder {
		LinearLayout container;
		TextView index;
		TextView title;
	}

}
