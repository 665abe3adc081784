package dev.taltatia.ui.login;

/**
 * The Hilt component implements this to fill the fragment's injected fields.
 */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
