package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.data.repositories.AuthRepository;
import dev.taltatia.openapi.data.api.AuthenticationApi;
import dev.taltatia.openapi.data.api.UserApi;

/**
 * Builds the AuthRepository from the AuthenticationApi and UserApi providers through the
 * RepositoryModule singleton.
 */
public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final javax.inject.Provider<AuthenticationApi> authServicesProvider;

  private final javax.inject.Provider<UserApi> userServicesProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(
      javax.inject.Provider<AuthenticationApi> authServicesProvider,
      javax.inject.Provider<UserApi> userServicesProvider) {
    this.authServicesProvider = authServicesProvider;
    this.userServicesProvider = userServicesProvider;
  }

  @Override
  public AuthRepository get() {
    // The authentication API is requested before the user API. Each get() asks both providers
    // again, so instance reuse depends on how they are bound.
    return provideAuthRepository(authServicesProvider.get(), userServicesProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      javax.inject.Provider<AuthenticationApi> authServicesProvider,
      javax.inject.Provider<UserApi> userServicesProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(authServicesProvider, userServicesProvider);
  }

  public static AuthRepository provideAuthRepository(AuthenticationApi authServices,
      UserApi userServices) {
    // A null repository from the module throws here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(authServices, userServices));
  }
}
