/*
 * Checks a performance trace before it is accepted. validate runs validateTrace on the root, then
 * runs validateCounters only if the root or a direct subtrace has counters. Both checks recurse
 * into subtraces and reject anything deeper than depth 1, so a root's subtraces must have no
 * subtraces of their own. Failures return false instead of throwing, and nearly all of them log a
 * warning first.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Objects;

public final class TraceValidator extends MetricValidator {
    public static final Logger4 log = Logger4.getInstance();
    public final PerfMetric trace;

    public TraceValidator(@NonNull PerfMetric trace) {
        this.trace = trace;
    }

    /**
     * Checks in order: non-null, depth at most 1, name, positive duration, a start time, the
     * frames counter for "_st_" names, every subtrace, then every attribute; the first failure
     * returns false.
     */
    public static boolean validateTrace(@Nullable PerfMetric trace, int depth) {
        if (trace == null) {
            log.warn();
            return false;
        }

        if (depth > 1) {
            log.warn();
            return false;
        }

        String name = trace.getName();
        String trimmedName;
        // The name is trimmed before the length check: "  x  " passes as "x", while a blank name
        // or one over 100 characters after trimming fails.
        boolean validName = name != null && !(trimmedName = name.trim()).isEmpty() && trimmedName.length() <= 100;
        if (!validName) {
            log.warn();
            return false;
        }

        boolean holdsDuration = trace.getDuration() > 0;
        if (!holdsDuration) {
            log.warn();
            return false;
        }

        boolean running = trace.hasStartTime();
        if (!running) {
            log.warn();
            return false;
        }

        // The prefix test uses the untrimmed name, so " _st_x" skips the frame check.
        if (trace.getName().startsWith("_st_")) {
            Long startFrames = trace.getCounters().get(CounterName.FRAMES_TOTAL.toString());
            // A missing frames counter, or a count of zero or less, rejects the trace.
            boolean hasStartFrames = startFrames != null && startFrames.compareTo(0L) > 0;
            if (!hasStartFrames) {
                log.warn();
                return false;
            }
        }

        for (PerfMetric subtrace : trace.getSubtraces()) {
            if (!validateTrace(subtrace, depth + 1)) {
                return false;
            }
        }

        for (Map.Entry<String, String> entry : trace.getAttributes().entrySet()) {
            // MetricValidator.validateAttribute signals a rejected attribute with
            // IllegalArgumentException, which is turned into a false result here.
            try {
                MetricValidator.validateAttribute(entry.getKey(), entry.getValue());
            } catch (IllegalArgumentException e) {
                e.getLocalizedMessage();
                log.warn();
                return false;
            }
        }

        return true;
    }

    /**
     * Each counter needs a name that is non-empty after trimming and at most 100 characters long,
     * plus a non-null value; subtraces are then checked one level down.
     */
    public static boolean validateCounters(@Nullable PerfMetric trace, int depth) {
        if (trace == null) {
            return false;
        }

        if (depth > 1) {
            log.warn();
            return false;
        }

        for (Map.Entry<String, Long> counter : trace.getCounters().entrySet()) {
            String name = counter.getKey();
            boolean validName;
            if (name != null) {
                String trimmedName = name.trim();
                if (trimmedName.isEmpty()) {
                    log.warn();
                    validName = false;
                } else if (trimmedName.length() <= 100) {
                    validName = true;
                } else {
                    log.warn();
                    validName = false;
                }
            } else {
                // A null counter name fails without its own warning; the warning below is still
                // logged.
                validName = false;
            }

            if (!validName) {
                String key = counter.getKey();
                log.warn();
                return false;
            }

            if (!(counter.getValue() != null)) {
                Objects.toString(counter.getValue());
                log.warn();
                return false;
            }
        }

        for (PerfMetric subtrace : trace.getSubtraces()) {
            if (!validateCounters(subtrace, depth + 1)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean validate() {
        if (!validateTrace(trace, 0)) {
            String traceName = trace.getName();
            log.warn();
            return false;
        }

        // emptyCounters stays true only when the root and every direct subtrace have no counters;
        // the loop stops at the first subtrace that has any.
        boolean emptyCounters = trace.getCounterCount() <= 0;
        for (PerfMetric subtrace : trace.getSubtraces()) {
            if (!(subtrace.getCounterCount() > 0)) {
                continue;
            }
            emptyCounters = false;
            break;
        }

        // Counter checks are skipped entirely when no counters exist at depth 0 or 1.
        if (!emptyCounters && !validateCounters(trace, 0)) {
            log.warn();
            return false;
        }

        return true;
    }
}
