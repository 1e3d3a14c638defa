/*
 * Binds provision_detail_default, a ConstraintLayout whose only required child is the
 * LinearLayoutCompat referenceValuesList. inflate produces the tree and bind resolves that single
 * child, so a failure message can only name referenceValuesList.
 */
package com.ixtadex.nvkc.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtadex.nvkc.main.R;

public final class ProvisionDetailDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this container; nothing in this class adds children to it.
   */
  @NonNull
  public final LinearLayoutCompat referenceValuesList;

  private ProvisionDetailDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat referenceValuesList) {
    this.rootView = rootView;
    this.referenceValuesList = referenceValuesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvisionDetailDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvisionDetailDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root for bind, and parent, if given, still
    // shapes its layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.provision_detail_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvisionDetailDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.referenceValuesList;
      LinearLayoutCompat referenceValuesList = ViewBindings.findChildViewById(rootView, id);
      if (referenceValuesList == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ProvisionDetailDefaultBinding((ConstraintLayout) rootView, referenceValuesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
