package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.ConstraintsKt;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.measurement.internal.zzge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static helpers plus two single-method adapters: apply turns a Track into a result and fromBundle
 * rebuilds parameters from a Bundle.
 */
public final class BundleUtils implements Bundleable.Creator, TrackFunction {
   /**
    * Returns the predicate's result for this one element. A null result throws
    * NullPointerException when it is unboxed to boolean.
    */
   public static boolean anyElement(Modifier.Element element, DrawableCallback predicate) {
      Intrinsics.checkNotNullParameter(predicate, "predicate");
      return (Boolean)predicate.invoke(element);
   }

   /**
    * Wraps every measurable so it reports its max intrinsic height, keeping the same order. It
    * then measures them under constraints built from width and returns the resulting height. An
    * empty list measures the policy with no children.
    */
   public static int maxIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      Intrinsics.checkNotNullParameter(measurables, "measurables");
      ArrayList list = new ArrayList(measurables.size());
      int size = measurables.size();

      for(int index = 0; index < size; ++index) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable)measurables.get(index);
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
      }

      long constraints = ConstraintsKt.b(width, 0, 13);
      return policy.d(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), list, constraints).getHeight();
   }

   /**
    * Same as maxIntrinsicHeight with the axes swapped: children report max intrinsic width and the
    * measured width is returned.
    */
   public static int maxIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      Intrinsics.checkNotNullParameter(measurables, "measurables");
      ArrayList list = new ArrayList(measurables.size());
      int size = measurables.size();

      for(int index = 0; index < size; ++index) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable)measurables.get(index);
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
      }

      long constraints = ConstraintsKt.b(0, height, 7);
      return policy.d(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), list, constraints).getWidth();
   }

   /**
    * Like maxIntrinsicHeight, but children report their min intrinsic height.
    */
   public static int minIntrinsicHeight(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int width) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      Intrinsics.checkNotNullParameter(measurables, "measurables");
      ArrayList list = new ArrayList(measurables.size());
      int size = measurables.size();

      for(int index = 0; index < size; ++index) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable)measurables.get(index);
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
      }

      long constraints = ConstraintsKt.b(width, 0, 13);
      return policy.d(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), list, constraints).getHeight();
   }

   /**
    * Like maxIntrinsicWidth, but children report their min intrinsic width.
    */
   public static int minIntrinsicWidth(MeasurePolicy policy, IntrinsicMeasureScope scope, List measurables, int height) {
      Intrinsics.checkNotNullParameter(scope, "<this>");
      Intrinsics.checkNotNullParameter(measurables, "measurables");
      ArrayList list = new ArrayList(measurables.size());
      int size = measurables.size();

      for(int index = 0; index < size; ++index) {
         IntrinsicMeasurable measurable = (IntrinsicMeasurable)measurables.get(index);
         list.add(new DefaultIntrinsicMeasurable(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
      }

      long constraints = ConstraintsKt.b(0, height, 7);
      return policy.d(new IntrinsicsMeasureScope(scope, scope.getLayoutDirection()), list, constraints).getWidth();
   }

   /**
    * Returns a new Bundle that holds only this key.
    */
   public static Bundle bundleInt(String key, int value) {
      Bundle bundle = new Bundle();
      bundle.putInt(key, value);
      return bundle;
   }

   public static HashMap singletonMap(String key, String value) {
      HashMap map = new HashMap();
      map.put(key, value);
      return map;
   }

   /**
    * Appends to the caller's builder, so any text already in it prefixes the message. The order is
    * adapter, then text, then bundle.
    */
   public static void logEvent(com.applovin.impl.mediation.g adapter, StringBuilder builder, String text, Bundle bundle,
         com.applovin.impl.sdk.y logger, String tag) {
      builder.append(com.applovin.impl.mediation.g.b(adapter));
      builder.append(text);
      builder.append(bundle);
      logger.c(tag, builder.toString());
   }

   public static void logError(zzge service, String message) {
      service.zzaA().zzk().zza(message);
   }

   public static void logString(String prefix, String middle, String suffix, com.applovin.impl.sdk.y logger, String tag) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(middle);
      builder.append(suffix);
      logger.b(tag, builder.toString());
   }

   /**
    * The three ints are summed first, so overflow wraps before combining, and swapping any two of
    * them gives the same hash.
    */
   public static int computeHash(int first, int second, int third, int factor, int offset) {
      return Hashes.combine(first + second + third, factor) + offset;
   }

   /**
    * Int arithmetic wraps on overflow, and a zero factor always yields 0.
    */
   public static int computeScaledHash(long value, int offset, int factor) {
      return (LongHashes.hashLong(value) + offset) * factor;
   }

   public static void noOp() {
   }

   /**
    * Throws ClassCastException unless the argument is a Track.
    */
   @Override
   public Object apply(Object track) {
      return Mp4Extractor.a((Track)track);
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      return DefaultTrackSelector.Parameters.a(bundle);
   }
}
