/*
 * Binds the views of a CoordinatorLayout-rooted layout to four typed fields: a button, a material
 * card, a text input layout and a material switch. The inflate overloads create the tree and pass
 * its root to bind. bind must find every one of the four views before the private constructor
 * runs; otherwise it throws, naming the first view it could not find.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.renvonix.torch.R;

public final class ActivityConfigOverrideBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button configureAppListButton;

  @NonNull
  public final MaterialCardView perAppProxyCard;

  @NonNull
  public final TextInputLayout perAppProxyUpdateOnChange;

  @NonNull
  public final MaterialSwitch switchPerAppProxy;

  /**
   * Reached only from bind, once all four lookups have returned views.
   */
  private ActivityConfigOverrideBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button configureAppListButton, @NonNull MaterialCardView perAppProxyCard,
      @NonNull TextInputLayout perAppProxyUpdateOnChange,
      @NonNull MaterialSwitch switchPerAppProxy) {
    this.rootView = rootView;
    this.configureAppListButton = configureAppListButton;
    this.perAppProxyCard = perAppProxyCard;
    this.perAppProxyUpdateOnChange = perAppProxyUpdateOnChange;
    this.switchPerAppProxy = switchPerAppProxy;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects.
    // Attaching happens afterward through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_config_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigOverrideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure path can name the missing view.
    int id;
    // A lookup that returns null breaks out of this block with id naming that view, skipping the
    // constructor and falling through to the exception below.
    missingId: {
      id = R.id.configureAppListButton;
      Button configureAppListButton = ViewBindings.findChildViewById(rootView, id);
      if (configureAppListButton == null) {
        break missingId;
      }

      id = R.id.perAppProxyCard;
      MaterialCardView perAppProxyCard = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxyCard == null) {
        break missingId;
      }

      id = R.id.perAppProxyUpdateOnChange;
      TextInputLayout perAppProxyUpdateOnChange = ViewBindings.findChildViewById(rootView, id);
      if (perAppProxyUpdateOnChange == null) {
        break missingId;
      }

      id = R.id.switchPerAppProxy;
      MaterialSwitch switchPerAppProxy = ViewBindings.findChildViewById(rootView, id);
      if (switchPerAppProxy == null) {
        break missingId;
      }

      return new ActivityConfigOverrideBinding((CoordinatorLayout) rootView,
          configureAppListButton, perAppProxyCard, perAppProxyUpdateOnChange, switchPerAppProxy);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
