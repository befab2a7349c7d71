package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Factory-backed object pools that mark pooled objects as released or in use.
 */
public final class Pools {

    /**
     * It is stateless and ignores its argument, so the unchecked cast in create lets this one
     * instance serve every element type.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public final void reset(@NonNull Object t) {}
    };

    /**
     * Returns a thread-safe pool of the given capacity whose objects are created by the factory and
     * are not reset on release.
     *
     * @param maxPoolSize the capacity of the pool
     * @param factory the factory which creates the pool-managed objects
     * @param <T> the class' type
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Pool<T> create(int maxPoolSize, @NonNull PoolFactory<T> factory) {
        // The backing SynchronizedPool serializes acquire and release. maxPoolSize caps only how
        // many idle objects are kept, not how many the factory makes. androidx rejects a size of
        // zero or less with IllegalArgumentException.
        return new Pool<>(new androidx.core.util.Pools.SynchronizedPool<>(maxPoolSize), factory, (Resetter<T>) noOpResetter);
    }

    /**
     * An object whose release state is tracked while it moves in and out of a pool.
     */
    public interface Poolable {

        @NonNull
        StateVerifier getPoolMetadata();
    }

    /**
     * Factory class that creates a pool's new object.
     *
     * @param <T> the class' type
     */
    public interface PoolFactory<T> {

        /**
         * Returns a new object.
         *
         * @return the new object
         */
        T create();

    }

    /**
     * A resetter to be called whenever an object is released to be reused. This can be used to reset
     * non-identity states of the object or to dereference the state to reduce long references.
     *
     * @param <T> the class' type
     */
    public interface Resetter<T> {

        /**
         * @param t the object being released for reuse; guaranteed to be non-null
         */
        void reset(@NonNull T t);

    }

    /**
     * The pool returned by {@link Pools#create}, which marks objects as released or acquired.
     *
     * @param <T> the class' type
     */
    public static final class Pool<T> implements androidx.core.util.Pools.Pool<T> {

        public final androidx.core.util.Pools.Pool<T> pool;

        public final PoolFactory<T> factory;

        public final Resetter<T> resetter;

        /**
         * Instantiates a new pool with the given prerequisites.
         *
         * @param pool        the backing thread-safe object pool
         * @param factory     the factory which creates the pool-managed objects
         * @param resetter    the object to run to reset the object's state when releasing
         */
        public Pool(@NonNull androidx.core.util.Pools.SynchronizedPool<T> pool,
                    @NonNull PoolFactory<T> factory,
                    @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final boolean release(@NonNull T instance) {
            // The object is marked released and reset before it is handed back. If the backing
            // pool is full it returns false and drops the object, but the object stays marked and
            // reset. Releasing an object that is already pooled makes androidx throw
            // IllegalStateException after the marking has happened.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolMetadata().isReleased = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }

        @Override
        public final T acquire() {
            T result = pool.acquire();
            // Null means the pool is empty, so a new object is made instead of waiting.
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    result.getClass().toString();
                }
            }
            // Reused and newly created objects both leave here marked as in use.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolMetadata().isReleased = false;
            }
            return result;
        }

    }

}
