/*
 * View binding for the VPN scan screen: inflate creates the layout, and bind finds the scan
 * progress indicator and the result list and returns them with the CoordinatorLayout root. The
 * lookups run in order, progress first. bind stops at the first view it cannot find and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renvonix.torch.R;

/**
 * Binds the progress indicator and the result list of R.layout.activity_vpn_scan under a
 * CoordinatorLayout root.
 */
public final class ActivityVpnScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearProgressIndicator scanVPNProgress;

  @NonNull
  public final RecyclerView scanVPNResult;

  private ActivityVpnScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearProgressIndicator scanVPNProgress, @NonNull RecyclerView scanVPNResult) {
    this.rootView = rootView;
    this.scanVPNProgress = scanVPNProgress;
    this.scanVPNResult = scanVPNResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVpnScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach to parent, which only supplies layout parameters; addView
    // attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_vpn_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the error after the block names the view that was not found.
      id = R.id.scanVPNProgress;
      LinearProgressIndicator scanVPNProgress = ViewBindings.findChildViewById(rootView, id);
      if (scanVPNProgress == null) {
        break missingId;
      }

      id = R.id.scanVPNResult;
      RecyclerView scanVPNResult = ViewBindings.findChildViewById(rootView, id);
      if (scanVPNResult == null) {
        break missingId;
      }

      return new ActivityVpnScanBinding((CoordinatorLayout) rootView, scanVPNProgress,
          scanVPNResult);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
