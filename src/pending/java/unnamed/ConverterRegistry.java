/*
 * Keeps converter entries grouped under string keys, remembering keys in the order they were first
 * requested, and answers which output classes can be produced from a given input class. Both
 * methods are synchronized on the registry, so the key list and the map are read and changed under
 * one lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterRegistry {
  /**
   * findOutputTypes scans keys in this order, so outputs found under earlier keys come first in
   * its result.
   */
  public final ArrayList<String> keys = new ArrayList<>();
  public final HashMap<String, List<ConverterEntry<?, ?>>> listenersByKey = new HashMap<>();

  @NonNull
  public final synchronized List<ConverterEntry<?, ?>> listenersFor(@NonNull String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }
    List<ConverterEntry<?, ?>> listeners = listenersByKey.get(key);
    if (listeners == null) {
      listeners = new ArrayList<>();
      listenersByKey.put(key, listeners);
    }
    return listeners;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final synchronized <T, R> ArrayList<Class<R>> findOutputTypes(@NonNull Class<T> resourceClass,
      @NonNull Class<R> transcodeClass) {
    ArrayList<Class<R>> result = new ArrayList<>();
    for (String key : keys) {
      List<ConverterEntry<?, ?>> converters = listenersByKey.get(key);
      if (converters == null) {
        continue;
      }

      for (ConverterEntry<?, ?> entry : converters) {
        // An entry matches when it accepts the given input class or a supertype of it and produces
        // the requested class or a subtype; duplicates are dropped, e.g. an Object-to-String entry
        // matches input Integer with requested CharSequence.
        if (entry.resourceClass.isAssignableFrom(resourceClass)
            && transcodeClass.isAssignableFrom(entry.transcodeClass)
            && !result.contains(entry.transcodeClass)) {
          result.add((Class<R>) entry.transcodeClass);
        }
      }
    }

    return result;
  }

  /**
   * Pairs an input class and an output class with the converter between them.
   */
  public static final class ConverterEntry<T, R> {
    public final Class<T> resourceClass;
    public final Class<R> transcodeClass;
    public final kc3<T, R> converter;

    public ConverterEntry(
        @NonNull Class<T> resourceClass,
        @NonNull Class<R> transcodeClass,
        kc3<T, R> converter) {
      this.resourceClass = resourceClass;
      this.transcodeClass = transcodeClass;
      this.converter = converter;
    }
  }
}
