/*
 * Supplies TokenViewModel instances built around a TokenManager. The get method pulls the manager
 * from the stored provider and forwards it to newInstance, which invokes the TokenViewModel
 * constructor. Only the provider is kept, so the manager is requested again on each get.
 */
package dev.taltatia.ui.viewmodels;

import dagger.internal.Factory;

import dev.taltatia.network.utils.TokenManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TokenViewModel_Factory implements Factory<TokenViewModel> {
  private final Provider<TokenManager> tokenManagerProvider;

  public TokenViewModel_Factory(Provider<TokenManager> tokenManagerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public TokenViewModel get() {
    return newInstance(tokenManagerProvider.get());
  }

  public static TokenViewModel_Factory create(Provider<TokenManager> tokenManagerProvider) {
    return new TokenViewModel_Factory(tokenManagerProvider);
  }

  public static TokenViewModel newInstance(TokenManager tokenManager) {
    // Skips the provider entirely, so a caller can supply a TokenManager it already holds.
    return new TokenViewModel(tokenManager);
  }
}
