/*
 * Holds four callback collections, for error, breadcrumb, session and send tasks, each a
 * CopyOnWriteArrayList so they can be iterated while other threads add to them. runOnSendTasks is
 * the only dispatcher here: it runs the send checks in order and reports whether sending may go
 * on. equals, hashCode and toString use the four collections and leave out logger.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackState {

    public CallbackState() {
        // Delegates to the one-argument constructor, which ignores its argument.
        this(null);
    }

    /**
     * Returns false at the first check that returns false, skipping the rest; a check that throws
     * is logged and treated as passing; an empty list gives true. The event is only null-checked,
     * never passed to the checks.
     */
    public final boolean runOnSendTasks(com.bugsnag.android.Event event, Logger5 logger) {
        KotlinIntrinsics.checkParameterIsNotNull(event, "event");
        KotlinIntrinsics.checkParameterIsNotNull(logger, "logger");
        for (Checker callback : this.onSendTasks) {
            try {
                if (!callback.check()) {
                    return false;
                }
            } catch (Throwable th) {
                logger.logError("OnSendCallback threw an Exception", th);
            }
        }
        return true;
    }

    public CallbackState(Object object) {
        CopyOnWriteArrayList<ErrorDetails> onErrorTasks = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<BreadcrumbTask> onBreadcrumbTasks = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<SessionTask> onSessionTasks = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<Checker> onSendTasks = new CopyOnWriteArrayList<>();
        this.onErrorTasks = onErrorTasks;
        this.onBreadcrumbTasks = onBreadcrumbTasks;
        this.onSessionTasks = onSessionTasks;
        this.onSendTasks = onSendTasks;
        // logger starts as a new AppInfo and, being non-final, can be replaced later.
        this.logger = new AppInfo();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CallbackState) {
                Iterable it = ((CallbackState) other).onErrorTasks;
                Iterable it2 = ((CallbackState) other).onBreadcrumbTasks;
                Iterable it3 = ((CallbackState) other).onSessionTasks;
                Iterable other2 = ((CallbackState) other).onSendTasks;
                if (!KotlinIntrinsics.areEqual(this.onErrorTasks, it)) {
                    return false;
                }
                if (!KotlinIntrinsics.areEqual(this.onBreadcrumbTasks, it2)) {
                    return false;
                }
                if (!KotlinIntrinsics.areEqual(this.onSessionTasks, it3)) {
                    return false;
                }
                if (!KotlinIntrinsics.areEqual(this.onSendTasks, other2)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        Collection collection = this.onErrorTasks;
        // The null branches never fire for an object built by these constructors, since both
        // assign all four lists.
        if (collection != null) {
            hashCode2 = collection.hashCode();
        } else {
            hashCode2 = 0;
        }
        Collection collection2 = this.onBreadcrumbTasks;
        if (collection2 != null) {
            hashCode3 = collection2.hashCode();
        } else {
            hashCode3 = 0;
        }
        Collection collection3 = this.onSessionTasks;
        if (collection3 != null) {
            hashCode4 = collection3.hashCode();
        } else {
            hashCode4 = 0;
        }
        Collection collection4 = this.onSendTasks;
        if (collection4 != null) {
            hashCode5 = collection4.hashCode();
        } else {
            hashCode5 = 0;
        }
        // E.g. collection hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return ((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5;
    }

    @Override
    public final String toString() {
        return "CallbackState(onErrorTasks=" + this.onErrorTasks + ", onBreadcrumbTasks=" + this.onBreadcrumbTasks + ", onSessionTasks=" + this.onSessionTasks + ", onSendTasks=" + this.onSendTasks + ")";
    }

    public final Collection<ErrorDetails> onErrorTasks;

    public final Collection<BreadcrumbTask> onBreadcrumbTasks;

    public final Collection<SessionTask> onSessionTasks;

    public final Collection<Checker> onSendTasks;

    public ValueStore logger;
}
