/*
 * A text span that applies a typeface loaded from the app's assets, with subpixel rendering, both
 * when text is drawn and when it is measured, caching loaded typefaces by font name across all
 * spans.
 */
package com.bratalin.vvillage;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

import com.bratalin.vvillage.utils.VillageDataUtils;

public class CustomTypefaceSpan extends MetricAffectingSpan {
	private Typeface typeface;
	/**
	 * Static, so all spans share it; it holds up to 12 typefaces and evicts the least recently
	 * used one.
	 */
	private static LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(12);

	public CustomTypefaceSpan(Context context, String fontName) {
		//从缓存中获取
		typeface = typefaceCache.get(fontName);

		if(typeface == null){
			typeface = Typeface.createFromAsset(JijudaGamApplication.ensureInstance().getAssets(), "font/" + VillageDataUtils.FONT_FILE_NAME);
			typefaceCache.put(fontName, typeface);
		}
	}

	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setTypeface(typeface);
		paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		// Setting the same typeface while measuring keeps the laid-out width equal to the drawn
		// text.
		paint.setTypeface(typeface);

		paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
