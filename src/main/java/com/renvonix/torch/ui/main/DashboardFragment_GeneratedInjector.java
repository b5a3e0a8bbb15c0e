/*
 * Declares the hook that performs field injection into a DashboardFragment.
 */
package com.renvonix.torch.ui.main;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
