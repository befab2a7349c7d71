package unnamed;

/**
 * The default implementation of {@link AbstractProvider}.
 *
 * <p>A shared instance is available via {@link #INSTANCE}.
 */
public final class DefaultProvider extends AbstractProvider {

  public static final DefaultProvider INSTANCE = new DefaultProvider();

  public DefaultProvider() {}

  public DefaultProvider(int i) {}
}
