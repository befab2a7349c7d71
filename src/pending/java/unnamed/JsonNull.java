/*
 * Represents the JSON null literal as one shared element whose text is always "null". Its
 * serializer is built lazily on first access by JsonNullSerializerProvider, using
 * LazyMode.PUBLICATION.
 */
package unnamed;

@SerializeWith(with = JsonNullSerializer.class)
public final class JsonNull extends JsonElement {
    public static final JsonNull INSTANCE = new JsonNull();
    public static final String NULL_STRING;
    public static final Lazy<ElementSerializer<Object>> lazySerializer;

    static {
        NULL_STRING = "null";
        lazySerializer = LazyKt.lazy(LazyMode.PUBLICATION, JsonNullSerializerProvider.INSTANCE);
    }

    @Override
    public final String getText() {
        return NULL_STRING;
    }
}
