/*
 * Declares the hook that performs field injection into a BindEmailFragment.
 */
package com.renvonix.torch.ui.me;

public interface BindEmailFragment_GeneratedInjector {
  void injectBindEmailFragment(BindEmailFragment bindEmailFragment);
}
