/*
 * Binds provision_detail_volumes: a divider view, an icon and the referenceValuesList container
 * under a ConstraintLayout root. inflate builds the tree and bind checks the three children in
 * order before wrapping them. Lookups are limited to the views below the given root, so IDs that
 * other layouts also use, such as itemIcon and referenceValuesList, resolve only within this tree.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ProvisionDetailVolumesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayoutCompat referenceValuesList;

  private ProvisionDetailVolumesBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView itemIcon, @NonNull LinearLayoutCompat referenceValuesList) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemIcon = itemIcon;
    this.referenceValuesList = referenceValuesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvisionDetailVolumesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvisionDetailVolumesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.provision_detail_volumes, parent, false);
    // Attaching is done by hand after inflating with attachToRoot false, so the returned view is
    // this layout's root; parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvisionDetailVolumesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if divider and itemIcon are both absent, only divider is named in the
      // exception.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.referenceValuesList;
      LinearLayoutCompat referenceValuesList = ViewBindings.findChildViewById(rootView, id);
      if (referenceValuesList == null) {
        break missingId;
      }

      return new ProvisionDetailVolumesBinding((ConstraintLayout) rootView, divider, itemIcon,
          referenceValuesList);
    }
    // For example, with divider and itemIcon found but referenceValuesList missing, id is
    // R.id.referenceValuesList and the message ends in "id/referenceValuesList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
