/*
 * Creates one AppLovin MAX interstitial ad for each non-empty ad unit id and starts loading every
 * one of them in the constructor. Later calls check whether any ad is ready and show the first
 * ready one. All setup happens only when an Activity is given. With a null activity the slot list
 * stays empty, so hasReadyAd returns false and showFirstReady does nothing. Each ad's listener is
 * built from its slot, this controller and the ad itself, so callbacks can reach all three.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import android.app.ActivityManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class InterstitialController {
   public final Activity activity;
   public final MaxAdListener listener;
   /**
    * Holds the slots in the order of the ad unit ids, one per non-empty id. The list is filled
    * only in the constructor.
    */
   public final ArrayList<InterstitialController.Slot> slots;

   /**
    * adUnitIds must not be null, which the check enforces. Duplicate ids each get their own slot
    * and ad, so ["a", "a"] yields two slots.
    */
   public InterstitialController(Activity activity, List adUnitIds, MaxAdListener listener) {
      super();
      Intrinsics.checkNotNullParameter(adUnitIds, "adUnitIds");
      this.activity = activity;
      this.listener = listener;
      this.slots = new ArrayList<>();
      Activity host = this.activity;
      if (host != null) {
         Iterator iterator = adUnitIds.iterator();

         while(true) {
            while(iterator.hasNext()) {
               String adUnitId = (String)iterator.next();
               // Empty strings are skipped. For example, ids ["x", "", "y"] yield two slots, for x
               // and y.
               if (!Intrinsics.areEqual(adUnitId, "")) {
                  InterstitialController.Slot s = new InterstitialController.Slot();
                  s.adUnitId = adUnitId;
                  MaxInterstitialAd mi = new MaxInterstitialAd(s.adUnitId, host);
                  // The listener is attached before any loading starts, so the first load callback
                  // already has a listener to reach.
                  mi.setListener(new InterstitialAdListener(s, this, mi));
                  s.ad = mi;
                  this.slots.add(s);
               }
            }

            // Loading starts only after every slot has been built, and it runs in list order.
            iterator = this.slots.iterator();

            while(iterator.hasNext()) {
               InterstitialController.Slot slot = (InterstitialController.Slot)iterator.next();
               MaxInterstitialAd ad = slot.ad;
               if (ad != null) {
                  ad.loadAd();
                  Unit unit = Unit.INSTANCE;
               }
            }

            return;
         }
      }

   }

   /**
    * Returns true as soon as one slot has a non-null ad that reports ready. An empty list or a
    * list with no ready ad returns false.
    */
   public final boolean hasReadyAd() {
      boolean isCollection = this.slots instanceof Collection;
      boolean ready = false;
      if (isCollection && this.slots.isEmpty()) {
         return false;
      } else {
         Iterator<InterstitialController.Slot> iterator = this.slots.iterator();

         MaxInterstitialAd ad;
         do {
            if (!iterator.hasNext()) {
               return ready;
            }

            ad = iterator.next().ad;
         } while(ad == null ? true : !ad.isReady());

         ready = true;
         return ready;
      }
   }

   /**
    * Shows at most one ad, the first ready slot in list order. If no ad is ready, nothing happens.
    */
   public final void showFirstReady() {
      Iterator<InterstitialController.Slot> iterator = this.slots.iterator();

      while(iterator.hasNext()) {
         InterstitialController.Slot slot = iterator.next();
         MaxInterstitialAd ad = slot.ad;
         if (ad == null ? true : !ad.isReady()) {
            continue;
         }
         MaxInterstitialAd readyAd = slot.ad;
         if (readyAd != null) {
            readyAd.showAd();
            Unit unit = Unit.INSTANCE;
         }
         break;
      }
   }

   /**
    * Reloads wait for this: the app's process is in the foreground or visible.
    */
   public final boolean isAppInForeground() {
      // getMyMemoryState fills the given info for the calling process. Only the FOREGROUND and
      // VISIBLE importance levels count as foreground here.
      ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
      ActivityManager.getMyMemoryState(info);
      return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
              || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
   }

   /**
    * Holds the data for one ad unit. The controller sets its public fields after construction.
    */
   public static final class Slot {
      public String adUnitId;
      public MaxInterstitialAd ad;
      /**
       * Fixed at 20000 ms, that is 20 seconds.
       */
      public final long timeoutMs = 20000L;
      public double weight;
      public final CoroutineScope scope;

      public Slot() {
         // Each slot gets its own coroutine scope from MainScope, which runs on the main
         // dispatcher.
         CoroutineScope created = CoroutineScopeKt.MainScope();
         this.scope = created;
      }
   }
}
