/*
 * Gives typed access to the views of a CoordinatorLayout-rooted layout holding text input layouts,
 * two buttons, two linear layouts and a linear progress indicator. A binding is made only through
 * the inflate overloads or bind. inflate builds the tree and forwards its root to bind, which
 * looks up all eleven child views by id in a fixed order. It calls the private constructor only
 * when every lookup succeeds; the first lookup that finds nothing ends binding with an exception
 * naming that view.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.renvonix.torch.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout autoUpdate;

  @NonNull
  public final TextInputLayout autoUpdateInterval;

  @NonNull
  public final Button editButton;

  @NonNull
  public final TextInputLayout lastUpdated;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final LinearProgressIndicator progressView;

  @NonNull
  public final LinearLayout remoteFields;

  @NonNull
  public final TextInputLayout remoteURL;

  @NonNull
  public final TextInputLayout type;

  @NonNull
  public final Button updateButton;

  /**
   * Private, so every instance comes from bind with all lookups already checked non-null.
   */
  private ActivityEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout autoUpdate, @NonNull TextInputLayout autoUpdateInterval,
      @NonNull Button editButton, @NonNull TextInputLayout lastUpdated,
      @NonNull TextInputLayout name, @NonNull LinearLayout profileLayout,
      @NonNull LinearProgressIndicator progressView, @NonNull LinearLayout remoteFields,
      @NonNull TextInputLayout remoteURL, @NonNull TextInputLayout type,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.autoUpdate = autoUpdate;
    this.autoUpdateInterval = autoUpdateInterval;
    this.editButton = editButton;
    this.lastUpdated = lastUpdated;
    this.name = name;
    this.profileLayout = profileLayout;
    this.progressView = progressView;
    this.remoteFields = remoteFields;
    this.remoteURL = remoteURL;
    this.type = type;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is part of the ViewBinding contract and is never null after construction.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so inflate returns the layout root instead of parent. When
    // attachToParent is true, the root is added afterward by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding that lookup's id. Reaching
    // the return inside means all eleven views exist.
    missingId: {
      id = R.id.autoUpdate;
      TextInputLayout autoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdate == null) {
        break missingId;
      }

      id = R.id.autoUpdateInterval;
      TextInputLayout autoUpdateInterval = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateInterval == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.lastUpdated;
      TextInputLayout lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.remoteFields;
      LinearLayout remoteFields = ViewBindings.findChildViewById(rootView, id);
      if (remoteFields == null) {
        break missingId;
      }

      id = R.id.remoteURL;
      TextInputLayout remoteURL = ViewBindings.findChildViewById(rootView, id);
      if (remoteURL == null) {
        break missingId;
      }

      id = R.id.type;
      TextInputLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound layout is not a CoordinatorLayout.
      return new ActivityEditProfileBinding((CoordinatorLayout) rootView, autoUpdate,
          autoUpdateInterval, editButton, lastUpdated, name, profileLayout, progressView,
          remoteFields, remoteURL, type, updateButton);
    }
    // If, say, editButton and updateButton were both absent, id would hold R.id.editButton, since
    // lookups stop at the first failure, and only that name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
