package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Turns the OkHttpClient from its provider into a Retrofit instance through the NetworkModule
 * singleton.
 */
public final class NetworkModule_ProvideRetrofitClientFactory implements Factory<Retrofit> {
  private final javax.inject.Provider<OkHttpClient> okHttpProvider;

  public NetworkModule_ProvideRetrofitClientFactory(
      javax.inject.Provider<OkHttpClient> okHttpProvider) {
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitClient(okHttpProvider.get());
  }

  public static NetworkModule_ProvideRetrofitClientFactory create(
      javax.inject.Provider<OkHttpClient> okHttpProvider) {
    return new NetworkModule_ProvideRetrofitClientFactory(okHttpProvider);
  }

  public static Retrofit provideRetrofitClient(OkHttpClient okHttp) {
    // A null Retrofit from the module fails at once with an exception.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitClient(okHttp));
  }
}
