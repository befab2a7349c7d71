/*
 * Computes a retry delay from a per-priority config. The delay grows by powers of three with the
 * attempt count and is kept between a floor and the config's maximum. A subclass supplies the
 * clock and the config map.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/** Manages Delay Calculation Algorithm */
public abstract class BackoffCalculator {
    public abstract ColorValue getClock();

    public abstract Map<Priority, BackoffCalculator.SchedulerConfig> getConfigs();

    /** Device conditions a job can require */
    public enum Constraint {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING;
    }

    /** Configuration parameters for a priority level */
    public abstract static class SchedulerConfig {

        public abstract long getBaseDelay();

        public abstract long getMaxDelay();

        public abstract Set<Constraint> getFlags();

        public abstract static class Builder {
        }
    }

    /** Calculates delay to schedule for a newly created job. */
    public final long computeDelay(Priority priority, long numConsecutiveFailures, int attemptNumber) {
        long clockDrift = numConsecutiveFailures - getClock().getTime();
        BackoffCalculator.SchedulerConfig config = getConfigs().get(priority);
        long baseDelay = config.getBaseDelay();
        int attempts = attemptNumber - 1;
        long nextLogDelay = baseDelay > 1L ? baseDelay : 2L;
        // E.g. baseDelay 1000 and attemptNumber 3 give attempts 2 and a factor of
        // log(10000)/log(2000) ≈ 1.21, so 9 × 1000 × 1.21 ≈ 10905. That result is raised to the
        // second argument minus clock time and capped at getMaxDelay().
        double logBase = Math.max(1.0,
                Math.log(10000.0) / Math.log(nextLogDelay * attempts));
        return Math.min(Math.max((long) (Math.pow(3.0, attempts) * baseDelay * logBase), clockDrift), config.getMaxDelay());
    }
}
