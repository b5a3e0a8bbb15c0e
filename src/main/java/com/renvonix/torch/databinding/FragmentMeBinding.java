/*
 * Gives typed access to the views of the fragment_me layout, whose root is a NestedScrollView.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up eight
 * required child ids one after another and stops at the first one that is absent. On success the
 * root and each child go into final fields, so callers read views directly instead of searching by
 * id; nothing changes after construction.
 */
package com.renvonix.torch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renvonix.torch.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView bindEmailCard;

  @NonNull
  public final TextView emailStatus;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView vipBadge;

  @NonNull
  public final View vipDivider;

  @NonNull
  public final TextView vipExpiryDate;

  @NonNull
  public final LinearLayout vipInfoContainer;

  @NonNull
  public final TextView vipTimeLeft;

  private FragmentMeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView bindEmailCard, @NonNull TextView emailStatus,
      @NonNull TextView userId, @NonNull TextView vipBadge, @NonNull View vipDivider,
      @NonNull TextView vipExpiryDate, @NonNull LinearLayout vipInfoContainer,
      @NonNull TextView vipTimeLeft) {
    this.rootView = rootView;
    this.bindEmailCard = bindEmailCard;
    this.emailStatus = emailStatus;
    this.userId = userId;
    this.vipBadge = vipBadge;
    this.vipDivider = vipDivider;
    this.vipExpiryDate = vipExpiryDate;
    this.vipInfoContainer = vipInfoContainer;
    this.vipTimeLeft = vipTimeLeft;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is done
    // separately because inflating with attach set to true returns the parent rather than the root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // On a failed lookup the break leaves id holding that lookup's value, so the exception names
    // the first missing view in the order checked below.
    int id;
    missingId: {
      id = R.id.bindEmailCard;
      MaterialCardView bindEmailCard = ViewBindings.findChildViewById(rootView, id);
      if (bindEmailCard == null) {
        break missingId;
      }

      id = R.id.emailStatus;
      TextView emailStatus = ViewBindings.findChildViewById(rootView, id);
      if (emailStatus == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.vipBadge;
      TextView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vipDivider;
      View vipDivider = ViewBindings.findChildViewById(rootView, id);
      if (vipDivider == null) {
        break missingId;
      }

      id = R.id.vipExpiryDate;
      TextView vipExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (vipExpiryDate == null) {
        break missingId;
      }

      id = R.id.vipInfoContainer;
      LinearLayout vipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoContainer == null) {
        break missingId;
      }

      id = R.id.vipTimeLeft;
      TextView vipTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeLeft == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView; any other root type throws
      // ClassCastException at this cast.
      return new FragmentMeBinding((NestedScrollView) rootView, bindEmailCard, emailStatus, userId,
          vipBadge, vipDivider, vipExpiryDate, vipInfoContainer, vipTimeLeft);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
