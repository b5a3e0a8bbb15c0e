/*
 * A contract that lets SingletonC inject an Application in one call.
 */
package com.renvonix.torch;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
