/*
 * Gives typed access to the views of the sheet_add_profile layout: a drag handle and three
 * LinearLayout rows under a ConstraintLayout root. Either inflate overload builds the tree and
 * passes the root to bind. bind checks create_manually, drag_handle, import_from_file and
 * scan_qr_code in that order and throws on the first absent id. Only a full set of four views
 * reaches the private constructor.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.renvonix.torch.R;

public final class SheetAddProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout createManually;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final LinearLayout importFromFile;

  @NonNull
  public final LinearLayout scanQrCode;

  private SheetAddProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout createManually, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull LinearLayout importFromFile, @NonNull LinearLayout scanQrCode) {
    this.rootView = rootView;
    this.createManually = createManually;
    this.dragHandle = dragHandle;
    this.importFromFile = importFromFile;
    this.scanQrCode = scanQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it separately when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sheet_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAddProfileBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the failing id in place for the error message.
    int id;
    missingId: {
      id = R.id.create_manually;
      LinearLayout createManually = ViewBindings.findChildViewById(rootView, id);
      if (createManually == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.import_from_file;
      LinearLayout importFromFile = ViewBindings.findChildViewById(rootView, id);
      if (importFromFile == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      LinearLayout scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SheetAddProfileBinding((ConstraintLayout) rootView, createManually, dragHandle,
          importFromFile, scanQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views end in a NullPointerException carrying the resource name. For example, a
    // layout without scan_qr_code fails here after the first three lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
