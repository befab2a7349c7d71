/*
 * Gathers small static helpers for string building, float hashing, text and window coloring and ad
 * logging. The class also acts as a Bundleable.Creator that rebuilds TrackSelectionParameters from
 * a Bundle. Each helper stands alone, and none keeps state between calls.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapters.LineMediationAdapter;
import com.elvovia.ad.FiveAdInterface;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class UiHelpers implements Bundleable.Creator
{
	public static void doNothing()
	{
	}
	
	/**
	 * Throws ClassCastException for any non-null argument and returns normally only for null.
	 */
	public static void requireNull(Object object)
	{
		if (object != null)
		{
			throw new ClassCastException();
		}
	}

	/**
	 * Forwards to the four-argument PropertyReference1Impl constructor; the marker argument is
	 * ignored.
	 */
	public static PropertyReference1Impl createFieldInfo(
		final Class owner, final String name, final String signature, final int flags, final DefaultConstructorMarker $default) {
		return new PropertyReference1Impl(owner, name, signature, flags);
	}

	/**
	 * The int is appended in decimal; for example, ("item", 5) gives "item5".
	 */
	public static String concatInt(String left, int right)
	{
		return new StringBuilder(left).append(right).toString();
	}

	/**
	 * For example, ("page ", 3, " of") gives "page 3 of".
	 */
	public static String concatIntString(String prefix, int number, String suffix)
	{
		return new StringBuilder(prefix).append(number).append(suffix).toString();
	}

	public static String concatIntStringInt(String first, int second, String third, int fourth)
	{
		return new StringBuilder(first).append(second).append(third).append(fourth)
			.toString();
	}

	/**
	 * Returns the builder instead of a string, so callers can keep appending before converting.
	 */
	public static StringBuilder buildFiveParts(String part1, int part2, String part3, int part4,
		String part5)
	{
		return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5);
	}

	/**
	 * Works on the raw IEEE bit pattern, so 0.0f and -0.0f give different results. The sum and the
	 * product wrap silently on int overflow.
	 */
	public static int hashFloatInt(float value, int base, int multiplier)
	{
		return multiplier * (Float.floatToIntBits(value) + base);
	}

	/**
	 * Uses the subtitle color that ThemeManager gives for the fragment's activity.
	 */
	public static void applyTextColor(AccountFragment fragment, TextView textView)
	{
		textView.setTextColor(ThemeManager.getSubtitleColor(fragment.getActivity()));
	}
	
	public static void setWindowBackgroundColor(int color, Window window) 
	{
		window.setBackgroundDrawable(new ColorDrawable(color));
	}

	/**
	 * Appends the slot id and suffix to the caller's builder, then logs the builder's whole
	 * content through the adapter. The caller's builder stays modified afterward.
	 */
	public static void logSlotId(FiveAdInterface fiveAd, StringBuilder stringbuilder, String suffix, LineMediationAdapter adapter)
	{
		stringbuilder.append(fiveAd.getSlotId());
		stringbuilder.append(suffix);
		adapter.log(stringbuilder.toString());
	}
	
	/**
	 * Changes the given builder in place and returns nothing, so the caller keeps using its own
	 * reference.
	 */
	public static void appendAdFormatLabel(MaxAdFormat paramMaxAdFormat, StringBuilder paramStringBuilder, String something)
	{
		paramStringBuilder.append(paramMaxAdFormat.getLabel());
		paramStringBuilder.append(something);
	}
	public static StringBuilder concatThree(String tag, String message, String something) {
		return new StringBuilder(tag).append(message).append(something);
	}
	/**
	 * Returns the builder's full content, including whatever it held before this call, not just
	 * the two appended parts.
	 */
	public static String appendStringChar(StringBuilder stringbuilder, String something, char ch)
	{
		stringbuilder.append(something);
		stringbuilder.append(ch);
		return stringbuilder.toString();
	}	
	public static String appendFloatChar(StringBuilder stringbuilder, float something, char ch)
	{
		stringbuilder.append(something);
		stringbuilder.append(ch);
		return stringbuilder.toString();
	}
	
	/**
	 * Lets this class serve as a creator by delegating to TrackSelectionParameters.fromBundle.
	 */
	@Override
	public Bundleable fromBundle(Bundle bundle) {
		return TrackSelectionParameters.fromBundle(bundle);
	}
}
