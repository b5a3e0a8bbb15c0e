/*
 * Turns the fragment_home layout into typed references for its route details, route buttons,
 * status texts and floating action button. inflate builds the tree from that layout and hands its
 * root to bind. bind checks all eight child views by ID, in the order the fields are declared, and
 * only then creates the holder. The first absent view stops binding with an exception naming its
 * ID.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvonix.torch.R;

/**
 * Instances are created only by bind, so all eight public fields are non-null references to views
 * found under rootView.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton changeRouteButton;

  @NonNull
  public final TextView connectionStatusText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final TextView routeCountry;

  @NonNull
  public final LinearLayout routeInfoContainer;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final Button selectRouteButton;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton changeRouteButton, @NonNull TextView connectionStatusText,
      @NonNull FloatingActionButton fab, @NonNull TextView profileStatus,
      @NonNull TextView routeCountry, @NonNull LinearLayout routeInfoContainer,
      @NonNull TextView routeName, @NonNull Button selectRouteButton) {
    this.rootView = rootView;
    this.changeRouteButton = changeRouteButton;
    this.connectionStatusText = connectionStatusText;
    this.fab = fab;
    this.profileStatus = profileStatus;
    this.routeCountry = routeCountry;
    this.routeInfoContainer = routeInfoContainer;
    this.routeName = routeName;
    this.selectRouteButton = selectRouteButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never attaches; when attachToParent is true
    // the code calls parent.addView itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id tracks the view being sought; a failed lookup breaks out with id still set, so the
    // exception names only the first view absent in this order, not every missing one.
    missingId: {
      id = R.id.changeRouteButton;
      ImageButton changeRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRouteButton == null) {
        break missingId;
      }

      id = R.id.connectionStatusText;
      TextView connectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusText == null) {
        break missingId;
      }

      id = R.id.fab;
      // The lookup result is cast to FloatingActionButton on assignment; a view with this ID but
      // of another class fails with ClassCastException rather than the missing-view error.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.profileStatus;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.routeCountry;
      TextView routeCountry = ViewBindings.findChildViewById(rootView, id);
      if (routeCountry == null) {
        break missingId;
      }

      id = R.id.routeInfoContainer;
      LinearLayout routeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoContainer == null) {
        break missingId;
      }

      id = R.id.routeName;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.selectRouteButton;
      Button selectRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRouteButton == null) {
        break missingId;
      }

      // Requires the root view to be a CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, changeRouteButton,
          connectionStatusText, fab, profileStatus, routeCountry, routeInfoContainer, routeName,
          selectRouteButton);
    }
    // For example, if routeName is absent, id holds R.id.routeName here and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
