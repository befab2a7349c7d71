/*
 * Immutable value holder for one crash execution, with threads, exception, app exit info, signal
 * and binary images set at construction and returned by the getters. equals and hashCode combine
 * all five fields, treating threads, exception and appExitInfo as possibly null. equals accepts
 * any CrashExecution by reading the other object's getters.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ExecutionModel extends CrashExecution {
    public final ListDelegate<CrashExecution.ThreadInfo> threads;
    public final CrashExecution.CrashException exception;
    public final CrashReport.ApplicationExitInfo appExitInfo;
    public final CrashExecution.SignalInfo signal;
    public final ListDelegate<CrashExecution.BinaryImage> binaries;

    @Override
    @Nullable
    public final ListDelegate<CrashExecution.ThreadInfo> getThreads() {
        return this.threads;
    }

    @Override
    @Nullable
    public final CrashExecution.CrashException getException() {
        return this.exception;
    }

    @Override
    @Nullable
    public final CrashReport.ApplicationExitInfo getAppExitInfo() {
        return this.appExitInfo;
    }

    @Override
    @NonNull
    public final CrashExecution.SignalInfo getSignal() {
        return this.signal;
    }

    @Override
    @NonNull
    public final ListDelegate<CrashExecution.BinaryImage> getBinaries() {
        return this.binaries;
    }

    public ExecutionModel(@Nullable ListDelegate<CrashExecution.ThreadInfo> list, @Nullable CrashExecution.CrashException crashException, @Nullable CrashReport.ApplicationExitInfo applicationExitInfo, @Nullable CrashExecution.SignalInfo signalInfo, @NonNull ListDelegate<CrashExecution.BinaryImage> list2) {
        this.threads = list;
        this.exception = crashException;
        this.appExitInfo = applicationExitInfo;
        this.signal = signalInfo;
        this.binaries = list2;
    }

    // cannot be created without values
    public ExecutionModel() {
        // Throwing null raises a NullPointerException, so this constructor always fails.
        throw null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Execution{threads=" + this.threads + ", exception=" + this.exception + ", appExitInfo=" + this.appExitInfo + ", signal=" + this.signal + ", binaries=" + this.binaries + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparison goes through the other object's getters, so a different CrashExecution
        // subclass holding equal values compares equal.
        if (!(obj instanceof CrashExecution)) {
            return false;
        }
        CrashExecution crashExecution = (CrashExecution) obj;
        ListDelegate<CrashExecution.ThreadInfo> list = this.threads;
        // A null field matches only a null getter result. Signal and binaries are compared without
        // a null check, in line with their non-null getters.
        if (list == null ? crashExecution.getThreads() == null : list.equals(crashExecution.getThreads())) {
            CrashExecution.CrashException crashException = this.exception;
            if (crashException == null ? crashExecution.getException() == null : crashException.equals(crashExecution.getException())) {
                CrashReport.ApplicationExitInfo applicationExitInfo = this.appExitInfo;
                if (applicationExitInfo == null ? crashExecution.getAppExitInfo() == null : applicationExitInfo.equals(crashExecution.getAppExitInfo())) {
                    return this.signal.equals(crashExecution.getSignal()) && this.binaries.equals(crashExecution.getBinaries());
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = 0;
        ListDelegate<CrashExecution.ThreadInfo> list = this.threads;
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003,
        // and a null field contributes 0. For example, with threads null the first step gives (0 ^
        // 1000003) * 1000003, and int overflow wraps silently.
        int hashCode = ((list == null ? 0 : list.hashCode()) ^ 1000003) * 1000003;
        CrashExecution.CrashException crashException = this.exception;
        int hashCode2 = (hashCode ^ (crashException == null ? 0 : crashException.hashCode())) * 1000003;
        CrashReport.ApplicationExitInfo applicationExitInfo = this.appExitInfo;
        if (applicationExitInfo != null) {
            i = applicationExitInfo.hashCode();
        }
        return ((((hashCode2 ^ i) * 1000003) ^ this.signal.hashCode()) * 1000003) ^ this.binaries.hashCode();
    }
}
