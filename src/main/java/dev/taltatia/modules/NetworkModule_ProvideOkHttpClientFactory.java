package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.network.utils.AuthAuthenticator;
import dev.taltatia.network.utils.AuthInterceptor;

import okhttp3.OkHttpClient;

import org.zalando.logbook.Logbook;

/**
 * Assembles the OkHttpClient from the auth interceptor, the auth authenticator and the Logbook
 * through the NetworkModule singleton.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final javax.inject.Provider<AuthInterceptor> authInterceptorProvider;

  private final javax.inject.Provider<AuthAuthenticator> authAuthenticatorProvider;

  private final javax.inject.Provider<Logbook> logbookProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      javax.inject.Provider<AuthInterceptor> authInterceptorProvider,
      javax.inject.Provider<AuthAuthenticator> authAuthenticatorProvider,
      javax.inject.Provider<Logbook> logbookProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.authAuthenticatorProvider = authAuthenticatorProvider;
    this.logbookProvider = logbookProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in parameter order: interceptor, then authenticator, then Logbook.
    // Each get() asks all three again, so reuse of those objects depends on their bindings.
    return provideOkHttpClient(authInterceptorProvider.get(), authAuthenticatorProvider.get(), logbookProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      javax.inject.Provider<AuthInterceptor> authInterceptorProvider,
      javax.inject.Provider<AuthAuthenticator> authAuthenticatorProvider,
      javax.inject.Provider<Logbook> logbookProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(authInterceptorProvider, authAuthenticatorProvider, logbookProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor,
      AuthAuthenticator authAuthenticator, Logbook logbook) {
    // A null client from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(authInterceptor, authAuthenticator, logbook));
  }
}
