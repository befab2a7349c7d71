package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ViewConfiguration;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapters.LineMediationAdapter;
import com.elvovia.ad.FiveAdInterface;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.firebase.concurrent.ExecutorsRegistrar;

public final class UiHelpers implements b40, Bundleable.Creator
{
	public static long calculateDelayNanos(VectorizedDurationBasedAnimationSpec $this$calculateDelayNanos,
		AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocityVector)
	{
		Intrinsics.checkNotNullParameter(initialValue, "initialValue");
		Intrinsics.checkNotNullParameter(targetValue, "targetValue");
		// Delay plus duration in milliseconds times 1,000,000 gives nanoseconds; e.g. 100 + 200 ms
		// gives 300,000,000 ns.
		return 1000000L * ($this$calculateDelayNanos.d() + $this$calculateDelayNanos.b());
	}

	public static void doNothing()
	{
	}
	
	/**
	 * Throws ClassCastException for any non-null argument; null passes.
	 */
	public static void requireNull(Object object)
	{
		if (object != null)
		{
			throw new ClassCastException();
		}
	}

	public static long getThemeColor(final MaterialTheme $default, final ComposerImpl $composer) 
	{
		return MaterialTheme.a($composer).k();
	}
	
	public static NoReceiverProperty createFieldInfo(
		final Class owner, final String name, final String signature, final int flags, final FieldInfoSource $default) {
		return new NoReceiverProperty(owner, name, signature, flags);
	}

	public static SkippableUpdater createUpdater(Composer composer,
		ViewConfiguration viewConfiguration, i81 function2, Composer $this$this_with)
	{
		// Applies the update, then ends the group before the updater is wrapped.
		Updater.b(composer, viewConfiguration, function2);
		composer.c();
		return new SkippableUpdater($this$this_with);
	}

	public static String concatInt(String left, int right)
	{
		return new StringBuilder(left).append(right).toString();
	}

	public static String concatIntString(String prefix, int number, String suffix)
	{
		return new StringBuilder(prefix).append(number).append(suffix).toString();
	}

	public static String concatIntStringInt(String first, int second, String third, int fourth)
	{
		return new StringBuilder(first).append(second).append(third).append(fourth)
			.toString();
	}

	public static StringBuilder buildFiveParts(String part1, int part2, String part3, int part4,
		String part5)
	{
		return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5);
	}

	/**
	 * Float bits plus base, times multiplier; e.g. 0.0f bits are 0, so base 3, multiplier 31 gives
	 * 93.
	 */
	public static int hashFloatInt(float value, int base, int multiplier)
	{
		return multiplier * (Float.floatToIntBits(value) + base);
	}

	public static void applyTextColor(AccountFragment fragment, TextView textView)
	{
		textView.setTextColor(ThemeManager.getSubtitleColor(fragment.getActivity()));
	}
	
	public static void invokeWithUpdater(int stableCollections, ComposableLambdaImpl lambda, SkippableUpdater $this$SkippableUpdater, Composer composer, int changed)
	{
		// Stable flags go in as the change argument; the composer is then told the changed value.
		lambda.invoke($this$SkippableUpdater, (Composer)composer,
				(Integer)stableCollections);
		composer.t(changed);
	}
	
	public static void invokeWithUpdaterImpl(int id, ComposableLambdaImpl lambda,
		SkippableUpdater $this$SkippableUpdater, ComposerImpl composer2, int changed)
	{
		lambda.invoke($this$SkippableUpdater, composer2,
				(Integer)id);
		composer2.t(changed);
	}

	public static void setWindowBackgroundColor(int color, Window window) 
	{
		window.setBackgroundDrawable(new ColorDrawable(color));
	}

	/**
	 * Appends the slot id and suffix to the given builder, then logs the whole builder text.
	 */
	public static void logSlotId(FiveAdInterface fiveAd, StringBuilder stringbuilder, String suffix, LineMediationAdapter adapter)
	{
		stringbuilder.append(fiveAd.getSlotId());
		stringbuilder.append(suffix);
		adapter.log(stringbuilder.toString());
	}
	
	public static void appendAdFormatLabel(MaxAdFormat paramMaxAdFormat, StringBuilder paramStringBuilder, String something)
	{
		paramStringBuilder.append(paramMaxAdFormat.getLabel());
		paramStringBuilder.append(something);
	}
	public static void logMessage(String tag, String message, com.applovin.impl.sdk.y someLoggingClass, String name) {
		// Tag and message are joined with no separator.
		someLoggingClass.b(name, tag + message);
	}
	public static StringBuilder concatThree(String tag, String message, String something) {
		return new StringBuilder(tag).append(message).append(something);
	}
	/**
	 * Returns the whole builder text, not just the appended part.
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
	
	@Override
	public Object a(yc3 container) {
		// Returns the shared executor held by the registrar.
		return ExecutorsRegistrar.b.get();
	}

	@Override
	public Bundleable fromBundle(Bundle bundle) {
		return TrackSelectionParameters.fromBundle(bundle);
	}
}
