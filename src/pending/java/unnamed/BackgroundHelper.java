package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;
import androidx.fragment.app.Fragment;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.firebase.perf.util.Timer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that wrap single calls.
 */
public final class BackgroundHelper {
   /**
    * String concatenation turns a null fragment into "null" rather than throwing.
    */
   public static String concatWithFragment(String prefix, Fragment resultListener, String fid){
      return prefix + resultListener + fid ;
   }

   public static String concat3(String a, String b, String c) {return a+b+c;}

   public static String concat4(String a, String b, String c, String d){
      return a + b+c+d;
   }

   public static String appendAll(StringBuilder sb, String a, String b, String c){
      return sb.append(a).append(b).append(c).toString();
   }

   /**
    * Copies first, so later changes to the argument do not show through the returned view. The
    * copy is shallow.
    */
   public static Map unmodifiableCopy(HashMap map){
      return Collections.unmodifiableMap(new HashMap(map));
   }

   public static void putTimedEntry(int value, int timestamp, AlgorithmName period, HashMap entries, Integer id){
      // Replaces any earlier entry stored under the same id.
      entries.put(id, new TimedEntry(value, timestamp, period));
   }

   public static void putTaggedValue(int value, String metadata, HashMap entries, String key){
      entries.put(key, new TaggedValue(value,metadata));
   }

   public static void setBackgroundResource(Context context, int resource, View view){
      view.setBackground(context.getResources().getDrawable(resource));
   }

   /**
    * Always throws a NullPointerException, because throwing null does so in Java.
    */
   public static void throwNull(Object o, float hourlyRate){
      throw null ;
   }

   public static void noOp(){}

   /**
    * Checks run in this order, so the first null argument is the one named in the exception.
    */
   public static void requireAllNonNull(Applier applier, String applierName, SlotWriter writer, String writerName, RememberManager manager, String managerName) {
      KotlinIntrinsics.checkNotNullParameter(applier, applierName);
      KotlinIntrinsics.checkNotNullParameter(writer, writerName);
      KotlinIntrinsics.checkNotNullParameter(manager, managerName);
   }

   public static void recordTimerAndComplete(Timer timer, NetworkMetrics builder, NetworkMetrics networkRequestMetric) {
      // The duration is stored on the builder before the report call.
      builder.setDurationUs(timer.c());
      MetricsReporter.report(networkRequestMetric);
   }

   public static void logAdEvent(StringBuilder sb, MaxAdListener callbackManager, com.applovin.impl.sdk.y logger, String adUnitId){
      // The listener is appended through its string form.
      sb.append(callbackManager);
      logger.b(adUnitId, sb.toString());
   }

   public static void logAdapterMessage(StringBuilder stringBuilder, String callbacks, GoogleMediationAdapter adapter) {
      stringBuilder.append(callbacks);
      adapter.log(stringBuilder.toString());
   }

   public static Object scrollOnce(ScrollableState dafJava, TriFunction lambda, Continuation2 continuation2){
      return dafJava.c(MutatePriority.Default, lambda, continuation2);
   }

   /**
    * Always uses ScheduleMode.DEFAULT.
    */
   public static void setAnimating(FrameScheduler scheduler, long l, boolean value){
      scheduler.schedule(l, value, ScheduleMode.DEFAULT);
   }

}
