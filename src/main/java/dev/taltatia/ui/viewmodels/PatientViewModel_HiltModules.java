package dev.taltatia.ui.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PatientViewModel_HiltModules {
  private PatientViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns. If they drift apart, the key
     * set and the map no longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("dev.taltatia.ui.viewmodels.PatientViewModel")
    public abstract ViewModel binds(PatientViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "dev.taltatia.ui.viewmodels.PatientViewModel";
    }
  }
}
