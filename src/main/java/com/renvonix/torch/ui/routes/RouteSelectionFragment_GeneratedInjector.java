/*
 * Declares one method that takes a RouteSelectionFragment and fills in its dependencies.
 */
package com.renvonix.torch.ui.routes;

public interface RouteSelectionFragment_GeneratedInjector {
  void injectRouteSelectionFragment(RouteSelectionFragment routeSelectionFragment);
}
