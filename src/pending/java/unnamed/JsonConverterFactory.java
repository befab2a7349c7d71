/*
 * Retrofit asks this factory once for each body type. Both directions look up the type's
 * serializer in the module of the configured format, and the request side also carries the media
 * type used for outgoing bodies.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Creates converters between {@code RequestBody}/{@code ResponseBody} and values,
 * using the serializer found for each type.
 */
public final class JsonConverterFactory extends Converter.Factory {

	/**
	 * Used only when building request converters.
	 */
	public final MediaType mediaType;
	public final JsonConfig jsonConfig;

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
												  Annotation[] parameterAnnotations,
												  Annotation[] methodAnnotations,
												  Retrofit retrofit) {
		Intrinsics.f(type, "type");
		Intrinsics.f(parameterAnnotations, "parameterAnnotations");
		Intrinsics.f(methodAnnotations, "methodAnnotations");
		Intrinsics.f(retrofit, "retrofit");
		JsonConfig config = jsonConfig;
		config.getClass();

		// The type comes straight from the Retrofit interface method, so generic parameters reach
		// the serializer lookup.
		TypeInfo serializer = NoopNetworkStatus.serializerFor(config.getFormat().getModule(), type);
		return new SerializingConverter<>(mediaType, serializer, config);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type,
													Annotation[] annotations,
													Retrofit retrofit) {
		Intrinsics.f(type, "type");
		Intrinsics.f(annotations, "annotations");
		Intrinsics.f(retrofit, "retrofit");
		JsonConfig config = jsonConfig;
		config.getClass();

		TypeInfo serializer = NoopNetworkStatus.serializerFor(config.getFormat().getModule(), type);
		// Responses need no media type here, so only the serializer and the config are passed.
		return new DeserializingConverter<>(serializer, config);
	}

	public JsonConverterFactory(MediaType mediaType, JsonConfig.StringConfig jsonConfig) {
		this.mediaType = mediaType;
		this.jsonConfig = jsonConfig;
	}
}
