/*
 * Describes an event destination by backend name, priority and optional extras, supplied by
 * subclasses. withPriority copies a context under another priority, and builder() starts new ones
 * at DEFAULT priority.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public abstract class TransportContext {

  /** The backend name. */
  public abstract String getBackendName();

  /** The priority. See {@link Priority}. */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public abstract Priority getPriority();

  /** Extras. Can be null. */
  @Nullable
  public abstract byte[] getExtras();

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public final EventBuilder withPriority(Priority priority) {
    // Backend name and extras are copied from this context, so only the priority differs.
    EventBuilder.Builder builder = builder();
    builder.setBackendName(getBackendName());
    builder.setPriority(priority);
    builder.extras = getExtras();
    return builder.build();
  }

  @Override
  public final String toString() {
    // Extras print as unwrapped Base64, or as an empty string when null, keeping the output on one
    // line.
    return String.format(
        "TransportContext(%s, %s, %s)",
        getBackendName(),
        getPriority(),
        getExtras() == null ? "" : Base64.encodeToString(getExtras(), Base64.NO_WRAP));
  }

  public static EventBuilder.Builder builder() {
    EventBuilder.Builder builder = new EventBuilder.Builder();
    builder.setPriority(Priority.DEFAULT);
    return builder;
  }

  public abstract static class Builder {}
}
