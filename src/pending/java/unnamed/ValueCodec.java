package unnamed;

/**
 * Turns stored values into strings and back, per key.
 */
public interface ValueCodec extends CodecBase {

    /**
     * Encodes the given value for the given key.
     *
     * @param key   the key at which the value is stored
     * @param value the value to be encoded
     * @param <T>   the value type
     * @return the encoded value
     */
    <T> String encodeValue(Schema<? super T> key, T value);

    /**
     * Decodes the given serialized value for the given key.
     *
     * @param key        the key at which the value is stored
     * @param serialized the encoded value
     * @param <T>        the value type
     * @return a decoded value for the key
     */
    <T> T decodeValue(KeyedQuery<T> key, String serialized);

}
