/*
 * Gives typed access to the sixteen child views of the fragment_settings layout, whose root is a
 * ScrollView: cards, buttons, text views and TextInputLayout fields. An inflate overload creates
 * the tree, then bind resolves each id in the order written, keeping the most recent id so a
 * failure can name it. Only when all sixteen lookups succeed does bind call the private
 * constructor. The constructor copies every view into a final field; the binding holds no other
 * state and never changes afterwards.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.renvonix.torch.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only reader; the override narrows the return type to ScrollView
   * so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView backgroundPermissionCard;

  @NonNull
  public final Button checkUpdateButton;

  /**
   * Declared as TextInputLayout, the container around a text field rather than the field itself,
   * so reading the entered text goes through this layout's getEditText.
   */
  @NonNull
  public final TextInputLayout checkUpdateEnabled;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final MaterialCardView configOverrideCard;

  @NonNull
  public final Button configureOverridesButton;

  @NonNull
  public final TextView dataSizeText;

  @NonNull
  public final TextInputLayout disableMemoryLimit;

  @NonNull
  public final Button dontKillMyAppButton;

  @NonNull
  public final TextInputLayout dynamicNotificationEnabled;

  @NonNull
  public final Button openDebugButton;

  @NonNull
  public final Button openPrivacyPolicyButton;

  @NonNull
  public final Button requestIgnoreBatteryOptimizationsButton;

  @NonNull
  public final Button startSponserButton;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView versionText;

  /**
   * Argument order must match the call at the end of bind exactly. Several parameters share a type
   * (eight are Button, three TextInputLayout, three MaterialCardView, two TextView), so a swapped
   * pair still compiles and puts views in the wrong fields.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView backgroundPermissionCard, @NonNull Button checkUpdateButton,
      @NonNull TextInputLayout checkUpdateEnabled, @NonNull Button clearButton,
      @NonNull MaterialCardView configOverrideCard, @NonNull Button configureOverridesButton,
      @NonNull TextView dataSizeText, @NonNull TextInputLayout disableMemoryLimit,
      @NonNull Button dontKillMyAppButton, @NonNull TextInputLayout dynamicNotificationEnabled,
      @NonNull Button openDebugButton, @NonNull Button openPrivacyPolicyButton,
      @NonNull Button requestIgnoreBatteryOptimizationsButton, @NonNull Button startSponserButton,
      @NonNull MaterialCardView statusCard, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backgroundPermissionCard = backgroundPermissionCard;
    this.checkUpdateButton = checkUpdateButton;
    this.checkUpdateEnabled = checkUpdateEnabled;
    this.clearButton = clearButton;
    this.configOverrideCard = configOverrideCard;
    this.configureOverridesButton = configureOverridesButton;
    this.dataSizeText = dataSizeText;
    this.disableMemoryLimit = disableMemoryLimit;
    this.dontKillMyAppButton = dontKillMyAppButton;
    this.dynamicNotificationEnabled = dynamicNotificationEnabled;
    this.openDebugButton = openDebugButton;
    this.openPrivacyPolicyButton = openPrivacyPolicyButton;
    this.requestIgnoreBatteryOptimizationsButton = requestIgnoreBatteryOptimizationsButton;
    this.startSponserButton = startSponserButton;
    this.statusCard = statusCard;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // With attachToParent true, parent cannot be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives each break; it always holds the id
    // of the lookup just tried.
    int id;
    missingId: {
      id = R.id.backgroundPermissionCard;
      MaterialCardView backgroundPermissionCard = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPermissionCard == null) {
        break missingId;
      }

      id = R.id.checkUpdateButton;
      Button checkUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateButton == null) {
        break missingId;
      }

      id = R.id.checkUpdateEnabled;
      // findChildViewById is generic, so the result is cast to TextInputLayout on assignment. A
      // view of another class under this id throws ClassCastException here instead of returning
      // null.
      TextInputLayout checkUpdateEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateEnabled == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.configOverrideCard;
      MaterialCardView configOverrideCard = ViewBindings.findChildViewById(rootView, id);
      if (configOverrideCard == null) {
        break missingId;
      }

      id = R.id.configureOverridesButton;
      Button configureOverridesButton = ViewBindings.findChildViewById(rootView, id);
      if (configureOverridesButton == null) {
        break missingId;
      }

      id = R.id.dataSizeText;
      TextView dataSizeText = ViewBindings.findChildViewById(rootView, id);
      if (dataSizeText == null) {
        break missingId;
      }

      id = R.id.disableMemoryLimit;
      TextInputLayout disableMemoryLimit = ViewBindings.findChildViewById(rootView, id);
      if (disableMemoryLimit == null) {
        break missingId;
      }

      id = R.id.dontKillMyAppButton;
      Button dontKillMyAppButton = ViewBindings.findChildViewById(rootView, id);
      if (dontKillMyAppButton == null) {
        break missingId;
      }

      id = R.id.dynamicNotificationEnabled;
      TextInputLayout dynamicNotificationEnabled = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNotificationEnabled == null) {
        break missingId;
      }

      id = R.id.openDebugButton;
      Button openDebugButton = ViewBindings.findChildViewById(rootView, id);
      if (openDebugButton == null) {
        break missingId;
      }

      id = R.id.openPrivacyPolicyButton;
      Button openPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (openPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.requestIgnoreBatteryOptimizationsButton;
      Button requestIgnoreBatteryOptimizationsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestIgnoreBatteryOptimizationsButton == null) {
        break missingId;
      }

      id = R.id.startSponserButton;
      Button startSponserButton = ViewBindings.findChildViewById(rootView, id);
      if (startSponserButton == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the root must be a ScrollView,
      // otherwise this cast throws ClassCastException.
      return new FragmentSettingsBinding((ScrollView) rootView, backgroundPermissionCard,
          checkUpdateButton, checkUpdateEnabled, clearButton, configOverrideCard,
          configureOverridesButton, dataSizeText, disableMemoryLimit, dontKillMyAppButton,
          dynamicNotificationEnabled, openDebugButton, openPrivacyPolicyButton,
          requestIgnoreBatteryOptimizationsButton, startSponserButton, statusCard, versionText);
    }
    // getResourceName converts the numeric id into its resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails immediately here rather than leaving a null field to fail later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
