/*
 * Factory that builds a ProviderBundle from nine providers. On each create, it calls create on
 * eight of them and casts each result to the type ProviderBundle expects. The key provider is
 * passed through LazyProviders.asLazy instead of having create called on it. Constructor
 * parameters follow the same order as the ProviderBundle arguments.
 */
package unnamed;

public final class ProviderBundleFactory implements InstanceProvider {
  public final InstanceProvider dataProvider;
  public final InstanceProvider keyProvider;
  public final InstanceProvider timeoutProvider;
  public final InstanceProvider retryProvider;
  public final InstanceProvider pollProvider;
  public final InstanceProvider cacheProvider;
  public final InstanceProvider clockProvider;
  public final InstanceProvider tokenProvider;
  public final InstanceProvider loggerProvider;

  /**
   * keyProvider must be a DelegateProvider, although the field that holds it is typed as
   * InstanceProvider.
   */
  public ProviderBundleFactory(
      InstanceProvider dataProvider,
      DelegateProvider keyProvider,
      InstanceProvider timeoutProvider,
      InstanceProvider retryProvider,
      InstanceProvider pollProvider,
      InstanceProvider cacheProvider,
      InstanceProvider clockProvider,
      InstanceProvider tokenProvider,
      InstanceProvider loggerProvider) {
    this.dataProvider = dataProvider;
    this.keyProvider = keyProvider;
    this.timeoutProvider = timeoutProvider;
    this.retryProvider = retryProvider;
    this.pollProvider = pollProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.tokenProvider = tokenProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public final Object create() {
    // Providers are called left to right, so one that throws, or returns a value that fails its
    // cast with ClassCastException, stops every provider after it from being called.
    return new ProviderBundle(
        (DataSource) dataProvider.create(),
        LazyProviders.asLazy(keyProvider),
        (TimeoutSettings) timeoutProvider.create(),
        (RetryPolicy) retryProvider.create(),
        (PollScheduler) pollProvider.create(),
        (CacheStore) cacheProvider.create(),
        (ClockSource) clockProvider.create(),
        (TokenStore) tokenProvider.create(),
        (LoggerSink) loggerProvider.create());
  }
}
