/*
 * Turns the fragment_dashboard_overview layout into typed references for its cards, lists, switch,
 * and traffic and status texts. Either inflate overload builds the tree from that layout and
 * passes its root to bind. bind looks up all eighteen child views by ID in a fixed order and stops
 * at the first one that is absent. Only when every lookup succeeds does bind build the holder, so
 * a returned binding never has a null field; the holder only keeps references and sets no view
 * state.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renvonix.torch.R;

/**
 * Each public field is final and set once in the private constructor, so the references stay fixed
 * for the life of the binding even when the views themselves change.
 */
public final class FragmentDashboardOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it as a CoordinatorLayout rather
   * than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView clashModeCard;

  @NonNull
  public final RecyclerView clashModeList;

  /**
   * Under the same R.id.container name this layout holds a NestedScrollView, while the groups
   * layout binds a RecyclerView; the field type follows whichever layout bind reads.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextView downlinkText;

  @NonNull
  public final TextView downlinkTotalText;

  @NonNull
  public final TextView goroutinesText;

  @NonNull
  public final TextView inboundConnectionsText;

  @NonNull
  public final TextView memoryText;

  @NonNull
  public final TextView outboundConnectionsText;

  @NonNull
  public final MaterialCardView profileCard;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialCardView systemProxyCard;

  @NonNull
  public final SwitchMaterial systemProxySwitch;

  @NonNull
  public final LinearLayout trafficContainer;

  @NonNull
  public final TextView uplinkText;

  @NonNull
  public final TextView uplinkTotalText;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentDashboardOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView clashModeCard, @NonNull RecyclerView clashModeList,
      @NonNull NestedScrollView container, @NonNull TextView downlinkText,
      @NonNull TextView downlinkTotalText, @NonNull TextView goroutinesText,
      @NonNull TextView inboundConnectionsText, @NonNull TextView memoryText,
      @NonNull TextView outboundConnectionsText, @NonNull MaterialCardView profileCard,
      @NonNull RecyclerView profileList, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusText, @NonNull MaterialCardView systemProxyCard,
      @NonNull SwitchMaterial systemProxySwitch, @NonNull LinearLayout trafficContainer,
      @NonNull TextView uplinkText, @NonNull TextView uplinkTotalText) {
    this.rootView = rootView;
    this.clashModeCard = clashModeCard;
    this.clashModeList = clashModeList;
    this.container = container;
    this.downlinkText = downlinkText;
    this.downlinkTotalText = downlinkTotalText;
    this.goroutinesText = goroutinesText;
    this.inboundConnectionsText = inboundConnectionsText;
    this.memoryText = memoryText;
    this.outboundConnectionsText = outboundConnectionsText;
    this.profileCard = profileCard;
    this.profileList = profileList;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.systemProxyCard = systemProxyCard;
    this.systemProxySwitch = systemProxySwitch;
    this.trafficContainer = trafficContainer;
    this.uplinkText = uplinkText;
    this.uplinkTotalText = uplinkTotalText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only shapes the root's layout
    // parameters, and addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Every lookup first writes its ID into id; a null result breaks out with that ID still set
    // and skips the rest. For example, if memoryText is absent, clashModeCard through
    // inboundConnectionsText are found, id becomes R.id.memoryText, the break jumps past the
    // return, and the later views are never searched.
    missingId: {
      id = R.id.clashModeCard;
      MaterialCardView clashModeCard = ViewBindings.findChildViewById(rootView, id);
      if (clashModeCard == null) {
        break missingId;
      }

      id = R.id.clashModeList;
      RecyclerView clashModeList = ViewBindings.findChildViewById(rootView, id);
      if (clashModeList == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downlinkText;
      TextView downlinkText = ViewBindings.findChildViewById(rootView, id);
      if (downlinkText == null) {
        break missingId;
      }

      id = R.id.downlinkTotalText;
      TextView downlinkTotalText = ViewBindings.findChildViewById(rootView, id);
      if (downlinkTotalText == null) {
        break missingId;
      }

      id = R.id.goroutinesText;
      TextView goroutinesText = ViewBindings.findChildViewById(rootView, id);
      if (goroutinesText == null) {
        break missingId;
      }

      id = R.id.inboundConnectionsText;
      TextView inboundConnectionsText = ViewBindings.findChildViewById(rootView, id);
      if (inboundConnectionsText == null) {
        break missingId;
      }

      id = R.id.memoryText;
      TextView memoryText = ViewBindings.findChildViewById(rootView, id);
      if (memoryText == null) {
        break missingId;
      }

      id = R.id.outboundConnectionsText;
      TextView outboundConnectionsText = ViewBindings.findChildViewById(rootView, id);
      if (outboundConnectionsText == null) {
        break missingId;
      }

      id = R.id.profileCard;
      MaterialCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profileList;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.systemProxyCard;
      MaterialCardView systemProxyCard = ViewBindings.findChildViewById(rootView, id);
      if (systemProxyCard == null) {
        break missingId;
      }

      id = R.id.systemProxySwitch;
      // findChildViewById is generic, so the found view is cast to SwitchMaterial on assignment; a
      // view with this ID but another class throws ClassCastException instead of reaching the null
      // check.
      SwitchMaterial systemProxySwitch = ViewBindings.findChildViewById(rootView, id);
      if (systemProxySwitch == null) {
        break missingId;
      }

      id = R.id.trafficContainer;
      LinearLayout trafficContainer = ViewBindings.findChildViewById(rootView, id);
      if (trafficContainer == null) {
        break missingId;
      }

      id = R.id.uplinkText;
      TextView uplinkText = ViewBindings.findChildViewById(rootView, id);
      if (uplinkText == null) {
        break missingId;
      }

      id = R.id.uplinkTotalText;
      TextView uplinkTotalText = ViewBindings.findChildViewById(rootView, id);
      if (uplinkTotalText == null) {
        break missingId;
      }

      // Requires the root to be a CoordinatorLayout. Arguments follow the constructor's order, so
      // reordering one side without the other would silently swap views of the same type, such as
      // the TextViews.
      return new FragmentDashboardOverviewBinding((CoordinatorLayout) rootView, clashModeCard,
          clashModeList, container, downlinkText, downlinkTotalText, goroutinesText,
          inboundConnectionsText, memoryText, outboundConnectionsText, profileCard, profileList,
          statusContainer, statusText, systemProxyCard, systemProxySwitch, trafficContainer,
          uplinkText, uplinkTotalText);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full
    // package:type/entry name, so the NullPointerException message shows which layout entry was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
