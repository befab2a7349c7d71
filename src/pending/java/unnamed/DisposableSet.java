/*
 * Groups qm0 items so they can be disposed together. add stores an item in an xs2 created on first
 * use, a takes one out without disposing it, remove takes it out and disposes it, and dispose ends
 * the group. Each check of the volatile flag is repeated inside synchronized, so a racing dispose
 * cannot leave an item stored after the table has been detached. Once the group is disposed, add
 * disposes incoming items at once instead of keeping them.
 */
package unnamed;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DisposableSet implements qm0, sm0 {
    public xs2<qm0> disposables;
    public volatile boolean disposed;

    public DisposableSet() {
    }

    /**
     * Tries every slot even after one dispose throws, and skips null slots because instanceof is
     * false for null. A single failure is rethrown through tv0.b, while two or more are wrapped in
     * one CompositeException.
     */
    public static void disposeAll(xs2 set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (Object obj : set.d) {
            if (obj instanceof qm0) {
                try {
                    ((qm0) obj).dispose();
                } catch (Throwable th) {
                    jy3.z(th);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(th);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw tv0.b(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Returns false when the group is disposed, no table exists yet, or the item is absent; a
     * match is removed but not disposed.
     */
    @Override // unnamed.sm0
    public final boolean a(qm0 disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            xs2<qm0> set = this.disposables;
            if (set != null) {
                Object[] objArr = set.d;
                int mask = set.a;
                // open-addressing probe; the entry is removed once found
                int hash = disposable.hashCode() * -1640531527;
                int i = (hash ^ hash >>> 16) & mask;
                Object obj = objArr[i];
                boolean z;
                if (obj == null) {
                    z = false;
                } else {
                    z = true;
                    if (obj.equals(disposable)) {
                        set.b(i, mask, objArr);
                    } else {
                        while (true) {
                            i = (i + 1) & mask;
                            Object obj2 = objArr[i];
                            if (obj2 == null) {
                                z = false;
                                break;
                            }
                            if (obj2.equals(disposable)) {
                                set.b(i, mask, objArr);
                                break;
                            }
                        }
                    }
                }
                if (z) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns true once the item is stored. If the group is already disposed, the item is disposed
     * here and false is returned, so the caller need not dispose it separately.
     */
    public final boolean add(qm0 disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    xs2<qm0> set = this.disposables;
                    if (set == null) {
                        set = new xs2<>();
                        this.disposables = set;
                    }
                    set.a(disposable);
                    return true;
                }
            }
        }
        disposable.dispose();
        return false;
    }

    /**
     * The item is disposed only if a actually found and removed it, so an item outside the group
     * is left running.
     */
    public final boolean remove(qm0 disposable) {
        if (a(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * The table is detached and nulled under the lock, then disposed outside it, so members'
     * dispose code never runs while this monitor is held; later calls return at the first flag
     * check.
     */
    @Override // unnamed.qm0
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        xs2<qm0> set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            set = this.disposables;
            this.disposables = null;
        }
        disposeAll(set);
    }
}
