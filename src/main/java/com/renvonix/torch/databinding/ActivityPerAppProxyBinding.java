/*
 * View binding for the per-app proxy screen: inflate builds the layout, and bind finds the app
 * list and the progress indicator by id and wraps them together with the root. A missing view
 * fails in bind with a NullPointerException that names the absent id. A layout change that drops
 * or renames either id therefore shows up there, not at a later field access.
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
 * Binds the app list and its progress indicator of R.layout.activity_per_app_proxy under a
 * CoordinatorLayout root.
 */
public final class ActivityPerAppProxyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final LinearProgressIndicator progress;

  private ActivityPerAppProxyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView appList, @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.appList = appList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerAppProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerAppProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only supplies layout parameters; addView
    // attaches it, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_per_app_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerAppProxyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found.
    missingId: {
      id = R.id.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a CoordinatorLayout.
      return new ActivityPerAppProxyBinding((CoordinatorLayout) rootView, appList, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
