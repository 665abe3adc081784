/*
 * Creates AuthViewModel instances for Dagger from three providers: an AuthRepository, a
 * SettingsManager and the CoroutineDispatcher the view model receives as its main dispatcher. The
 * constructor and create only keep the providers. The get method resolves all three and forwards
 * them to newInstance, whose parameter order matches the AuthViewModel constructor. The
 * newInstance method can also be called with objects that already exist, skipping the providers.
 */
package dev.taltatia.ui.viewmodels;

import dagger.internal.Factory;

import dev.taltatia.data.repositories.AuthRepository;
import dev.taltatia.network.utils.SettingsManager;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  // Typed only as CoroutineDispatcher, so the dispatcher that arrives is decided by whatever
  // binding feeds this provider, not by this class.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public AuthViewModel get() {
    // Providers are queried in argument order, repository first and dispatcher last, and a new
    // view model is built on every call.
    return newInstance(authRepositoryProvider.get(), settingsManagerProvider.get(), mainDispatcherProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, settingsManagerProvider, mainDispatcherProvider);
  }

  public static AuthViewModel newInstance(AuthRepository authRepository,
      SettingsManager settingsManager, CoroutineDispatcher mainDispatcher) {
    return new AuthViewModel(authRepository, settingsManager, mainDispatcher);
  }
}
