/*
 * Declares the hook that performs field injection into a GroupsFragment.
 */
package com.renvonix.torch.ui.dashboard;

public interface GroupsFragment_GeneratedInjector {
  void injectGroupsFragment(GroupsFragment groupsFragment);
}
