/*
 * Samples Java heap usage on one background thread, either once or at a fixed period, building
 * MemoryReading messages. Each reading holds a client timestamp from the Timer and the used heap
 * in kilobytes. startCollecting replaces any running periodic schedule, and collectOnce adds a
 * single immediate sample next to it. When the executor rejects a task, both methods log a warning
 * and return without throwing.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryGaugeManager {
    public static final Logger4 logger = Logger4.getInstance();
    public final ScheduledExecutorService executor;
    @Nullable
    public ScheduledFuture scheduledFuture;
    public final Runtime runtime;
    public final ConcurrentLinkedQueue<MemoryReading> gaugeQueue;
    /**
     * -1 until startCollecting stores the period, and it keeps the last period even if scheduling
     * is rejected.
     */
    public long periodMillis;

    @SuppressLint("ThreadPoolCreation")
    public MemoryGaugeManager() {
        // A single thread runs the samples one at a time, in the order they are scheduled.
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.scheduledFuture = null;
        this.periodMillis = -1L;
        this.executor = executor;
        this.gaugeQueue = new ConcurrentLinkedQueue<>();
        this.runtime = runtime;
    }

    public final void collectOnce(Timer timer) {
        synchronized (this) {
            try {
                // A delay of zero runs the sample as soon as the executor thread is free.
                executor.schedule(new DispatchRunnable8(6, this, timer), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                Logger4 log = logger;
                e.getMessage();
                log.warn();
            }
        }
    }

    public final synchronized void startCollecting(long periodMillis, Timer timer) {
        // cancel(false) lets a sample that is already running finish, and clearing the old future
        // keeps two periodic schedules from running at once.
        if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
            scheduledFuture = null;
        }
        this.periodMillis = periodMillis;
        try {
            // The first sample runs immediately. A period of zero or less makes
            // scheduleAtFixedRate throw IllegalArgumentException, which this method does not
            // catch.
            scheduledFuture = executor.scheduleAtFixedRate(new DispatchRunnable(12, this, timer), 0L, this.periodMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Logger4 log = logger;
            e.getMessage();
            log.warn();
        }
    }

    @Nullable
    public final MemoryReading createMemoryGauge(Timer timer) {
        // With no timer there is no timestamp, so no reading is built.
        if (timer == null) {
            return null;
        } else {
            long timestamp = timer.c + timer.c();
            com.google.protobuf.i.a gaugeBuilder = MemoryReading.newBuilder();
            gaugeBuilder.p();
            MemoryReading.setClientTime((MemoryReading) gaugeBuilder.d, timestamp);
            StorageUnit unit = StorageUnit.BYTES;
            Runtime runtime = this.runtime;
            // Used heap is total minus free, e.g. 80,000,000 total and 30,000,000 free give
            // 50,000,000 bytes, which are then converted to kilobytes.
            long allocatedMemory = runtime.totalMemory() - runtime.freeMemory();
            int heapUsedKB = NumberUtils.toInt(unit.toKilobytes(allocatedMemory));
            gaugeBuilder.p();
            MemoryReading.setUsedMemoryKb((MemoryReading) gaugeBuilder.d, heapUsedKB);

            return (MemoryReading) gaugeBuilder.n();
        }
    }
}
