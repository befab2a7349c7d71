package unnamed;

import java.io.Serializable;

/**
 * Serializable base whose nested deprecated subclasses are instantiated once during static
 * initialization.
 */
public class LegacyHolder implements Serializable {
  private static final long serialVersionUID = 0x2;

  // Creates one instance of each subclass when the class is loaded.
  static {
    new LegacyFirst();
    new LegacySecond();
  }

  @Deprecated
  public static final class LegacyFirst extends LegacyBase {}

  @Deprecated
  public static final class LegacySecond extends LegacyBase {}

  /**
   * Both concrete subclasses extend this, so each is also a LegacyHolder and Serializable.
   */
  @Deprecated
  public abstract static class LegacyBase extends LegacyHolder {}
}
