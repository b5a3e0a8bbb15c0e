/*
 * Holds typed references to the views of one inflated layout whose root is a CoordinatorLayout:
 * several text input layouts, two buttons, two linear layouts and a linear progress indicator.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up every
 * required view by id and only then calls the private constructor, so a binding that gets created
 * never has a missing field. A missing view stops binding with an exception that names its
 * resource. The fields are final and set once, so a binding keeps pointing at the same views for
 * its whole lifetime.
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

public final class ActivityAddProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout autoUpdate;

  @NonNull
  public final TextInputLayout autoUpdateInterval;

  @NonNull
  public final Button createProfile;

  @NonNull
  public final TextInputLayout fileSourceMenu;

  @NonNull
  public final Button importFileButton;

  @NonNull
  public final LinearLayout localFields;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final LinearProgressIndicator progressView;

  @NonNull
  public final LinearLayout remoteFields;

  @NonNull
  public final TextInputLayout remoteURL;

  @NonNull
  public final TextInputLayout sourceURL;

  @NonNull
  public final TextInputLayout type;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityAddProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout autoUpdate, @NonNull TextInputLayout autoUpdateInterval,
      @NonNull Button createProfile, @NonNull TextInputLayout fileSourceMenu,
      @NonNull Button importFileButton, @NonNull LinearLayout localFields,
      @NonNull TextInputLayout name, @NonNull LinearProgressIndicator progressView,
      @NonNull LinearLayout remoteFields, @NonNull TextInputLayout remoteURL,
      @NonNull TextInputLayout sourceURL, @NonNull TextInputLayout type) {
    this.rootView = rootView;
    this.autoUpdate = autoUpdate;
    this.autoUpdateInterval = autoUpdateInterval;
    this.createProfile = createProfile;
    this.fileSourceMenu = fileSourceMenu;
    this.importFileButton = importFileButton;
    this.localFields = localFields;
    this.name = name;
    this.progressView = progressView;
    this.remoteFields = remoteFields;
    this.remoteURL = remoteURL;
    this.sourceURL = sourceURL;
    this.type = type;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a parent's layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root itself rather
    // than the parent, and bind needs the root. A parent, when given, still supplies layout
    // parameters. Attaching is then done by addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // The labeled block is the success path. Every lookup that finds nothing breaks out with id
    // still set to that lookup's id, so only the first missing view is reported, in the order the
    // lookups appear.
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

      id = R.id.createProfile;
      Button createProfile = ViewBindings.findChildViewById(rootView, id);
      if (createProfile == null) {
        break missingId;
      }

      id = R.id.fileSourceMenu;
      TextInputLayout fileSourceMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileSourceMenu == null) {
        break missingId;
      }

      id = R.id.importFileButton;
      Button importFileButton = ViewBindings.findChildViewById(rootView, id);
      if (importFileButton == null) {
        break missingId;
      }

      id = R.id.localFields;
      LinearLayout localFields = ViewBindings.findChildViewById(rootView, id);
      if (localFields == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.sourceURL;
      TextInputLayout sourceURL = ViewBindings.findChildViewById(rootView, id);
      if (sourceURL == null) {
        break missingId;
      }

      id = R.id.type;
      TextInputLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityAddProfileBinding((CoordinatorLayout) rootView, autoUpdate,
          autoUpdateInterval, createProfile, fileSourceMenu, importFileButton, localFields, name,
          progressView, remoteFields, remoteURL, sourceURL, type);
    }
    // For example, if autoUpdate is found but autoUpdateInterval is not, id holds
    // R.id.autoUpdateInterval here, and its resource name, in package:type/entry form, ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
