/*
 * Binds ic_bell_badge, a FrameLayout holding a TextView and an ImageView, to typed fields. bind
 * finds the two children beneath the root, casts the root to FrameLayout and returns the binding,
 * or throws naming the first missing ID.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class IcBellBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * It is looked up by R.id.notification_badge; the underscore form is the resource name an error
   * message would show.
   */
  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final ImageView notificationIcon;

  private IcBellBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView notificationBadge,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcBellBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcBellBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is added to it below when requested.
    View root = inflater.inflate(R.layout.ic_bell_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcBellBadgeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // Both lookups passed, so the root is cast to FrameLayout; any other root type throws
      // ClassCastException.
      return new IcBellBadgeBinding((FrameLayout) rootView, notificationBadge, notificationIcon);
    }
    // With notification_icon absent, id is R.id.notification_icon here and the message ends in its
    // entry name, notification_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
