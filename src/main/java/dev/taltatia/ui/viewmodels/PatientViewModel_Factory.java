/*
 * Builds PatientViewModel instances from a PatientRepository and a SettingsManager held as
 * providers. The constructor and create only store the providers. The get method resolves both on
 * each call, repository first, and passes them to newInstance, which calls the PatientViewModel
 * constructor in the same order. The newInstance method can also be called directly with existing
 * objects.
 */
package dev.taltatia.ui.viewmodels;

import dagger.internal.Factory;

import dev.taltatia.data.repositories.PatientRepository;
import dev.taltatia.network.utils.SettingsManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PatientViewModel_Factory implements Factory<PatientViewModel> {
  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public PatientViewModel_Factory(Provider<PatientRepository> patientRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public PatientViewModel get() {
    // A new view model results from each call, even when the providers hand back the same
    // repository and settings objects.
    return newInstance(patientRepositoryProvider.get(), settingsManagerProvider.get());
  }

  public static PatientViewModel_Factory create(
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new PatientViewModel_Factory(patientRepositoryProvider, settingsManagerProvider);
  }

  public static PatientViewModel newInstance(PatientRepository patientRepository,
      SettingsManager settingsManager) {
    return new PatientViewModel(patientRepository, settingsManager);
  }
}
