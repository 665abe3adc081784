/*
 * Supplies AuthAuthenticator objects to Dagger. The get method resolves a TokenManager and a
 * Logbook from the two stored providers and hands both to newInstance, which calls the
 * AuthAuthenticator constructor in that same argument order. The constructor and create only store
 * the providers, so nothing is resolved until get runs.
 */
package dev.taltatia.network.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.zalando.logbook.Logbook;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthAuthenticator_Factory implements Factory<AuthAuthenticator> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<Logbook> logbookProvider;

  public AuthAuthenticator_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<Logbook> logbookProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.logbookProvider = logbookProvider;
  }

  @Override
  public AuthAuthenticator get() {
    // Java evaluates arguments left to right, so the token manager provider is asked before the
    // logbook provider on every call.
    return newInstance(tokenManagerProvider.get(), logbookProvider.get());
  }

  public static AuthAuthenticator_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<Logbook> logbookProvider) {
    return new AuthAuthenticator_Factory(tokenManagerProvider, logbookProvider);
  }

  public static AuthAuthenticator newInstance(TokenManager tokenManager, Logbook logbook) {
    return new AuthAuthenticator(tokenManager, logbook);
  }
}
