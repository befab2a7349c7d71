/*
 * Finds how to convert a data class into a resource class, using a list of entries that each pair
 * a source class, a target class and a transcoder. Both lookups are synchronized on the registry
 * and scan the entries in list order. When resourceClass is already assignable from dataClass,
 * both return at once without reading the list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
	public final ArrayList transcoders = new ArrayList();

	@NonNull
	public final synchronized <Z, R> ResourceTranscoder<Z, R> findTranscoder(@NonNull Class<Z> dataClass, @NonNull Class<R> resourceClass) {
		if (resourceClass.isAssignableFrom(dataClass)) {
			ResourceTranscoder resourceTranscoder = CharClassifier.INSTANCE;
			return resourceTranscoder;
		}

		Iterator iterator = this.transcoders.iterator();

		TranscoderEntry entry;
		do {
			if (!iterator.hasNext()) {
				// An empty list, or a list with no matching entry, ends here.
				throw new IllegalArgumentException("No transcoder registered to transcode from " + dataClass + "" + resourceClass);
			}

			entry = (TranscoderEntry) iterator.next();
		} while (!entry.fromClass.isAssignableFrom(dataClass) || !resourceClass.isAssignableFrom(entry.toClass));

		ResourceTranscoder resourceTranscoder = entry.transcoder;
		return resourceTranscoder;
	}

	@NonNull
	public final synchronized ArrayList getTranscodeTypes(@NonNull Class dataClass, @NonNull Class resourceClass) {
		ArrayList result = new ArrayList();
		if (resourceClass.isAssignableFrom(dataClass)) {
			result.add(resourceClass);
			return result;
		}

		Iterator iterator = this.transcoders.iterator();

		while (true) {
			TranscoderEntry entry;
			do {
				do {
					do {
						if (!iterator.hasNext()) {
							return result;
						}

						entry = (TranscoderEntry) iterator.next();
					} while (!entry.fromClass.isAssignableFrom(dataClass));
				} while (!resourceClass.isAssignableFrom(entry.toClass));
			} while (result.contains(entry.toClass));

			// A toClass that was already collected is skipped, so each matching target class
			// appears once, in the order it was first met.
			result.add(entry.toClass);
		}
	}

	public static final class TranscoderEntry<Z, R> {
		public final Class<Z> fromClass;
		public final Class<R> toClass;
		public final ResourceTranscoder<Z, R> transcoder;

		public TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass, @NonNull ResourceTranscoder<Z, R> transcoder) {
			this.fromClass = fromClass;
			this.toClass = toClass;
			this.transcoder = transcoder;
		}
	}
}
