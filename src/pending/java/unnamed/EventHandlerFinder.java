/*
 * Builds per-listener handler maps from reflected methods of the listener's class. The shared
 * finder looks the class up in one of two HandlerCache maps. On a miss it calls
 * HandlerCache.populate with a fresh map for the kind it needs and a throwaway map for the other,
 * then uses whatever populate put into the fresh map. createMethodHandlers binds one MethodHandler
 * per key, and createSubscriberSets binds a set of Subscriber objects per key. Each call returns a
 * new HashMap tied to the given listener.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public interface EventHandlerFinder {

    /**
     * Fields of an interface are implicitly public static final, so every caller shares this one
     * anonymous implementation.
     */
    EventHandlerFinder finder = new EventHandlerFinder() {

        public final HashMap createMethodHandlers(final Object listener) {
            ConcurrentHashMap methodCache = HandlerCache.methodCache;
            Class type = listener.getClass();
            HashMap handlers = new HashMap<>();
            Map methods = (Map) HandlerCache.methodCache.get(type);
            if (methods == null) {
                // not cached yet: scan the class and fill the cache
                HashMap found = new HashMap<>();
                methods = found;
                HandlerCache.populate(type, found, new HashMap<>());
            }

            // A class with no matching methods gives an empty map, never null.
            if (!methods.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) methods.entrySet()) {
                    MethodHandler handler = new MethodHandler(listener, (Method) entry.getValue());
                    handlers.put(entry.getKey(), handler);
                }
            }

            return handlers;
        }

        // Unlike createMethodHandlers, a key may map to several methods here, so each key gets a
        // set of subscribers.
        public final HashMap createSubscriberSets(final Object listener) {
            ConcurrentHashMap methodCache = HandlerCache.methodCache;
            Class type = listener.getClass();
            HashMap subscribers = new HashMap<>();
            Map methods = (Map) HandlerCache.subscriberCache.get(type);
            if (methods == null) {
                // not cached yet: scan the class and fill the cache
                HashMap found = new HashMap<>();
                methods = found;
                HandlerCache.populate(type, new HashMap<>(), found);
            }

            if (!methods.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) methods.entrySet()) {
                    // A new set per key, so listeners never share subscriber collections.
                    HashSet set = new HashSet<>();
                    for (Method method : (Set<Method>) entry.getValue()) {
                        set.add(new Subscriber(listener, method));
                    }
                    subscribers.put(entry.getKey(), set);
                }
            }

            return subscribers;
        }
    };
}
