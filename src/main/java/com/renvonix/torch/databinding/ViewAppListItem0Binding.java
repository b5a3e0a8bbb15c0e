/*
 * Gives typed access to the views of the view_app_list_item0 layout: an app icon, two text views
 * and a CheckBox inside a LinearLayout root. inflate creates the tree, and bind looks up app_icon,
 * application_label, package_name and selected in that order. bind builds the binding only when
 * all four are found and otherwise throws with the first missing name.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvonix.torch.R;

public final class ViewAppListItem0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView applicationLabel;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final CheckBox selected;

  private ViewAppListItem0Binding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView applicationLabel, @NonNull TextView packageName,
      @NonNull CheckBox selected) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.applicationLabel = applicationLabel;
    this.packageName = packageName;
    this.selected = selected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppListItem0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppListItem0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root. parent, when given,
    // only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_app_list_item0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppListItem0Binding bind(@NonNull View rootView) {
    // Carries the last attempted id out of the labeled block for the error path.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.application_label;
      TextView applicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationLabel == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.selected;
      // The result is cast to CheckBox on assignment, so a different widget under this id throws
      // ClassCastException rather than breaking out.
      CheckBox selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      return new ViewAppListItem0Binding((LinearLayout) rootView, appIcon, applicationLabel,
          packageName, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
