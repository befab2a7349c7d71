/*
 * Holds a mutable, initially empty list of registrations; each registration pairs a class with the
 * FileEncoder for that type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class FileEncoderRegistry {
	public final ArrayList registrations = new ArrayList<>();
	public static final class Registration2<T> {
		public final Class<T> type;
		public final FileEncoder<T> handler;
	
		public Registration2(@NonNull Class<T> encodedType, @NonNull FileEncoder<T> handler) {
			this.type = encodedType;
			this.handler = handler;
		}
	}
}
