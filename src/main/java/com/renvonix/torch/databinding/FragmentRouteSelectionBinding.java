/*
 * Gives typed access to the views of the fragment_route_selection layout: an error container with
 * its text and retry button, a loading indicator with its text, and a RecyclerView list. inflate
 * builds the tree and hands its root to bind. bind resolves the six ids in the order written and
 * returns a binding only when all are present; otherwise it throws, naming the first one missing.
 * The private constructor sets the final fields once.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvonix.torch.R;

public final class FragmentRouteSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView routesList;

  private FragmentRouteSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorText,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView loadingText,
      @NonNull Button retryButton, @NonNull RecyclerView routesList) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.loadingIndicator = loadingIndicator;
    this.loadingText = loadingText;
    this.retryButton = retryButton;
    this.routesList = routesList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route_selection, parent, false);
    // parent must be non-null here, since addView is called on it. The view is added after
    // inflating so the returned root is the layout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteSelectionBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives the break and can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.errorContainer;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.routesList;
      RecyclerView routesList = ViewBindings.findChildViewById(rootView, id);
      if (routesList == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root must be a CoordinatorLayout or the cast
      // throws.
      return new FragmentRouteSelectionBinding((CoordinatorLayout) rootView, errorContainer,
          errorText, loadingIndicator, loadingText, retryButton, routesList);
    }
    // The message gives the resource name, not the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
