/*
 * Sets the app field of a LoginFragment. The injectMembers method asks the stored provider for an
 * Application and hands it to injectApp, which assigns it to the fragment. The provider is asked
 * again on every injectMembers call.
 */
package dev.taltatia.ui.login;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Application> appProvider;

  public LoginFragment_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Application> appProvider) {
    return new LoginFragment_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectApp(instance, appProvider.get());
  }

  // Writes the field without going through a setter, so app must be reachable from this package.
  public static void injectApp(LoginFragment instance, Application app) {
    instance.app = app;
  }
}
