package dev.taltatia.ui;

/**
 * The Hilt component implements this to fill the fragment's injected fields.
 */
public interface ChallengeFragment_GeneratedInjector {
  void injectChallengeFragment(ChallengeFragment challengeFragment);
}
