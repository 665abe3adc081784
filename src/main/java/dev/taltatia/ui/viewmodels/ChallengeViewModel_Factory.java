/*
 * Produces ChallengeViewModel instances whose only dependency is a PatientRepository. The get
 * method asks the stored provider for a repository and passes it to newInstance, which calls the
 * constructor. The create method wraps a provider in a new factory.
 */
package dev.taltatia.ui.viewmodels;

import dagger.internal.Factory;

import dev.taltatia.data.repositories.PatientRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChallengeViewModel_Factory implements Factory<ChallengeViewModel> {
  private final Provider<PatientRepository> patientRepositoryProvider;

  public ChallengeViewModel_Factory(Provider<PatientRepository> patientRepositoryProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public ChallengeViewModel get() {
    // Every call builds a new view model, even if the provider returns the same repository each
    // time.
    return newInstance(patientRepositoryProvider.get());
  }

  public static ChallengeViewModel_Factory create(
      Provider<PatientRepository> patientRepositoryProvider) {
    return new ChallengeViewModel_Factory(patientRepositoryProvider);
  }

  public static ChallengeViewModel newInstance(PatientRepository patientRepository) {
    return new ChallengeViewModel(patientRepository);
  }
}
