/*
 * Sets the app field of a ChallengeFragment. The injectMembers method takes an Application from
 * the stored provider and passes it to the static injectApp, which writes it straight into the
 * field. Nothing here sets that field until one of these two methods is called on the fragment.
 */
package dev.taltatia.ui;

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
public final class ChallengeFragment_MembersInjector implements MembersInjector<ChallengeFragment> {
  private final Provider<Application> appProvider;

  public ChallengeFragment_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<ChallengeFragment> create(Provider<Application> appProvider) {
    return new ChallengeFragment_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(ChallengeFragment instance) {
    injectApp(instance, appProvider.get());
  }

  // Assigns the field directly, so app cannot be private to ChallengeFragment.
  public static void injectApp(ChallengeFragment instance, Application app) {
    instance.app = app;
  }
}
