/*
 * Keeps up to four reusable FinderState objects for collecting methods. obtain takes a pooled
 * state or creates one, and the caller fills it. release copies out the results, clears the state
 * and returns it to the pool, dropping it when all four slots are taken. Both pool operations lock
 * the pool array.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class MethodFinderPool {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final MethodFinderPool.FinderState[] pool = new MethodFinderPool.FinderState[4];

    public static MethodFinderPool.FinderState obtain() {
        synchronized(pool) {
            int length = pool.length;

            for(int index = 0; index < length; ++index) {
                MethodFinderPool.FinderState state = pool[index];
                if (state != null) {
                    pool[index] = null;
                    return state;
                }
            }
        }

        return new MethodFinderPool.FinderState();
    }

    public static ArrayList release(MethodFinderPool.FinderState finderState) {
        // Results are copied before clearing because the state can go to another caller as soon as
        // it is back in the pool.
        ArrayList returnValue = new ArrayList(finderState.results);
        finderState.results.clear();
        finderState.methodsByName.clear();
        finderState.matches.clear();
        finderState.keyBuilder.setLength(0);
        finderState.targetClass = null;
        finderState.finished = false;
        synchronized(pool) {
            int length = pool.length;

            // Put the state back into the first free slot, if any
            for(int index = 0; index < length; ++index) {
                if (pool[index] == null) {
                    pool[index] = finderState;
                    break;
                }
            }

            return returnValue;
        }
    }

    public static final class FinderState {
        public final ArrayList results;
        public final HashMap methodsByName;
        public final HashMap matches;
        public final StringBuilder keyBuilder;
        public Class<?> targetClass;
        public boolean finished;

        public FinderState() {
            this.results = new ArrayList();
            this.methodsByName = new HashMap();
            this.matches = new HashMap();
            this.keyBuilder = new StringBuilder(128);
        }

        /**
         * Keeps the most derived declaring class for each method name and event type, keyed as in
         * "handle>java.lang.String". If Base is seen before Sub, Base.isAssignableFrom(Sub) holds,
         * so Sub replaces it and true is returned. If Sub is seen first and Base later, Sub is
         * restored and false is returned.
         */
        public final boolean addIfMoreSpecific(Method method, Class<?> eventType) {
            StringBuilder builder = this.keyBuilder;
            builder.setLength(0);
            String key = builder.append(method.getName()).append('>').append(eventType.getName()).toString();
            Class methodClass = method.getDeclaringClass();
            Class existing = (Class) this.matches.put(key, methodClass);
            if (existing == null) {
                return true;
            } else if (existing.isAssignableFrom(methodClass)) {
                return true;
            } else {
                this.matches.put(key, existing);
                return false;
            }
        }
    }
}
