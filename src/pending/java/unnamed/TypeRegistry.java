/*
 * Builds one static encoder registry when the class loads. Each listed class is mapped to its
 * encoder in one map and removed from the value-encoder map, and copies of both maps go into a c33
 * together with a fallback.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final c33 registry;
    static {
        HashMap encoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        // static default encoder of the builder
        b33 fallback = ((c33.a) null).a;
        encoders.put(TypeRegistry.class, rj.a);
        // Each removal keeps a class from holding both kinds of encoder; with this map starting
        // empty, it stays empty.
        valueEncoders.remove(TypeRegistry.class);
        encoders.put(FeedState.class, kj.a_4);
        valueEncoders.remove(FeedState.class);
        encoders.put(LongPair.class, TimeRangeEncoder.INSTANCE);
        valueEncoders.remove(LongPair.class);
        encoders.put(ItemSection.class, LogEventEncoder.INSTANCE);
        valueEncoders.remove(ItemSection.class);
        encoders.put(MessageType.class, mj.a_4);
        valueEncoders.remove(MessageType.class);
        encoders.put(SourceHolder.class, StorageMetricsEncoder.INSTANCE);
        valueEncoders.remove(SourceHolder.class);
        encoders.put(sx3.class, sj.a_4);
        valueEncoders.remove(sx3.class);
        registry = new c33(new HashMap<>(encoders), new HashMap<>(valueEncoders), fallback);
    }

    public abstract FeedState getHandler();
}
