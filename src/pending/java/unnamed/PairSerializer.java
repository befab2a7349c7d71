/*
 * Serializes a pair as two elements. The constructor builds a descriptor named kotlin.Pair with an
 * empty DataSource3 array, and PairDescriptorBuilder fills it with first and second. getFirst and
 * getSecond read a Pair2's fields, and combine rebuilds a Pair2 from a key and a value.
 */
package unnamed;

public final class PairSerializer<K, V> extends unnamed.SerializerBase {
    public final unnamed.ClassDescriptorImpl descriptor;

    public PairSerializer(unnamed.ElementSerializer keySerializer, unnamed.ElementSerializer valueSerializer) {
        super(keySerializer, valueSerializer);
        this.descriptor = CharClassifier.buildClassSerialDescriptor("kotlin.Pair", new unnamed.DataSource3[0], new unnamed.PairDescriptorBuilder(keySerializer, valueSerializer));
    }

    @Override
    public final Object getFirst(Object o) {
        // An argument that is not a Pair2 fails at the cast; a null one fails the check that
        // follows.
        unnamed.Pair2 pair = (unnamed.Pair2) o;
        unnamed.KotlinIntrinsics.checkNotNullParameter(pair, "<this>");
        return pair.first;
    }

    @Override
    public final Object getSecond(Object o) {
        unnamed.Pair2 pair = (unnamed.Pair2) o;
        unnamed.KotlinIntrinsics.checkNotNullParameter(pair, "<this>");
        return pair.second;
    }

    @Override
    public final Object combine(Object key, Object v) {
        return new unnamed.Pair2<>(key, v);
    }

    @Override
    public final unnamed.DataSource3 getDescriptor() {
        return this.descriptor;
    }
}
