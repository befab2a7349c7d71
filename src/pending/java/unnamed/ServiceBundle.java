/*
 * Immutable holder grouping a config source, a stats source and two task holders, one for
 * ConfigValues and one for RequestFactory, all set once in the constructor.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ServiceBundle {
  public final ConfigSource authRepository;
  public final StatsSource settingsStore;
  public final TaskHolder<ConfigValues> userStateFlow;
  public final TaskHolder<RequestFactory> profileFlow;

  public ServiceBundle(@NonNull ConfigSource authRepository, @NonNull StatsSource settingsStore, @NonNull TaskHolder<ConfigValues> userStateFlow, @NonNull TaskHolder<RequestFactory> profileFlow) {
    this.authRepository = authRepository;
    this.settingsStore = settingsStore;
    this.userStateFlow = userStateFlow;
    this.profileFlow = profileFlow;
  }
}
