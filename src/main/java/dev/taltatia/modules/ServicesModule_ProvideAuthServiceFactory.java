package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.network.ServiceBuilder;
import dev.taltatia.openapi.data.api.AuthenticationApi;

/**
 * Supplies the AuthenticationApi made from a ServiceBuilder by the ServicesModule singleton.
 */
public final class ServicesModule_ProvideAuthServiceFactory implements Factory<AuthenticationApi> {
  private final javax.inject.Provider<ServiceBuilder> serviceBuilderProvider;

  public ServicesModule_ProvideAuthServiceFactory(
      javax.inject.Provider<ServiceBuilder> serviceBuilderProvider) {
    this.serviceBuilderProvider = serviceBuilderProvider;
  }

  @Override
  public AuthenticationApi get() {
    // A ServiceBuilder is taken from the provider on every call.
    return provideAuthService(serviceBuilderProvider.get());
  }

  public static ServicesModule_ProvideAuthServiceFactory create(
      javax.inject.Provider<ServiceBuilder> serviceBuilderProvider) {
    return new ServicesModule_ProvideAuthServiceFactory(serviceBuilderProvider);
  }

  public static AuthenticationApi provideAuthService(ServiceBuilder serviceBuilder) {
    // If the module returns null, an exception is thrown rather than null being injected.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAuthService(serviceBuilder));
  }
}
