/*
 * Overrides three LogSourceBase getters to return fixed strings: a target class name and two key
 * names for a fragment sampling setting.
 */
package unnamed;

public final class FragmentSamplingRateConfig extends LogSourceBase {
   public static FragmentSamplingRateConfig instance;

   @Override
   public final String getTargetClassName() {
      return "com.google.firebase.perf.FragmentSamplingRate";
   }

   @Override
   public final String getSamplingPercentageKey() {
      return "fragment_sampling_percentage";
   }

   @Override
   public final String getSamplingRateKey() {
      return "fpr_vc_fragment_sampling_rate";
   }
}
