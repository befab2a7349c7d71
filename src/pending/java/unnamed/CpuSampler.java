/*
 * Samples this process's CPU time from /proc/<pid>/stat using one single-threaded scheduled
 * executor. start cancels any earlier schedule and runs a sampling task at a fixed rate with no
 * initial delay. readSnapshot parses the stat line into a CpuMetric holding a timestamp plus user
 * and system time in microseconds.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.Nullable;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CpuSampler {
    public static final Logger4 LOG = Logger4.getInstance();
    /**
     * Microseconds in one second, 1,000,000, used to convert tick counts.
     */
    public static final long SECOND_MICROS = TimeUnit.SECONDS.toMicros(1);
    /**
     * Kernel clock ticks per second, read once through sysconf.
     */
    public final long clockTicks;
    public final ScheduledExecutorService executor;
    public final ConcurrentLinkedQueue<CpuMetric> pendingSnapshots;
    @Nullable
    public ScheduledFuture scheduledTask = null;
    /**
     * Stays -1 until start is first called.
     */
    public long lastIntervalMs = -1;
    public final String statPath = "/proc/" + Integer.toString(android.os.Process.myPid()) + "/stat";

    @SuppressLint({"ThreadPoolCreation"})
    public CpuSampler() {
        this.pendingSnapshots = new ConcurrentLinkedQueue<>();
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    /**
     * Synchronized so that concurrent calls cannot leave two schedules running. cancel(false) lets
     * a sample that is already running finish.
     */
    public final synchronized void start(long j, final Timer timer) {
        if (this.scheduledTask != null) {
            this.scheduledTask.cancel(false);
            this.scheduledTask = null;
        }
        this.lastIntervalMs = j;
        try {
            this.scheduledTask = this.executor.scheduleAtFixedRate(new DispatchRunnable8(5, this, timer), 0L, j, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            e.getMessage();
            LOG.logError();
        }
    }

    @Nullable
    public final CpuMetric readSnapshot(final Timer timer) {
        long j = this.clockTicks;
        // A null timer returns null without touching the stat file.
        if (timer == null) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(this.statPath))) {
            long j2 = timer.c;
            long c = j2 + timer.c();
            String[] split = reader.readLine().split(" ");
            // In the standard proc stat layout, indices 13 to 16 are utime, stime, cutime and
            // cstime. User time sums 13 and 15, and system time sums 14 and 16.
            long parseLong = Long.parseLong(split[13]);
            long parseLong2 = Long.parseLong(split[15]);
            long parseLong3 = Long.parseLong(split[14]);
            long parseLong4 = Long.parseLong(split[16]);
            com.google.protobuf.i.a newBuilder = CpuMetric.newBuilder();
            newBuilder.p();
            CpuMetric.setTimestamp((CpuMetric) newBuilder.d, c);
            // Clock ticks are converted to microseconds
            long j3 = SECOND_MICROS;
            // Example: 250 ticks at 100 ticks per second is 2.5 s, which gives 2,500,000 µs.
            long round = Math.round((double) (parseLong3 + parseLong4) / j * j3);
            newBuilder.p();
            CpuMetric.setSystemTime((CpuMetric) newBuilder.d, round);
            long round2 = Math.round((double) (parseLong + parseLong2) / j * j3);
            newBuilder.p();
            CpuMetric.setUserTime((CpuMetric) newBuilder.d, round2);
            CpuMetric cpuMetric = (CpuMetric) newBuilder.n();
            return cpuMetric;
        } catch (IOException | ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
            e.getMessage();
            LOG.logError();
            return null;
        }
    }
}
