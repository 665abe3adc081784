package dev.taltatia.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.network.utils.SettingsManager;

/**
 * Creates a SettingsManager from the Context its provider supplies. The Context is fetched again
 * on every get().
 */
public final class NetworkModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public NetworkModule_ProvideSettingsManagerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsManager get() {
    return provideSettingsManager(contextProvider.get());
  }

  public static NetworkModule_ProvideSettingsManagerFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSettingsManagerFactory(contextProvider);
  }

  public static SettingsManager provideSettingsManager(Context context) {
    // A null SettingsManager from the module method throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSettingsManager(context));
  }
}
