/*
 * Binds a layout that has a CoordinatorLayout root and one required button, giving typed access to
 * both. The inflate overloads build the tree and pass its root to bind, which throws if the button
 * cannot be found.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvonix.torch.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button scanVPNButton;

  private ActivityDebugBinding(@NonNull CoordinatorLayout rootView, @NonNull Button scanVPNButton) {
    this.rootView = rootView;
    this.scanVPNButton = scanVPNButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind. A true attachToParent then
    // adds it through addView, so it needs a parent.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Breaking out leaves id set to the button's id for the error message.
    missingId: {
      id = R.id.scanVPNButton;
      Button scanVPNButton = ViewBindings.findChildViewById(rootView, id);
      if (scanVPNButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ActivityDebugBinding((CoordinatorLayout) rootView, scanVPNButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
