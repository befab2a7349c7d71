/*
 * Converts a value by passing it, the stored content type and the stored converter to
 * serializer.serialize, returning that result unchanged.
 */
package unnamed;

import okhttp3.MediaType;

import retrofit2.Converter;

public final class SerializingConverter<T> implements Converter {

    public final JsonConfig serializer;
    public final MediaType contentType;
    public final Schema<T> converter;

    public SerializingConverter(MediaType contentType, ElementSerializer b, JsonConfig serializer) {
        super();
        this.contentType = contentType;
        // The ElementSerializer argument becomes the converter used in every convert call.
        this.converter = b;
        this.serializer = serializer;
    }

    @Override
    public Object convert(Object value) {
        Schema<T> converter = this.converter;
        return serializer.serialize(contentType, converter, value);
    }
}
