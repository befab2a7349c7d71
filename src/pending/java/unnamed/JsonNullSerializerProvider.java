/*
 * A zero-argument supplier that returns the shared JsonNullSerializer instance on each call;
 * JsonNull uses it as the initializer of its lazy serializer.
 */
package unnamed;

public final class JsonNullSerializerProvider extends Lambda implements Supplier2 {
    public static final JsonNullSerializerProvider INSTANCE = new JsonNullSerializerProvider();

    public JsonNullSerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return JsonNullSerializer.INSTANCE;
    }
}
