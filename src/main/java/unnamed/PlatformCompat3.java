/*
 * Static wrappers that build or configure newer Android platform types: route discovery
 * preferences, window-insets animation bounds and two MediaParser parameters, each set by its
 * string key with the value passed straight through.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaParser;
import android.media.RouteDiscoveryPreference;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;

public final class PlatformCompat3 {
   /**
    * Arguments go unchanged to the platform builder.
    */
   public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(ArrayList preferredFeatures, boolean activeScan) {
      return new RouteDiscoveryPreference.Builder(preferredFeatures, activeScan);
   }

   public static WindowInsetsAnimation.Bounds newWindowInsetsBounds(Insets lowerBound, Insets upperBound) {
      return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
   }

   public static void setExposeCaptionFormats(MediaParser parser, Object value) {
      parser.setParameter("android.media.mediaParser.exposeCaptionFormats", value);
   }

   public static void setEagerlyExposeTrackType(MediaParser parser, Boolean value) {
      parser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", value);
   }
}
