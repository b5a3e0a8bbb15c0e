/*
 * Turns the fragment_home_overview layout into typed references for its connection controls, route
 * details, status chip and system proxy card. inflate builds the tree from that layout and passes
 * its root to bind. bind looks up thirteen child views by underscored ID in a fixed order and
 * builds the holder only when all are found. Unlike the coordinator-based bindings, the root here
 * is a ScrollView, and getRoot() returns it with that type.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renvonix.torch.R;

public final class FragmentHomeOverviewBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to ScrollView, so binding a tree whose root is
   * another type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Shares its field name with FragmentHomeBinding's, but it is bound from
   * R.id.change_route_button, not R.id.changeRouteButton, so this layout must define the
   * underscored ID.
   */
  @NonNull
  public final ImageButton changeRouteButton;

  @NonNull
  public final Button checkProxyButton;

  @NonNull
  public final Button connectionButton;

  @NonNull
  public final LinearLayout connectionStatusContainer;

  @NonNull
  public final TextView connectionStatusText;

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

  @NonNull
  public final TextView statusChip;

  @NonNull
  public final MaterialCardView systemProxyCard;

  @NonNull
  public final SwitchMaterial systemProxySwitch;

  /**
   * Private: only bind calls it, after all thirteen lookups return non-null.
   */
  private FragmentHomeOverviewBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton changeRouteButton, @NonNull Button checkProxyButton,
      @NonNull Button connectionButton, @NonNull LinearLayout connectionStatusContainer,
      @NonNull TextView connectionStatusText, @NonNull TextView profileStatus,
      @NonNull TextView routeCountry, @NonNull LinearLayout routeInfoContainer,
      @NonNull TextView routeName, @NonNull Button selectRouteButton, @NonNull TextView statusChip,
      @NonNull MaterialCardView systemProxyCard, @NonNull SwitchMaterial systemProxySwitch) {
    this.rootView = rootView;
    this.changeRouteButton = changeRouteButton;
    this.checkProxyButton = checkProxyButton;
    this.connectionButton = connectionButton;
    this.connectionStatusContainer = connectionStatusContainer;
    this.connectionStatusText = connectionStatusText;
    this.profileStatus = profileStatus;
    this.routeCountry = routeCountry;
    this.routeInfoContainer = routeInfoContainer;
    this.routeName = routeName;
    this.selectRouteButton = selectRouteButton;
    this.statusChip = statusChip;
    this.systemProxyCard = systemProxyCard;
    this.systemProxySwitch = systemProxySwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The ID is written to id before each lookup, so when a lookup returns null the break carries
    // that ID out of the block and later views are not searched.
    missingId: {
      id = R.id.change_route_button;
      ImageButton changeRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (changeRouteButton == null) {
        break missingId;
      }

      id = R.id.check_proxy_button;
      Button checkProxyButton = ViewBindings.findChildViewById(rootView, id);
      if (checkProxyButton == null) {
        break missingId;
      }

      id = R.id.connection_button;
      Button connectionButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionButton == null) {
        break missingId;
      }

      id = R.id.connection_status_container;
      LinearLayout connectionStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusContainer == null) {
        break missingId;
      }

      id = R.id.connection_status_text;
      TextView connectionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusText == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.route_country;
      TextView routeCountry = ViewBindings.findChildViewById(rootView, id);
      if (routeCountry == null) {
        break missingId;
      }

      id = R.id.route_info_container;
      LinearLayout routeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoContainer == null) {
        break missingId;
      }

      id = R.id.route_name;
      TextView routeName = ViewBindings.findChildViewById(rootView, id);
      if (routeName == null) {
        break missingId;
      }

      id = R.id.select_route_button;
      Button selectRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (selectRouteButton == null) {
        break missingId;
      }

      // statusChip is a plain TextView here; any view registered under this ID must be a TextView
      // or a subclass, or the assignment's cast throws.
      id = R.id.status_chip;
      TextView statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.system_proxy_card;
      MaterialCardView systemProxyCard = ViewBindings.findChildViewById(rootView, id);
      if (systemProxyCard == null) {
        break missingId;
      }

      id = R.id.system_proxy_switch;
      SwitchMaterial systemProxySwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemProxySwitch == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The argument order must match the
      // constructor's, since several arguments share the Button or TextView type and would be
      // swapped silently.
      return new FragmentHomeOverviewBinding((ScrollView) rootView, changeRouteButton,
          checkProxyButton, connectionButton, connectionStatusContainer, connectionStatusText,
          profileStatus, routeCountry, routeInfoContainer, routeName, selectRouteButton, statusChip,
          systemProxyCard, systemProxySwitch);
    }
    // For example, with connection_button absent, change_route_button and check_proxy_button have
    // already been found, id holds R.id.connection_button, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
