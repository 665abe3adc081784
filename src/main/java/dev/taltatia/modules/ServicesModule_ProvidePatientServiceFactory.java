package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dev.taltatia.network.ServiceBuilder;
import dev.taltatia.openapi.data.api.PatientApi;

/**
 * Supplies the PatientApi made from a ServiceBuilder by the ServicesModule singleton.
 */
public final class ServicesModule_ProvidePatientServiceFactory implements Factory<PatientApi> {
  private final javax.inject.Provider<ServiceBuilder> serviceBuilderProvider;

  public ServicesModule_ProvidePatientServiceFactory(
      javax.inject.Provider<ServiceBuilder> serviceBuilderProvider) {
    this.serviceBuilderProvider = serviceBuilderProvider;
  }

  @Override
  public PatientApi get() {
    // A ServiceBuilder is taken from the provider on every call.
    return providePatientService(serviceBuilderProvider.get());
  }

  public static ServicesModule_ProvidePatientServiceFactory create(
      javax.inject.Provider<ServiceBuilder> serviceBuilderProvider) {
    return new ServicesModule_ProvidePatientServiceFactory(serviceBuilderProvider);
  }

  public static PatientApi providePatientService(ServiceBuilder serviceBuilder) {
    // If the module returns null, an exception is thrown rather than null being injected.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.providePatientService(serviceBuilder));
  }
}
