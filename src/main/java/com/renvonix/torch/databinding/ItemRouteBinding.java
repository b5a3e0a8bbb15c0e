/*
 * Gives typed access to the views of the item_route layout: a MaterialCardView holding two icons
 * and two text views. inflate builds the tree, and bind resolves checkIcon, locationIcon,
 * routeCountry and routeName in that order. bind returns the binding only when all four exist and
 * otherwise throws with the name of the first missing one.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvonix.torch.R;

public final class ItemRouteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView routeCountry;

  @NonNull
  public final TextView routeName;

  private ItemRouteBinding(@NonNull MaterialCardView rootView, @NonNull ImageView checkIcon,
      @NonNull ImageView locationIcon, @NonNull TextView routeCountry,
      @NonNull TextView routeName) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.locationIcon = locationIcon;
    this.routeCountry = routeCountry;
    this.routeName = routeName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the card gets no layout params from a container; the three-argument form
    // with a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the card the parent's layout params while still
    // returning the card itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.routeCountry;
      TextView routeCountry = ViewBindings.findChildViewById(rootView, id);
      if (routeCountry == null) {
        break missingId;
      }

      id = R.id.routeName;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      return new ItemRouteBinding((MaterialCardView) rootView, checkIcon, locationIcon,
          routeCountry, routeName);
    }
    // id still holds the lookup that failed, since each break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
