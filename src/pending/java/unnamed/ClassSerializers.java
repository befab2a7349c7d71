/*
 * Builds a lookup from class keys to serializer singletons for 27 built-in types when the class is
 * loaded. The types are String, the primitive scalars and their arrays, the unsigned integer types
 * and their arrays, Unit and Duration. Each key comes from ReflectionHolder.getOrCreateKotlinClass
 * and is paired with the INSTANCE of the matching serializer. MapsKt.toMap then turns the array of
 * pairs into the public map.
 */
package unnamed;

import java.util.Map;

public final class ClassSerializers {
    /**
     * Filled only by the static initializer below. A lookup returns the serializer for a listed
     * class, and a class that is not listed has no entry.
     */
    public static final Map<Filterable2<? extends Object>, ElementSerializer<? extends Object>> serializersByClass;

    static {
        // The array size must equal the number of slots filled below. A slot that is not filled
        // would stay null and be passed on to toMap.
        Pair2[] pairs = new Pair2[27];
        pairs[0] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        // Scalar types are keyed through their primitive TYPE class (Character.TYPE here), not
        // through the boxed wrapper class, while array entries use the primitive array class.
        pairs[1] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Character.TYPE), CharSerializer.INSTANCE);
        pairs[2] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        pairs[3] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Double.TYPE), DoubleSerializer.INSTANCE);
        pairs[4] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        pairs[5] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Float.TYPE), FloatSerializer.INSTANCE);
        pairs[6] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        pairs[7] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Long.TYPE), LongSerializer.INSTANCE);
        pairs[8] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        // Each unsigned type follows its signed scalar and array entries, and then comes its own
        // array type, so every integer width runs scalar, array, unsigned, unsigned array.
        pairs[9] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedLong.class), UnsignedLongSerializer.INSTANCE);
        pairs[10] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedLongArray.class), UnsignedLongArraySerializer.INSTANCE);
        pairs[11] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Integer.TYPE), IntSerializer.INSTANCE);
        pairs[12] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        pairs[13] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedInt.class), UnsignedIntSerializer.INSTANCE);
        pairs[14] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedIntArray.class), UnsignedIntArraySerializer.INSTANCE);
        pairs[15] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Short.TYPE), ShortSerializer.INSTANCE);
        pairs[16] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        pairs[17] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedShort.class), UnsignedShortSerializer.INSTANCE);
        pairs[18] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedShortArray.class), UnsignedShortArraySerializer.INSTANCE);
        pairs[19] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Byte.TYPE), ByteSerializer.INSTANCE);
        pairs[20] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        pairs[21] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedByte.class), UnsignedByteSerializer.INSTANCE);
        pairs[22] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(UnsignedByteArray.class), UnsignedByteArraySerializer.INSTANCE);
        pairs[23] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Boolean.TYPE), BooleanSerializer.INSTANCE);
        pairs[24] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(boolean[].class), BooleanArraySerializer.INSTANCE);
        // Unit and Duration close the list as the only entries that are neither text nor numeric
        // or boolean types.
        pairs[25] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Unit.class), UnitSerializer.INSTANCE);
        pairs[26] = new Pair2(ReflectionHolder.getOrCreateKotlinClass(Duration.class), DurationSerializer.INSTANCE);
        // Adding a type means adding a pair here and growing the array size to match.
        serializersByClass = MapsKt.toMap(pairs);
    }
}
