package dev.taltatia.ui.challenges;

/**
 * The Hilt component implements this to fill the fragment's injected fields.
 */
public interface MemoryBindingShapeFragment_GeneratedInjector {
  void injectMemoryBindingShapeFragment(
      MemoryBindingShapeFragment memoryBindingShapeFragment);
}
