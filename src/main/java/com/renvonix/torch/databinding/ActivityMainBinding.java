/*
 * Binds a CoordinatorLayout-rooted layout to typed fields for an app bar layout, a toolbar, a tab
 * layout, a linear layout and a bottom navigation view, plus the root itself. inflate builds the
 * tree and passes the root to bind. bind must find each child view before the private constructor
 * runs, and otherwise throws naming the first missing one.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.renvonix.torch.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout dashboardTabContainer;

  @NonNull
  public final TabLayout dashboardTabLayout;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout container,
      @NonNull LinearLayout dashboardTabContainer, @NonNull TabLayout dashboardTabLayout,
      @NonNull BottomNavigationView navView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.dashboardTabContainer = dashboardTabContainer;
    this.dashboardTabLayout = dashboardTabLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout root itself. A true attachToParent then adds
    // it with addView, so it requires a parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Any lookup returning null breaks out with id naming it. The root cast below is not a lookup,
    // so it cannot break out.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so it is not checked for null,
      // and a root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.dashboardTabContainer;
      LinearLayout dashboardTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTabContainer == null) {
        break missingId;
      }

      id = R.id.dashboardTabLayout;
      TabLayout dashboardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTabLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, appbarLayout, container,
          dashboardTabContainer, dashboardTabLayout, navView, toolbar);
    }
    // With the root skipped, the message can only name appbar_layout, dashboardTabContainer,
    // dashboardTabLayout, nav_view or toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
