/*
 * Builds ServiceBuilder objects for Dagger by taking a Retrofit from the stored provider and
 * passing it to the ServiceBuilder constructor, either through get or directly through
 * newInstance.
 */
package dev.taltatia.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServiceBuilder_Factory implements Factory<ServiceBuilder> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceBuilder_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceBuilder get() {
    // Each call asks the provider once and constructs a new ServiceBuilder, whether or not the
    // provider hands back the same Retrofit.
    return newInstance(retrofitProvider.get());
  }

  public static ServiceBuilder_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceBuilder_Factory(retrofitProvider);
  }

  public static ServiceBuilder newInstance(Retrofit retrofit) {
    return new ServiceBuilder(retrofit);
  }
}
