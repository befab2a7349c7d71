/*
 * Immutable value holding the five parts of a transport send request, with equals, hashCode and
 * toString over all five. equals accepts any TransportRequest and compares it through its accessor
 * methods, so another implementation with equal parts compares equal.
 */
package unnamed;

public final class SendRequest extends TransportRequest {
  public final TransportContext transportContext;
  public final String transportName;
  public final LoadResult<?> event;
  public final Transformer<?, byte[]> transformer;
  public final LockHolder encoding;

  /**
   * Arguments are stored as given. equals and hashCode call methods on every field, so a null
   * argument makes them throw NullPointerException.
   */
  public SendRequest(
      TransportContext transportContext,
      String transportName,
      LoadResult<?> eventvo,
      Transformer<?, byte[]> transformer,
      LockHolder encoding) {
    this.transportContext = transportContext;
    this.transportName = transportName;
    this.event = eventvo;
    this.transformer = transformer;
    this.encoding = encoding;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof TransportRequest) {
      TransportRequest that = (TransportRequest) obj;
      return this.transportContext.equals(that.transportContext())
          && this.transportName.equals(that.transportName())
          && this.event.equals(that.event())
          && this.transformer.equals(that.transformer())
          && this.encoding.equals(that.encoding());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in the
    // field's hash, so the same values in a different order give a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= transportName.hashCode();
    h$ *= 1000003;
    h$ ^= event.hashCode();
    h$ *= 1000003;
    h$ ^= transformer.hashCode();
    h$ *= 1000003;
    h$ ^= encoding.hashCode();
    return h$;
  }

  @Override
  public final LockHolder encoding() {
    return encoding;
  }

  @Override
  public final LoadResult<?> event() {
    return event;
  }

  @Override
  public final Transformer<?, byte[]> transformer() {
    return transformer;
  }

  @Override
  public final TransportContext transportContext() {
    return transportContext;
  }

  @Override
  public final String transportName() {
    return transportName;
  }

  @Override
  public final String toString() {
    // Produces text of the form SendRequest{transportContext=…, transportName=…, event=…,
    // transformer=…, encoding=…}.
    return "SendRequest{"
        + "transportContext=" + transportContext + ", "
        + "transportName=" + transportName + ", "
        + "event=" + event + ", "
        + "transformer=" + transformer + ", "
        + "encoding=" + encoding
        + "}";
  }


}
