/*
 * Immutable value holding three clock readings, exposed through the TimeSource getters:
 * getPosition returns epochMillis, getDuration elapsedRealtime and getTimestamp uptimeMillis.
 * Equality compares these three values with any TimeSource through its getters, and the hash
 * combines all three.
 */
package unnamed;

public final class StartupTimeInfo extends TimeSource {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTimeInfo(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public long getPosition() {
    return epochMillis;
  }

  @Override
  public long getDuration() {
    return elapsedRealtime;
  }

  @Override
  public long getTimestamp() {
    return uptimeMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof TimeSource) {
      TimeSource that = (TimeSource) o;
      return this.epochMillis == that.getPosition()
          && this.elapsedRealtime == that.getDuration()
          && this.uptimeMillis == that.getTimestamp();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each long is folded by XORing its high 32 bits into its low ones, and the compound
    // assignment keeps only the low 32 bits. Multiplying by 1000003 between fields makes their
    // order matter.
    h$ ^= (epochMillis >>> 32) ^ epochMillis;
    h$ *= 1000003;
    h$ ^= (elapsedRealtime >>> 32) ^ elapsedRealtime;
    h$ *= 1000003;
    h$ ^= (uptimeMillis >>> 32) ^ uptimeMillis;
    return h$;
  }

  @Override
  public String toString() {
    return "StartupTime{"
        + "epochMillis="
        + epochMillis
        + ", elapsedRealtime="
        + elapsedRealtime
        + ", uptimeMillis="
        + uptimeMillis
        + "}";
  }
}
