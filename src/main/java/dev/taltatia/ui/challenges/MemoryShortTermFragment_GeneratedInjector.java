package dev.taltatia.ui.challenges;

/**
 * The Hilt component implements this to fill the fragment's injected fields.
 */
public interface MemoryShortTermFragment_GeneratedInjector {
  void injectMemoryShortTermFragment(MemoryShortTermFragment memoryShortTermFragment);
}
