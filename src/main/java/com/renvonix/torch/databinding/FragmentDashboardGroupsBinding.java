/*
 * Turns the fragment_dashboard_groups layout into typed references. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds the RecyclerView and the TextView by ID
 * and keeps them, with the root, in one immutable holder. Callers use the public fields and show
 * getRoot().
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvonix.torch.R;

public final class FragmentDashboardGroupsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView statusText;

  private FragmentDashboardGroupsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView container, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.container = container;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters and the view is
    // added by hand below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_dashboard_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardGroupsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the absent view; container
    // is checked first, so if both views are absent the error names container.
    missingId: {
      id = R.id.container;
      RecyclerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Requires the layout's root to be a CoordinatorLayout, otherwise this cast throws.
      return new FragmentDashboardGroupsBinding((CoordinatorLayout) rootView, container,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
