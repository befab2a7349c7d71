/*
 * Encodes an object into a byte stream by looking up an ObjectEncoder registered for the object's
 * exact runtime class. That encoder writes through an EncodingContext, which carries the stream
 * and all three encoder tables, so nested values can be dispatched in the same way.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DataEncoder {
	public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
	public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
	public final ObjectEncoder<Object> fallbackEncoder;

	public DataEncoder(
		HashMap objectEncoders,
		HashMap valueEncoders,
		UnknownTypeEncoder fallbackEncoder) {
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
	}

	public final void encode(
		@NonNull ByteArrayOutputStream os, @NonNull Object obj
	) throws IOException {
		final EncodingContext context = new EncodingContext(os, this.objectEncoders, this.valueEncoders, this.fallbackEncoder);
		if (obj != null) {
			// The lookup uses getClass() exactly, so a subclass with no registration of its own
			// fails even when its parent class is registered. A null object writes nothing.
			final ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) this.objectEncoders.get(obj.getClass());
			if (encoder == null) {
				throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
			}
			encoder.encode(obj, context);
		}
	}

	public static final class Configurator implements SelfTyped<Configurator> {
		public static final UnknownTypeEncoder DEFAULT_FALLBACK_ENCODER = new UnknownTypeEncoder();
	}
}
