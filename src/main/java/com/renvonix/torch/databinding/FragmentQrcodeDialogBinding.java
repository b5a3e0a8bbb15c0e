/*
 * Gives typed access to the three child views of the fragment_qrcode_dialog layout, whose root is
 * a CoordinatorLayout. inflate builds the tree, then bind looks up drag_handle, qr_code and
 * qrcode_layout in that order. bind either returns a binding holding all three or throws, naming
 * the first one that is absent.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.renvonix.torch.R;

public final class FragmentQrcodeDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final FrameLayout qrcodeLayout;

  private FragmentQrcodeDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull ImageView qrCode,
      @NonNull FrameLayout qrcodeLayout) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.qrCode = qrCode;
    this.qrcodeLayout = qrcodeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, while the root itself, not the parent, is
    // what reaches bind.
    View root = inflater.inflate(R.layout.fragment_qrcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrcodeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_handle;
      // The resource id is snake_case (drag_handle) while the field is camelCase. The lookup
      // result is cast to the declared widget type on assignment, so a view of another class
      // throws ClassCastException.
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qrcode_layout;
      FrameLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      return new FragmentQrcodeDialogBinding((CoordinatorLayout) rootView, dragHandle, qrCode,
          qrcodeLayout);
    }
    // Only a break reaches this line, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
