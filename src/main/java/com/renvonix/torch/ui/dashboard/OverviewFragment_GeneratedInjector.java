/*
 * Declares the hook that performs field injection into an OverviewFragment.
 */
package com.renvonix.torch.ui.dashboard;

public interface OverviewFragment_GeneratedInjector {
  void injectOverviewFragment(OverviewFragment overviewFragment);
}
