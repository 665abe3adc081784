package dev.taltatia.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.zalando.logbook.Logbook;

public final class NetworkModule_ProvideLogbookFactory implements Factory<Logbook> {
  @Override
  public Logbook get() {
    return provideLogbook();
  }

  public static NetworkModule_ProvideLogbookFactory create() {
    // With no dependencies, one shared factory serves every caller. The holder class creates it on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static Logbook provideLogbook() {
    // A null Logbook from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLogbook());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideLogbookFactory INSTANCE = new NetworkModule_ProvideLogbookFactory();
  }
}
