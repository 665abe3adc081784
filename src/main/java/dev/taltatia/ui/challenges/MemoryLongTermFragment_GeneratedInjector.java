package dev.taltatia.ui.challenges;

/**
 * The Hilt component implements this to fill the fragment's injected fields.
 */
public interface MemoryLongTermFragment_GeneratedInjector {
  void injectMemoryLongTermFragment(MemoryLongTermFragment memoryLongTermFragment);
}
