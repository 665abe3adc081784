package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.network.utils.AuthAuthenticator;
import dev.taltatia.network.utils.TokenManager;

import org.zalando.logbook.Logbook;

/**
 * Builds an AuthAuthenticator from a TokenManager and a Logbook. It holds no module instance and
 * calls the NetworkModule singleton instead.
 */
public final class NetworkModule_ProvideAuthAuthenticatorFactory implements Factory<AuthAuthenticator> {
  private final javax.inject.Provider<TokenManager> tokenManagerProvider;

  private final javax.inject.Provider<Logbook> logbookProvider;

  public NetworkModule_ProvideAuthAuthenticatorFactory(
      javax.inject.Provider<TokenManager> tokenManagerProvider,
      javax.inject.Provider<Logbook> logbookProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.logbookProvider = logbookProvider;
  }

  @Override
  public AuthAuthenticator get() {
    // Both providers are asked on every call, so sharing of TokenManager and Logbook depends on
    // how they are bound.
    return provideAuthAuthenticator(tokenManagerProvider.get(), logbookProvider.get());
  }

  public static NetworkModule_ProvideAuthAuthenticatorFactory create(
      javax.inject.Provider<TokenManager> tokenManagerProvider,
      javax.inject.Provider<Logbook> logbookProvider) {
    return new NetworkModule_ProvideAuthAuthenticatorFactory(tokenManagerProvider, logbookProvider);
  }

  public static AuthAuthenticator provideAuthAuthenticator(TokenManager tokenManager,
      Logbook logbook) {
    // A null authenticator throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthAuthenticator(tokenManager, logbook));
  }
}
