/*
 * Holds small static helpers that build a one-entry Bundle or HashMap and do int hash arithmetic,
 * and acts as a Creator whose fromBundle hands off to DefaultTrackSelector.Parameters.CREATOR.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.HashMap;

/**
 * Static helpers plus a single-method adapter: fromBundle rebuilds parameters from a Bundle.
 */
public final class BundleUtils implements Bundleable.Creator {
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

   public static int computeHash(int first, int second, int third, int factor, int offset) {
      // Overflow wraps as normal int arithmetic; for example 1, 2, 3 with factor 31 and offset 7
      // gives 6 * 31 + 7 = 193.
      return (first + second + third) * factor + offset;
   }

   public static int computeScaledHash(long value, int offset, int factor) {
      return (Long.hashCode(value) + offset) * factor;
   }

   public static void noOp() {
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
   }
}
