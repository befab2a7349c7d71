/*
 * Reusable wrapper around another Resource. Its getters delegate to the wrapped resource. recycle
 * releases the inner resource and returns the wrapper to POOL unless it is locked; a recycle
 * requested while locked is recorded and completed by unlock.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 A pooled version of {@link Resource} using {@link Pools.Pool} to pool instances.
 */
public final class PooledResource<Z> implements Resource<Z>, Pools.Poolable {
    public static final Pools.Pool POOL =
        Pools.create(
            20,
            new Pools.PoolFactory() {
                @Override
                public final Object create() {
                    return new PooledResource<>();
                }
            });
    public final Verifier.StateVerifier stateVerifier;
    public Resource<Z> resource;
    public boolean locked;
    public boolean recycled;

    public PooledResource() {
        stateVerifier = new Verifier.StateVerifier();
    }

    @NonNull
    @Override
    public final Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @NonNull
    @Override
    public final Z get() {
        return this.resource.get();
    }

    @Override
    public final int getSize() {
        return this.resource.getSize();
    }

    @Override
    public final synchronized void recycle() {
        stateVerifier.verify();
        // The recycled flag is set even while locked so that unlock can finish the deferred
        // recycle; after release, resource is null and the delegating getters must not be called.
        recycled = true;
        if (!locked) {
            resource.recycle();
            resource = null;
            POOL.release(this);
        }
    }

    public final synchronized void unlock() {
        stateVerifier.verify();
        if (locked) {
            locked = false;
            if (recycled) {
                // Both methods are synchronized on this object, so this nested call re-enters the
                // monitor already held.
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @NonNull
    @Override
    public final Verifier.StateVerifier getPoolMetadata() {
        return stateVerifier;
    }
}
