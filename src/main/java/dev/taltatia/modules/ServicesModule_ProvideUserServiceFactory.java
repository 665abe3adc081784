package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.network.ServiceBuilder;
import dev.taltatia.openapi.data.api.UserApi;

/**
 * Supplies the UserApi made from a ServiceBuilder by the ServicesModule singleton.
 */
public final class ServicesModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final javax.inject.Provider<ServiceBuilder> serviceBuilderProvider;

  public ServicesModule_ProvideUserServiceFactory(
      javax.inject.Provider<ServiceBuilder> serviceBuilderProvider) {
    this.serviceBuilderProvider = serviceBuilderProvider;
  }

  @Override
  public UserApi get() {
    // A ServiceBuilder is taken from the provider on every call.
    return provideUserService(serviceBuilderProvider.get());
  }

  public static ServicesModule_ProvideUserServiceFactory create(
      javax.inject.Provider<ServiceBuilder> serviceBuilderProvider) {
    return new ServicesModule_ProvideUserServiceFactory(serviceBuilderProvider);
  }

  public static UserApi provideUserService(ServiceBuilder serviceBuilder) {
    // If the module returns null, an exception is thrown rather than null being injected.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideUserService(serviceBuilder));
  }
}
